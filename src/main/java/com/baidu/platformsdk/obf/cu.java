package com.baidu.platformsdk.obf;

/**
 * Marks the SDK's layouts that watch the screen size.
 */
public interface cu {
}
