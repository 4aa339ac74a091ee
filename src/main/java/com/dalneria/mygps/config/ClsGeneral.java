package com.dalneria.mygps.config;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's String preferences in the default SharedPreferences.
 */
public class ClsGeneral {

    /**
     * Returns the stored value, or "" when none is stored.
     */
    public static String getPreferences(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPreferences(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
