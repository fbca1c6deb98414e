package com.bridetra.platform.single.a;

import android.view.View;

import com.bridetra.platform.single.item.n;

/**
 * A tap on a history record's button: tells the adapter's listener the row's position and item.
 */
public class b implements View.OnClickListener {
    private a a;
    private int b;
    private n c;

    public b(a adapter, int position, n item) {
        this.a = adapter;
        this.b = position;
        this.c = item;
    }

    @Override
    public void onClick(View v) {
        if (a.c != null) {
            a.c.a(b, c);
        }
    }
}
