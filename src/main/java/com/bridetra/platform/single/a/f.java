package com.bridetra.platform.single.a;

import com.bridetra.platform.single.callback.IDKSDKCallBack;

/**
 * The SDK's answer to a banner of action 4: the banner pager shows its pages anew.
 */
public class f implements IDKSDKCallBack {
    private e a;

    public f(e adapter) {
        this.a = adapter;
    }

    @Override
    public void onResponse(String paramString) {
        a.notifyDataSetChanged();
    }
}
