package com.lc.kefu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's small settings store (e.g. "messageNum", the unread count as text). Values keep the
 * type of what was saved: String, Integer, Boolean, Float or Long; anything else is saved as its
 * text. A null context (the chat not started yet) reads the default and saves nothing.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "kefu";

    public static void saveData(Context context, String key, Object data) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data == null ? null : String.valueOf(data));
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of defValue, e.g. getData(ctx, "messageNum", "0") gives a
     * String. A value stored under another type reads as defValue.
     */
    public static Object getData(Context context, String key, Object defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences preferences = preferences(context);
        try {
            if (defValue instanceof Integer) {
                return preferences.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Float) {
                return preferences.getFloat(key, (Float) defValue);
            } else if (defValue instanceof Long) {
                return preferences.getLong(key, (Long) defValue);
            }
            return preferences.getString(key, defValue == null ? null : String.valueOf(defValue));
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
