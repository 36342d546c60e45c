/*
 * Reads and writes one SharedPreferences file named "config" through a static instance. The first
 * call that receives a Context sets up that instance. Every write uses commit, so it finishes
 * synchronously. Search history is stored as a count plus one numbered key per entry and is
 * rebuilt in the same order.
 */
package com.cy18.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class SpUtils {

    /**
     * Bound on first use to the "config" file of whichever Context arrives first, and kept for the
     * whole process.
     */
    private static SharedPreferences prefs;
    /**
     * Holds the same list object last passed to saveHistory, not a copy.
     */
    public static List<String> History;

    public static void putString2(Context context, String key, String text) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread before it returns.
        prefs.edit().putString(key, text).commit();
    }

    public static String getString(Context context, String key, String defaultString) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return prefs.getString(key, defaultString);
    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defValue);
    }

    /**
     * Stores value under the type it has at run time (String, Integer, Boolean, Float or Long), so
     * it can be read back with the getter of that type; null is stored as a null String.
     */
    public static void put(Context context, String key, Object value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Double, throws before commit, so nothing is written.
            throw new IllegalArgumentException("Unsupported type: " + value.getClass());
        }
        editor.commit();
    }

    /**
     * Reads key with the getter of defValue's type (a null default reads a String) and returns
     * defValue when the key is absent.
     */
    public static Object get(Context context, String key, Object defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        if (defValue == null || defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        // Reached only with a non-null default of an unsupported type, such as Double.
        throw new IllegalArgumentException("Unsupported type: " + defValue.getClass());
    }

    /**
     * ["a", "b"] is stored as ShopHistory=2, item_0="a" and item_1="b".
     */
    public static void saveHistory(Context context,ArrayList<String> list) {
        History = list;
        if (prefs == null) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        prefs.edit().putInt("ShopHistory", History.size()).commit();
        for (int i = 0; i < History.size(); i++) {
            // Each entry is committed separately. item_n keys left over from a longer earlier list
            // stay stored, but they are skipped because loadHistory stops at the saved count.
            prefs.edit().putString("item_" + i, History.get(i)).commit();
        }
    }
    /**
     * Takes no Context, so another SpUtils call must already have set prefs, or getInt throws
     * NullPointerException. A missing item_i is added as null.
     */
    public static ArrayList<String> loadHistory() {
        ArrayList<String> list = new ArrayList<String>();
        int Count = prefs.getInt("ShopHistory", 0);
        for (int i = 0; i < Count; i++) {
            String restoredText = prefs.getString("item_" + i, null);
            list.add(restoredText);
        }
        return list;
    }
}
