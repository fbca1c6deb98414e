/*
 * Stores string values in one private preferences file.
 */
package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved values, kept in SharedPreferences.
 */
public class SharedUtil {
    private static final String NAME = "dk_shared";
    private SharedPreferences preferences;

    private SharedUtil(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, but every wrapper opens the same file, so they all see the
     * same values.
     */
    public static SharedUtil getInstance(Context context) {
        return new SharedUtil(context);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, so this returns before the value is saved.
        preferences.edit().putString(key, value).apply();
    }
}
