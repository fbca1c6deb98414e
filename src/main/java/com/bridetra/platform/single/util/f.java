package com.bridetra.platform.single.util;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds the SDK's image loader.
 */
public class f {
    private static final f a = new f();

    public static f a() {
        return a;
    }

    /**
     * The image loader once it is initialised, else null.
     */
    public ImageLoader b() {
        ImageLoader loader = ImageLoader.getInstance();
        return loader.isInited() ? loader : null;
    }
}
