/*
 * Immutable value pairing a raw content list with a theme. Equality, hashing and the text form are
 * all built from both fields, so two instances match only when their lists are equal element by
 * element and their themes are equal.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class ContentList {
    @androidx.annotation.NonNull
    public final java.util.ArrayList content;
	@androidx.annotation.NonNull
    public final themes.Theme theme;
	
	
    public ContentList(@androidx.annotation.NonNull final java.util.ArrayList content, @androidx.annotation.NonNull themes.Theme theme) {
        super();
        this.content = content;
        this.theme = theme;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(content=" + this.content + ", theme=" + this.theme + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        // The two hashes are mixed with multiplier 31. For example, a content hash of 2 and a
        // theme hash of 5 give 2*31+5 = 67.
        int result = this.content.hashCode();
        result = result * 31 + this.theme.hashCode();
        return result;
    }
	
    @java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (this == other) {
            return true;
        }
        if (!(other instanceof pass.ui.ContentList)) {
            return false;
        } else {
            final pass.ui.ContentList list = (pass.ui.ContentList) other;
            if (!this.content.equals(list.content)) {
                _tmp = false;
            } else {
                _tmp = Intrinsics.areEqual(this.theme, list.theme);
            }
        }
		return _tmp;
	}
}
