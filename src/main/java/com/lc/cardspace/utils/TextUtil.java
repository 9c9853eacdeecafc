package com.lc.cardspace.utils;

/**
 * Empty checks for text read from views, headers and JSON answers.
 */
public class TextUtil {

    /**
     * True for null, for text that is empty or only whitespace, and for the literal "null" that
     * optString gives for a JSON null. Example: null, "", "  " and "null" are null; "0" is not.
     */
    public static boolean isNull(CharSequence text) {
        if (text == null) {
            return true;
        }
        String value = text.toString().trim();
        return value.length() == 0 || "null".equals(value);
    }
}
