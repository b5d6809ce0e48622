/*
 * Holds a titled group of accrual rows, with value equality over title and items.
 */
package quadator.model;

import java.util.ArrayList;

/**
 * Модель ячейки с начислениями
 */
public final class AccrualsRowsViewModel {
    public final String title;
    public final ArrayList items;

    /**
     * Neither argument is null-checked, yet equals and hashCode dereference both, so they must be
     * non-null.
     */
    public AccrualsRowsViewModel(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof AccrualsRowsViewModel)) {
            AccrualsRowsViewModel other = (AccrualsRowsViewModel) obj;
            if (this.title.equals(other.title) && this.items.equals(other.items)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // With title "a" (hash 97) and an empty list (hash 1) this is 97*31 + 1 = 3008.
        return this.items.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "AccrualsRowsViewModel(title=" + this.title + ", items=" + this.items + ")";
    }
}
