/*
 * Click listener that passes its stored FilterTitle to the supplied callback. Both kind branches
 * run the same call, so the kind value has no effect on behavior.
 */
package app.ui.list2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.selratra.sdk.uikit.view.OrganizationFilterView;

public final class OrganizationFilterClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final int kind;
    public final FilterTitle filter;

    public OrganizationFilterClickListener(Function1 callback, FilterTitle filterTitle, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.filter = filterTitle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int defaultStyle = 0;
                // The same FilterTitle instance is passed on every click, so the callback receives
                // an equal value each time.
                this.callback.invoke(this.filter);
                return;
            }
            default: {
                int defaultStyle = 0;
                this.callback.invoke(this.filter);
                return;
            }
        }
    }
}
