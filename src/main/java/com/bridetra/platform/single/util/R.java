package com.bridetra.platform.single.util;

import android.content.Context;

/**
 * Looks up the SDK's resources by name in the app's package.
 */
public class R {
    public static int c(Context context, String name) {
        return a(context, name, "layout");
    }

    public static int i(Context context, String name) {
        return a(context, name, "id");
    }

    public static int e(Context context, String name) {
        return a(context, name, "drawable");
    }

    private static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
