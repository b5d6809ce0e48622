/*
 * Receipt summary model with an optional title and status, three raw lists (dictionary entries,
 * warnings and actions) and a theme. equals, hashCode and toString all cover these six fields.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptSummary2 {
    @androidx.annotation.Nullable
    public final java.lang.String title;
    @androidx.annotation.Nullable
    public final pass.ui.SizedStatus status;
    @androidx.annotation.NonNull
    public final java.util.ArrayList dictionary;
    @androidx.annotation.NonNull
    public final java.util.ArrayList warnings;
    @androidx.annotation.NonNull
    public final java.util.ArrayList actions;
	/**
	 * Only the theme can be reassigned. Because equality and hashing include it, changing it on an
	 * instance stored in a hashed set or map would strand that entry under its old hash.
	 */
	@androidx.annotation.NonNull
    public themes.Theme theme;
	
    public ReceiptSummary2(@androidx.annotation.Nullable final java.lang.String title, @androidx.annotation.Nullable final pass.ui.SizedStatus status, @androidx.annotation.NonNull final java.util.ArrayList dictionary, @androidx.annotation.NonNull final java.util.ArrayList warnings, @androidx.annotation.NonNull final java.util.ArrayList actions, @androidx.annotation.NonNull themes.Theme theme) {
        super();
        this.title = title;
        this.status = status;
        this.dictionary = dictionary;
        this.warnings = warnings;
        this.actions = actions;
        this.theme = theme;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(title=" + this.title + ", status=" + this.status + ", dictionary=" + this.dictionary + ", warnings=" + this.warnings + ", actions=" + this.actions + ", theme=" + this.theme + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        // A null title or status contributes 0, so summaries lacking either still hash. A summary
        // with both null starts from 0*31+0 = 0 before the lists are mixed in.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + this.dictionary.hashCode();
        result = result * 31 + this.warnings.hashCode();
        result = result * 31 + this.actions.hashCode();
        result = result * 31 + this.theme.hashCode();
        return result;
    }
	
    @java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (this == other) {
            return true;
        }
        if (!(other instanceof pass.ui.ReceiptSummary2)) {
            return false;
        } else {
            final pass.ui.ReceiptSummary2 item = (pass.ui.ReceiptSummary2) other;
            // Checks run in field order and stop at the first mismatch. The lists use
            // ArrayList.equals, which needs the same size and pairwise equal elements in the same
            // order, so reordered warnings count as different.
            if (!Intrinsics.areEqual(this.title, item.title)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.status, item.status)) {
                _tmp = false;
            } else if (!this.dictionary.equals(item.dictionary)) {
                _tmp = false;
            } else if (!this.warnings.equals(item.warnings)) {
                _tmp = false;
            } else if (!this.actions.equals(item.actions)) {
                _tmp = false;
            } else {
                _tmp = Intrinsics.areEqual(this.theme, item.theme);
            }
        }
		return _tmp;
	}
}
