/*
 * Immutable pair of image strings, a preview and an original. In the image slider, the preview is
 * loaded into the page and the whole pair goes to the tap handler. Two pairs are equal only when
 * both strings match.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewOriginalText {
    @androidx.annotation.NonNull
    public final java.lang.String preview;
    @androidx.annotation.NonNull
    public final java.lang.String original;
	
    public PreviewOriginalText(@androidx.annotation.NonNull final java.lang.String preview, @androidx.annotation.NonNull final java.lang.String original) {
        super();
        this.preview = preview;
        this.original = original;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(preview=" + this.preview + ", original=" + this.original + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        // The preview hash times 31 plus the original hash. Swapping the two strings generally
        // changes the result, so order matters.
        int result = this.preview.hashCode();
        result = result * 31 + this.original.hashCode();
        return result;
    }

    @java.lang.Override
    public final boolean equals(@androidx.annotation.Nullable final java.lang.Object other) {
        boolean _tmp;
        if (this == other) {
            return true;
        }
        if (!(other instanceof pass.ui.PreviewOriginalText)) {
            return false;
        } else {
            final pass.ui.PreviewOriginalText text = (pass.ui.PreviewOriginalText) other;
            if (!Intrinsics.areEqual(this.preview, text.preview)) {
                _tmp = false;
            } else {
                _tmp = Intrinsics.areEqual(this.original, text.original);
            }
        }
		return _tmp;
	}
}
