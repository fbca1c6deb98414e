package com.bridetra.platform.single.item;

/**
 * A game in the SDK's lists: its title, icon address and download count.
 */
public class h {
    private String b;
    private String d;
    private int n;

    public h(String title, String icon, int count) {
        this.b = title;
        this.d = icon;
        this.n = count;
    }

    public String b() {
        return b;
    }

    public String d() {
        return d;
    }

    public int n() {
        return n;
    }

    public void d(int count) {
        this.n = count;
    }

    @Override
    public String toString() {
        return "h{title=" + b + ", icon=" + d + ", count=" + n + "}";
    }
}
