package app.ui.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** AndroidX ViewBindings under the name R8 gave it; o hands on to ViewBindings.findChildViewById. */
public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById: the descendant of rootView with the given id, or null. */
    public static View o(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
