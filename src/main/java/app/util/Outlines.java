/*
 * Two static helpers. inflate builds layoutId from the parent's context and calls Kotlin's
 * not-null check on the result, reporting expression if it is null. appendAndClose appends a value
 * and a closing character, then returns the built string.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** R8 outlines: LayoutInflater inflate with Kotlin's not-null check, and a data class toString ending. */
public final class Outlines {
    private Outlines() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    public static String appendAndClose(StringBuilder sb, Object value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
