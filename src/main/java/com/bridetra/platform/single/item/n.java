package com.bridetra.platform.single.item;

/**
 * A history record: its kind, title, state (0 valid, 1 claimed, any other value expired) and the
 * date text that goes with that state.
 */
public class n {
    private int a;
    private String b;
    private int d;
    private String f;

    public n(int kind, String title, int state, String date) {
        this.a = kind;
        this.b = title;
        this.d = state;
        this.f = date;
    }

    public int a() {
        return a;
    }

    public String b() {
        return b;
    }

    public int d() {
        return d;
    }

    public String f() {
        return f;
    }
}
