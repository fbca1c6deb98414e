package com.bridetra.platform.single.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Random;

public class i {
    private static final Random b = new Random();

    /**
     * A random download count above 1000 and below 10000, for a game that has too few to show.
     */
    public static int h() {
        return 1001 + b.nextInt(8999);
    }

    /**
     * Opens the page in a browser; the key names where it came from.
     */
    public static void a(String url, Context context, String from) {
        M.a(i.class.getSimpleName()).c(from + ": " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
