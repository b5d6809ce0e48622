/*
 * Holds one service row: its title and its sum, cost and count texts, compared field by field.
 */
package quadator.model;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель ячейки с услугой
 */
public final class ItemViewModel {
    public final String title;
    public final String sum;
    public final String cost;
    public final String count;

    public ItemViewModel(String title, String sum, String cost, String count) {
        // Only title is checked; sum, cost and count may arrive null, but hashCode calls
        // count.hashCode directly, so count must be non-null before hashing.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.sum = sum;
        this.cost = cost;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemViewModel)) {
            return false;
        }
        ItemViewModel itemViewModel = (ItemViewModel) obj;
        if (Intrinsics.areEqual(this.title, itemViewModel.title) && Intrinsics.areEqual(this.sum, itemViewModel.sum) && Intrinsics.areEqual(this.cost, itemViewModel.cost) && Intrinsics.areEqual(this.count, itemViewModel.count)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // title's hash times 31 is combined with sum, then with cost, through HashCombiner.combine
        // with factor 31, and count's hash is added last.
        return this.count.hashCode() + HashCombiner.combine(HashCombiner.combine(this.title.hashCode() * 31, 31, this.sum), 31, this.cost);
    }

    public final String toString() {
        return "ItemViewModel(title=" + this.title + ", sum=" + this.sum + ", cost=" + this.cost + ", count=" + this.count + ")";
    }
}
