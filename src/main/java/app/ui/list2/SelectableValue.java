package app.ui.list2;

import themes.Theme;

/**
 * Mutable row model. selected is flipped in place when a calendar value is clicked.
 */
public final class SelectableValue {
    public final String value;
    public boolean selected;
    public Theme theme;

    public SelectableValue(String str, boolean z, Theme theme) {
        rh.j_2.f(str, "value");
        rh.j_2.f(theme, "theme");
        this.value = str;
        this.selected = z;
        this.theme = theme;
    }
}
