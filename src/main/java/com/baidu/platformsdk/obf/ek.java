/*
 * Screen helpers for the SDK's layouts: a portrait-or-not flag, and a conversion from dp to whole
 * pixels.
 */
package com.baidu.platformsdk.obf;

import android.content.Context;
import android.content.res.Configuration;

public class ek {
    /**
     * 0 in portrait, 1 otherwise.
     */
    public static int f(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static int a(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 1.5 is 16.5 +
        // 0.5 = 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
