/*
 * Immutable card model holding an id, three text lines and one value string, plus a status, a card
 * type and a theme. equals, hashCode and toString all read the same eight fields in the same
 * order. Adding a field therefore means updating all three together, or equal cards could hash
 * differently.
 */
package pass.ui;
import kotlin.jvm.internal.Intrinsics;

public final class DetailedCardItem {
    @androidx.annotation.NonNull
    public final java.lang.String id;
    @androidx.annotation.NonNull
    public final java.lang.String title;
    @androidx.annotation.NonNull
    public final java.lang.String description;
	
    @androidx.annotation.NonNull
    public final java.lang.String description2;
    @androidx.annotation.NonNull
    public final java.lang.String description2Value;
	
    @androidx.annotation.NonNull
    public final pass.ui.StatusCode status;
    @androidx.annotation.NonNull
    public final pass.ui.CardType type;
	
    @androidx.annotation.NonNull
    public final themes.Theme theme;
	
    /**
     * The cardType argument is stored in the field named type, which is the name equals, hashCode
     * and toString read.
     */
    public DetailedCardItem(@androidx.annotation.NonNull final java.lang.String id, @androidx.annotation.NonNull final java.lang.String title, @androidx.annotation.NonNull final java.lang.String description, @androidx.annotation.NonNull final java.lang.String description2, @androidx.annotation.NonNull final java.lang.String description2Value, @androidx.annotation.NonNull final pass.ui.StatusCode status, @androidx.annotation.NonNull final pass.ui.CardType cardType, @androidx.annotation.NonNull final themes.Theme theme) {
        super();
        this.id = id;
        this.title = title;
        this.description = description;
        this.description2 = description2;
        this.description2Value = description2Value;
        this.status = status;
        this.type = cardType;
        this.theme = theme;
    }

    @androidx.annotation.NonNull
    @java.lang.Override
    public final java.lang.String toString() {
        return "Value(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", description2=" + this.description2 + ", description2Value=" + this.description2Value + ", status=" + this.status + ", type=" + this.type + ", theme=" + this.theme + ')';
    }

    @java.lang.Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, so field
        // order matters. Swapping the title and description values generally gives a different
        // result.
        int result = this.id.hashCode();
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.description2.hashCode();
        result = result * 31 + this.description2Value.hashCode();
        result = result * 31 + this.status.hashCode();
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
        if (!(other instanceof pass.ui.DetailedCardItem)) {
            return false;
        } else {
            final pass.ui.DetailedCardItem item = (pass.ui.DetailedCardItem) other;
            // Fields are checked in declaration order, and the first mismatch settles the answer
            // as false. The theme comparison decides only when all seven earlier fields match. The
            // card type is compared by reference; every other field goes through
            // Intrinsics.areEqual, which falls back to equals.
            if (!Intrinsics.areEqual(this.id, item.id)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.title, item.title)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.description, item.description)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.description2, item.description2)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.description2Value, item.description2Value)) {
                _tmp = false;
            } else if (!Intrinsics.areEqual(this.status, item.status)) {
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
