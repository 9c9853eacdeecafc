package com.lc.cardspace.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list sent as one string (labels, image addresses) into its entries.
 */
public class StringToListUtil {

    /**
     * The entries of text, in order. A JSON array such as ["a","b"] gives its items; other text is
     * split on commas, so "a,b" gives [a, b] and "" gives one empty entry. Entries are trimmed.
     * Null and "null" give an empty list. Each call returns a new list.
     */
    public static List<String> list(String text) {
        List<String> list = new ArrayList<>();
        if (text == null || "null".equals(text.trim())) {
            return list;
        }
        String value = text.trim();
        if (value.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i).trim());
                }
                return list;
            } catch (JSONException e) {
                // Not a JSON array after all: fall through to the comma split without brackets.
                value = value.replace("[", "").replace("]", "").replace("\"", "");
            }
        }
        for (String part : value.split(",")) {
            list.add(part.trim());
        }
        return list;
    }
}
