package com.bridetra.platform.single.callback;

/**
 * Answer of an SDK call, as a JSON string.
 */
public interface IDKSDKCallBack {
    void onResponse(String paramString);
}
