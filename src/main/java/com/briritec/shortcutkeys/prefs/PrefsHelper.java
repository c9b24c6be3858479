/*
 * Stores and reads string values in one private preferences file, shared by all three methods and
 * opened anew through the given Context on each call.
 */
package com.briritec.shortcutkeys.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static String getPref(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        // An absent key gives null, while a stored empty string is still returned.
        if (settings.contains(key)) {
            return settings.getString(key, "");
        } else return null;
    }

    public static String getPrefOrDefault(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        // Only an absent key falls back to defValue.
        if (settings.contains(key)) {
            return settings.getString(key, "");
        } else return defValue;
    }

    public static void putPref(Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk later.
        editor.apply();
    }
}
