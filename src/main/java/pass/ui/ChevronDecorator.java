/*
 * Stateless value type: every instance equals every other instance, all share one fixed hash code,
 * and each prints the same description, which has only the chevron enabled.
 */
package pass.ui;

public final class ChevronDecorator {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ChevronDecorator;
    }

    @Override
    public final int hashCode() {
        return 1222575;
    }

    @Override
    public final String toString() {
        return "Decorator(hasChevron=true, hasDividerTop=false, hasDividerBottom=false)";
    }
}
