/*
 * Holds one label-value text cell; both strings are required and take part in equality.
 */
package quadator.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель ячейки с текстом
 */
public final class CellViewModel {
    public final String label;
    public final String value;

    public CellViewModel(String label, String value) {
        // A null label or value throws here, which lets hashCode call hashCode on both without
        // checks.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellViewModel)) {
            return false;
        }
        CellViewModel cellViewModel = (CellViewModel) obj;
        if (Intrinsics.areEqual(this.label, cellViewModel.label) && Intrinsics.areEqual(this.value, cellViewModel.value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // For label "a" (97) and value "b" (98) the hash is 97*31 + 98 = 3105.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    public final String toString() {
        return "CellViewModel(label=" + this.label + ", value=" + this.value + ")";
    }
}
