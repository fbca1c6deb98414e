package com.bridetra.platform.single.util;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class c {
    private static long a = -1;

    /**
     * True when called again within that many milliseconds of the last tap it let through.
     */
    public static synchronized boolean a(long millis) {
        long now = SystemClock.elapsedRealtime();
        if (a >= 0 && now - a < millis) {
            return true;
        }
        a = now;
        return false;
    }
}
