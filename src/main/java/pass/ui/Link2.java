/*
 * Immutable triple of action, link and name with value-based equality. The constructor accepts any
 * of them as null, and equals compares them with the null-tolerant Intrinsics.areEqual.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Link2 {
    public final String action;
    public final String link;
    public final String name;

    public Link2(String action, String link, String name) {
        this.action = action;
        this.link = link;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Link2)) {
            return false;
        }
        Link2 link = (Link2) obj;
        if (!Intrinsics.areEqual(this.action, link.action) || !Intrinsics.areEqual(this.link, link.link) || !Intrinsics.areEqual(this.name, link.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are mixed in the order action, link, name, each step multiplying the running
        // total by 31.
        int result = (this.action.hashCode() * 31 + this.link.hashCode()) * 31;
        return this.name.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Link(action=").append(this.action).append(", link=").append(this.link).append(", name=").append(this.name).append(')').toString();
    }
}
