package com.bridetra.platform.single.i;

public class d {
    private static final boolean a = b();

    /**
     * Whether icons can be loaded: the image library is there.
     */
    public static boolean a() {
        return a;
    }

    private static boolean b() {
        try {
            Class.forName("com.nostra13.universalimageloader.core.ImageLoader");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
