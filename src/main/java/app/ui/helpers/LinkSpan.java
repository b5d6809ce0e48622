/*
 * Clickable text span that passes its stored link string to a callback when tapped, and draws
 * itself in a chosen color with an optional underline.
 */
package app.ui.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {
    public final Function1 callback;
    public final String link;
    public final TextView view;
    public final int colorResId;
    public final boolean underline;

    public LinkSpan(Function1 callback2, String str, TextView textView, int colorResId, boolean underline) {
        this.callback = callback2;
        this.link = str;
        this.view = textView;
        this.colorResId = colorResId;
        this.underline = underline;
    }

    @Override
    public final void onClick(View view2) {
        Intrinsics.checkNotNullParameter(view2, "widget");
        this.callback.invoke(this.link);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The parent call applies the default link color and underline first. The two setters
        // after it override both, so the resource color and the underline flag take effect.
        super.updateDrawState(textPaint);
        // The color is resolved through the text view's context on each draw, so it follows the
        // current configuration. The id must name a color resource, or getColor throws.
        textPaint.setColor(this.view.getContext().getColor(this.colorResId));
        textPaint.setUnderlineText(this.underline);
    }
}
