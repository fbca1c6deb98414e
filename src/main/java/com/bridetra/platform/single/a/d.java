package com.bridetra.platform.single.a;

import android.view.View;

/**
 * A tap on a game row's button: tells the adapter's listener the row's position.
 */
public class d implements View.OnClickListener {
    private c a;
    private int b;

    public d(c adapter, int position) {
        this.a = adapter;
        this.b = position;
    }

    @Override
    public void onClick(View v) {
        if (a.c != null) {
            a.c.a(b);
        }
    }
}
