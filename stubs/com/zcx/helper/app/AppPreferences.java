// Stand-in for com.zcx.helper's AppPreferences: typed access to one SharedPreferences file.
package com.zcx.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes the private preference file {@code name} of AppApplication.INSTANCE, so it
 * must be created after the application's onCreate has started. Also keeps search histories:
 * lists of texts, newest first, without duplicates, stored as a JSON array.
 */
public class AppPreferences {

    private static final String HISTORY = "history";
    private static final String HISTORY_SHOP = "history_shop";

    private final SharedPreferences preferences;

    public AppPreferences(String name) {
        preferences = AppApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /** A null set removes the key, whatever type was stored under it. */
    public void putStringSet(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }

    /** The default search history. */
    public List<String> getHistory() {
        return readList(HISTORY);
    }

    /** The search history named {@code type}. */
    public List<String> getHistory(String type) {
        return readList(HISTORY + "_" + type);
    }

    /** Puts {@code text} first in the history {@code type}, keeping at most {@code max} entries. */
    public void putHistory(String text, String type, int max) {
        putFirst(HISTORY + "_" + type, text, max);
    }

    public void clearHistory(String type) {
        preferences.edit().remove(HISTORY + "_" + type).apply();
    }

    /** The shop search history. */
    public List<String> getHistoryShop() {
        return readList(HISTORY_SHOP);
    }

    /** Puts {@code text} first in the shop history, keeping at most {@code max} entries. */
    public void putHistoryShop(String text, int max) {
        putFirst(HISTORY_SHOP, text, max);
    }

    public void clearHistoryShop() {
        preferences.edit().remove(HISTORY_SHOP).apply();
    }

    /** A fresh mutable list; empty when nothing (or something unreadable) is stored. */
    private List<String> readList(String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            list.clear();
        }
        return list;
    }

    /** Null and empty texts are ignored; the text is stored as given, not trimmed. */
    private void putFirst(String key, String text, int max) {
        if (text == null || text.isEmpty()) {
            return;
        }
        List<String> list = readList(key);
        list.remove(text);
        list.add(0, text);
        while (list.size() > max) {
            list.remove(list.size() - 1);
        }
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
