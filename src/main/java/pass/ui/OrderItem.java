/*
 * Immutable pair of a type string and an integer value, with equality and hashing over both
 * fields.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import w1.StringBuilderUtils;

public final class OrderItem {
    public final String type;
    public final int value;

    public OrderItem(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OrderItem)) {
                return false;
            }
            OrderItem orderItem = (OrderItem) obj;
            // The type compares through areEqual and the value by ==.
            if (!Intrinsics.areEqual(this.type, orderItem.type) || this.value != orderItem.value) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, type "a" (hash 97) with value 2 gives 97*31+2 = 3009.
        return (this.type.hashCode() * 31) + this.value;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Order(type=");
        sb.append(this.type);
        sb.append(", value=");
        return StringBuilderUtils.appendInt(sb, this.value, ')');
    }
}
