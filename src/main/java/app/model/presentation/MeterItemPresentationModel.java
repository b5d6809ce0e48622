/*
 * Value object for one meter row. It holds the row's id and type, three int values picked by type
 * for name, color and image, the meter number and unit, a lock flag with its lock type and
 * messages, labels for the request and appeals buttons, and the list of readings. The constructor
 * null-checks seven of these; lockMessages and values are stored unchecked. equals and hashCode
 * cover all thirteen fields in the same order, so a new field has to go into both to keep equal
 * items hashing alike.
 */
package app.model.presentation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MeterItemPresentationModel {

    public final String id;

    public final String type;

    /**
     * nameByType, colorByType and imageByType are compared by value in equals and added unchanged
     * into the hash; nothing here checks their range.
     */
    public final int nameByType;

    public final int colorByType;

    public final int imageByType;

    public final String number;

    public final String unit;

    /**
     * lock and lockType are separate fields that both count for equality, so two items with the
     * same lockType but different lock flags are unequal.
     */
    public final boolean lock;

    public final String lockType;

    public final String lockMessages;

    public final String requestButton;

    public final String appealsButton;

    /**
     * Declared as Object but given the List of ValuePresentationModel from the constructor, so
     * equality and hashing use the list's own equals and hashCode, which compare elements pairwise
     * in order.
     */
    public final Object values;

    public MeterItemPresentationModel(String id, String type, int nameByType, int colorByType,
                               int imageByType, String number, String unit, boolean lock, String lockType,
                               String lockMessages, String requestButton, String appealsButton, List<ValuePresentationModel> values) {
        // These seven checks throw on null before any field is assigned; lockMessages and values
        // are never checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(lockType, "lockType");
        Intrinsics.checkNotNullParameter(requestButton, "requestButton");
        Intrinsics.checkNotNullParameter(appealsButton, "appealsButton");
        this.id = id;
        this.type = type;
        this.nameByType = nameByType;
        this.colorByType = colorByType;
        this.imageByType = imageByType;
        this.number = number;
        this.unit = unit;
        this.lock = lock;
        this.lockType = lockType;
        this.lockMessages = lockMessages;
        this.requestButton = requestButton;
        this.appealsButton = appealsButton;
        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeterItemPresentationModel)) return false;

        MeterItemPresentationModel that = (MeterItemPresentationModel) other;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;
        // The int fields and lock are compared with != because primitives can't be null, unlike
        // the strings checked with areEqual.
        if (nameByType != that.nameByType) return false;
        if (colorByType != that.colorByType) return false;
        if (imageByType != that.imageByType) return false;
        if (!Intrinsics.areEqual(number, that.number)) return false;
        if (!Intrinsics.areEqual(unit, that.unit)) return false;
        if (lock != that.lock) return false;
        if (!Intrinsics.areEqual(lockType, that.lockType)) return false;
        // values is dereferenced here and in hashCode, so it must be non-null
        // for these methods to work.
        if (!Intrinsics.areEqual(lockMessages, that.lockMessages)) return false;
        if (!Intrinsics.areEqual(requestButton, that.requestButton)) return false;
        if (!Intrinsics.areEqual(appealsButton, that.appealsButton)) return false;
        if (!values.equals(that.values)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + nameByType;
        result = 31 * result + colorByType;
        result = 31 * result + imageByType;
        result = 31 * result + number.hashCode();
        result = 31 * result + unit.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so lock is
        // folded in the same way a boxed Boolean would be.
        result = 31 * result + (lock ? 1231 : 1237);
        result = 31 * result + lockType.hashCode();
        // lockMessages is the one nullable string in this hash, so a null adds 0.
        result = 31 * result + (lockMessages == null ? 0 : lockMessages.hashCode());
        result = 31 * result + requestButton.hashCode();
        result = 31 * result + appealsButton.hashCode();
        // With a list of two readings, this adds the list hash, which is built from both elements'
        // hashCode in order, so reordering the readings changes the item's hash.
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MeterItemPresentationModel(" +
            "id=" + id + ", " +
            "type=" + type + ", " +
            "nameByType=" + nameByType + ", " +
            "colorByType=" + colorByType + ", " +
            "imageByType=" + imageByType + ", " +
            "number=" + number + ", " +
            "unit=" + unit + ", " +
            "lock=" + lock + ", " +
            "lockType=" + lockType + ", " +
            "lockMessages=" + lockMessages + ", " +
            "requestButton=" + requestButton + ", " +
            "appealsButton=" + appealsButton + ", " +
            "values=" + values + ")";
    }
}
