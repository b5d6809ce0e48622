/*
 * Holds dialog text: an optional title, a message, an action label and a theme. The theme is
 * always a fresh LightTheme, because no theme argument exists. equals compares all four fields
 * null-safely. hashCode folds them in the same order, so instances with the same texts agree on
 * both only as far as their LightTheme objects do.
 */
package app.ui.list2;

import dataclass.DataClassHelpers;

import intrinsics.Checks;

import themes.LightTheme;
import themes.Theme;

public final class MessageDialogData {
    public final String action;
    public final String message;
    public final Theme theme;
    public final String title;

    public MessageDialogData(String title, String message, String action, int mask) {
        // A new LightTheme is created for every instance, so equality between two instances also
        // depends on LightTheme's own equals.
        LightTheme lightTheme = new LightTheme();
        // Only bit 1 of mask is read. For example, mask 1 stores a null title whatever is passed,
        // and mask 0 keeps it.
        String resolvedTitle = (mask & 1) != 0 ? null : title;
        this.title = resolvedTitle;
        this.message = message;
        this.action = action;
        this.theme = lightTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDialogData)) {
            return false;
        }
        MessageDialogData messageDialogData = (MessageDialogData) obj;
        if (!Checks.areEqual(this.title, messageDialogData.title)) {
            return false;
        }
        if (!Checks.areEqual(this.message, messageDialogData.message)) {
            return false;
        }
        if (!Checks.areEqual(this.action, messageDialogData.action)) {
            return false;
        }
        if (!Checks.areEqual(this.theme, messageDialogData.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        String str = this.title;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // Starts from the title hash (0 when null) times 31 and folds in message through hashWith.
        // The action hash (0 when null) is added and multiplied by 31, and the theme hash is added
        // last.
        int d = DataClassHelpers.hashWith(i * 31, 31, this.message);
        String str2 = this.action;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return this.theme.hashCode() + ((d + i2) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", theme=");
        return DataClassHelpers.appendAndClose(sb, this.theme, ')');
    }
}
