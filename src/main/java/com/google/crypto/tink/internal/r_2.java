package com.google.crypto.tink.internal;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A view binding R8 merged from several seven-view layouts (pass list, PIN settings, theme settings); the fields hold the views in constructor order. */
public final class r_2 implements ViewBinding {
    public final View p;
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;

    public r_2(View root, View q, View r, View s, View t, View u, View v) {
        this.p = root;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    @Override
    public View getRoot() {
        return p;
    }
}
