package com.bridetra.platform.single.item;

/**
 * The SDK's init info: how a banner of action 3 opens, and the page it opens.
 */
public class e {
    private int o;
    private String s;

    public e(int pageMode, String page) {
        this.o = pageMode;
        this.s = page;
    }

    /** 2 opens s() as a page; any other value downloads the banner's game. */
    public int o() {
        return o;
    }

    public String s() {
        return s;
    }
}
