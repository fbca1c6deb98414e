/*
 * Stand-in for the SDK's download manager, part of its ad services, which are not rebuilt. It
 * opens a promoted game that is already on the device, queues the others, and starting the queue
 * only records each download under the log tag "m".
 */
package com.bridetra.platform.single.l;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bridetra.platform.single.item.j;

import java.util.ArrayList;
import java.util.List;

public class m {
    private static final String TAG = "m";
    private static final m a = new m();
    private final List<j> b = new ArrayList<j>();

    public static m a() {
        return a;
    }

    /**
     * Whether the promoted game is already on the device; it is opened then.
     */
    public boolean a(Context context, String packageName, String url, String name, String icon,
                     int versionCode, String from) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return false;
        }
        Log.i(TAG, "open " + packageName + " from " + from);
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** Queues the game for download. */
    public void a(Context context, j item, boolean now) {
        b.add(item);
    }

    /** Starts the queued downloads. */
    public void a(Context context) {
        for (j item : b) {
            Log.i(TAG, "download " + item.g() + " " + item.f());
        }
        b.clear();
    }
}
