/*
 * Immutable pairing of an id with an ArrayList of content items, compared and hashed by both
 * fields.
 */
package pass.ui;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ContentGroup {
    public final String id;
    /**
     * The constructor stores this list as given, and equality is element-wise and order-sensitive,
     * so changing the list later changes equals and hashCode.
     */
    public final ArrayList content;

    public ContentGroup(String id, ArrayList content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentGroup) {
                ContentGroup that = (ContentGroup) other;
                if (Intrinsics.areEqual(id, that.id) && content.equals(that.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard combine with the multiplier 31; id and content must both be non-null here.
        int result = id.hashCode() * 31;
        return content.hashCode() + result;
    }

    @Override
    public String toString() {
        return "Value(id=" + id + ", content=" + content + ")";
    }
}
