/*
 * Stand-in for the SDK's ad service core, which is not rebuilt. It holds the init info, null until
 * a test's own call to setInitInfo delivers it, and answers a callback at once.
 */
package com.bridetra.platform.single.g;

import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.e;

public class b {
    private static final b a = new b();
    private e b;

    public static b c() {
        return a;
    }

    public void setInitInfo(e info) {
        b = info;
    }

    public e g() {
        return b;
    }

    public void a(IDKSDKCallBack callback) {
        Log.i("b", "answer " + callback.getClass().getSimpleName());
        callback.onResponse("{\"function_code\":0}");
    }
}
