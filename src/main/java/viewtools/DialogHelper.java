/*
 * Inflates a layout with the parent's context and checks the result with Kotlin's not-null check,
 * failing when inflation yields null.
 */
package viewtools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** R8 outline of LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot) with Kotlin's not-null check. */
public class DialogHelper {
    protected DialogHelper() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        // The failure message names expression as the call that returned null, so it points to the
        // caller's inflate site.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }
}
