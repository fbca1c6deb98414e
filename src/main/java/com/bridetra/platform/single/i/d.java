package com.bridetra.platform.single.i;

public class d {
    /**
     * Whether icons can be loaded: the image library is there.
     */
    public static boolean a() {
        try {
            Class.forName("com.nostra13.universalimageloader.core.ImageLoader");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
