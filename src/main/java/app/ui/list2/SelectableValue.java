/*
 * Single-choice list entry with a non-null value and theme and a mutable selected flag. It does
 * not override equals, so entries compare by identity.
 */
package app.ui.list2;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableValue {
    public final String value;
    public boolean selected;
    public Theme theme;

    public SelectableValue(String str, boolean z, Theme theme) {
        Intrinsics.checkNotNullParameter(str, "value");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.value = str;
        this.selected = z;
        this.theme = theme;
    }
}
