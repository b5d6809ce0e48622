/*
 * Text line model tagged with a warning level and a theme, compared and hashed over all three
 * fields.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class TextItem {
    @androidx.annotation.NonNull
    public final java.lang.String text;
	@androidx.annotation.NonNull
    public final pass.ui.WarningLevel type;
	/**
	 * This field can be reassigned, yet equals and hashCode read it, so changing it alters the
	 * item's identity in hashed collections.
	 */
	@androidx.annotation.NonNull
    public themes.Theme theme;
	
    /**
     * The warningLevel argument is stored as type, the name the other methods read.
     */
    public TextItem(@androidx.annotation.NonNull final java.lang.String text, @androidx.annotation.NonNull final pass.ui.WarningLevel warningLevel, @androidx.annotation.NonNull themes.Theme theme) {
        super();
        this.text = text;
        this.type = warningLevel;
        this.theme = theme;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(text=" + this.text + ", type=" + this.type + ", theme=" + this.theme + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        // Example: a text hash of 1, a type hash of 2 and a theme hash of 3 give (1*31+2)*31+3 =
        // 1026.
        int result = this.text.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.theme.hashCode();
        return result;
    }
	
    @java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (this == other) {
            return true;
        }
        if (!(other instanceof pass.ui.TextItem)) {
            return false;
        } else {
            final pass.ui.TextItem item = (pass.ui.TextItem) other;
            // Text and theme are compared through Intrinsics.areEqual, while the warning level is
            // compared by reference.
            if (!Intrinsics.areEqual(this.text, item.text)) {
                _tmp = false;
            } else if (this.type != item.type) {
                _tmp = false;
            } else {
                _tmp = Intrinsics.areEqual(this.theme, item.theme);
            }
        }
		return _tmp;
	}
}
