/*
 * Wraps Android's debug log under one fixed tag.
 */
package com.bridetra.platform.single.util;

import android.util.Log;

/**
 * The SDK's logger for one tag.
 */
public class M {
    private final String a;

    private M(String tag) {
        this.a = tag;
    }

    /**
     * Each call builds a new logger; none are cached.
     */
    public static M a(String tag) {
        return new M(tag);
    }

    public void c(String message) {
        Log.d(a, message);
    }
}
