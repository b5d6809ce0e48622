/*
 * Recolors a SuggestView for a theme: it picks the text color from the selection state of the
 * view's SuggestValue, applies it, then updates the background with the same theme, and returns
 * Unit. caseIndex selects between two color rules that differ only for selected values.
 */
package pass.ui;

import android.content.Context;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.SuggestView;
import themes.DarkTheme;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SuggestTextColorTask implements qh.a_2 {
    public final SuggestView view;
    public final Theme theme;
    public final int caseIndex;

    public SuggestTextColorTask(SuggestView view, Theme theme, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.theme = theme;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                SuggestView suggestView = view;
                SuggestValue suggestValue = suggestView.value;
                // The view's value must have been set before this runs; if it is still null, a
                // Kotlin UninitializedPropertyAccessException is thrown.
                if (suggestValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                Theme theme = this.theme;
                int color;
                // Case 0 uses white for every selected value; unselected values use the theme's
                // own text color in both branches.
                if (suggestValue.isSelecting) {
                    color = suggestView.getContext().getColor(R.color.white);
                } else {
                    Context context = suggestView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    color = theme.getTextColor(context);
                }
                suggestView.getValueView().setTextColor(color);
                suggestView.updateBackground(theme);
                return unit;
            }
            default: {
                SuggestView suggestView2 = view;
                SuggestValue suggestValue2 = suggestView2.value;
                if (suggestValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                Theme theme2 = this.theme;
                int color2;
                if (suggestValue2.isSelecting) {
                    // The default branch uses white for any theme that is not a DarkTheme and the
                    // primary design-system text color on a DarkTheme, so a selected value under
                    // DarkTheme is colored differently than in case 0.
                    int colorResId = theme2 instanceof DarkTheme ? R.color.colorDesignSystemTextPrimary : R.color.white;
                    color2 = suggestView2.getContext().getColor(colorResId);
                } else {
                    Context context2 = suggestView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    color2 = theme2.getTextColor(context2);
                }
                suggestView2.getValueView().setTextColor(color2);
                suggestView2.updateBackground(theme2);
                return unit;
            }
        }
    }
}
