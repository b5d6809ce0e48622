package app.model.presentation;

import java.util.List;

import rh.j_2;

/**
 * Equality covers every field, including the nested value list. Any changed reading makes a meter
 * unequal to its earlier copy.
 */
public final class MeterItemPresentationModel {

    public final String id;

    public final String type;

    public final int nameByType;

    public final int colorByType;

    public final int imageByType;

    public final String number;

    public final String unit;

    public final boolean lock;

    public final String lockType;

    public final String lockMessages;

    public final String requestButton;

    public final String appealsButton;

    /**
     * Held as Object although it is built from a List of ValuePresentationModel. equals and
     * hashCode go through that list, so element order and each element's equals both count.
     */
    public final Object values;

    public MeterItemPresentationModel(String id, String type, int nameByType, int colorByType,
                               int imageByType, String number, String unit, boolean lock, String lockType,
                               String lockMessages, String requestButton, String appealsButton, List<ValuePresentationModel> values) {
        j_2.f(id, "id");
        j_2.f(type, "type");
        j_2.f(number, "number");
        j_2.f(unit, "unit");
        j_2.f(lockType, "lockType");
        j_2.f(requestButton, "requestButton");
        j_2.f(appealsButton, "appealsButton");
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

        if (!j_2.a(id, that.id)) return false;
        if (!j_2.a(type, that.type)) return false;
        if (nameByType != that.nameByType) return false;
        if (colorByType != that.colorByType) return false;
        if (imageByType != that.imageByType) return false;
        if (!j_2.a(number, that.number)) return false;
        if (!j_2.a(unit, that.unit)) return false;
        if (lock != that.lock) return false;
        if (!j_2.a(lockType, that.lockType)) return false;
        // values is dereferenced here and in hashCode, so it must be non-null
        // for these methods to work.
        if (!j_2.a(lockMessages, that.lockMessages)) return false;
        if (!j_2.a(requestButton, that.requestButton)) return false;
        if (!j_2.a(appealsButton, that.appealsButton)) return false;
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
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (lock ? 1231 : 1237);
        result = 31 * result + lockType.hashCode();
        result = 31 * result + (lockMessages == null ? 0 : lockMessages.hashCode());
        result = 31 * result + requestButton.hashCode();
        result = 31 * result + appealsButton.hashCode();
        // ValuePresentationModel.value is mutable, so this hash changes when a reading is edited.
        // Do not keep a meter in a hashed set while its values change.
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
