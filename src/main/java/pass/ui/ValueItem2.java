/*
 * Row value for the value-row list: display text, an id, a theme that starts as LightTheme and can
 * be replaced later, and a ChevronDecorator. Equals and hashCode cover all four fields, but since
 * every decorator is equal to every other, the result depends only on value, id and theme.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import support.HashCombiner;
import themes.LightTheme;
import themes.Theme;

public final class ValueItem2 {
    public final ChevronDecorator decorator;
    public final String id;
    /**
     * Not final and included in equals and hashCode, so changing it while the item is stored as a
     * hash key breaks lookups.
     */
    public Theme theme;
    public final String value;

    public ValueItem2(String value, String id) {
        LightTheme lightTheme = new LightTheme();
        ChevronDecorator chevronDecorator = new ChevronDecorator();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(id, "id");
        this.value = value;
        this.decorator = chevronDecorator;
        this.id = id;
        this.theme = lightTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValueItem2) {
                ValueItem2 other = (ValueItem2) obj;
                if (Intrinsics.areEqual(this.value, other.value) && this.decorator.equals(other.decorator) && this.id.equals(other.id) && this.theme.equals(other.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1222575 is the decorator's fixed hash: the value hash times 961 plus that constant,
        // times 31, is combined with the id, and the theme hash is then added.
        return this.theme.hashCode() + HashCombiner.combine(((this.value.hashCode() * 961) + 1222575) * 31, 31, this.id);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(value=");
        sb.append(this.value);
        // The text always shows iconResId=null, because no icon field is stored.
        sb.append(", iconResId=null");
        sb.append(", decorator=");
        sb.append(this.decorator);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", theme=");
        return HashCombiner.appendAndClose(sb, this.theme, ')');
    }
}
