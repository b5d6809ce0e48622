/*
 * Groups an integer title, an optional integer description, a list of types and a theme, with
 * value equality over all four fields. types and theme are required; the description may be null
 * and then adds 0 to the hash.
 */
package pass.ui;

import d2.HashCombiner;
import java.util.List;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class TitledTypes {
    public final Integer description;
    public final Theme theme;
    public final int title;
    /**
     * Kept as passed in, so later changes to the list change equals and hashCode results.
     */
    public final List types;

    public TitledTypes(int title, Integer description, List types, Theme theme) {
        Intrinsics.checkNotNullParameter(types, "types");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = title;
        this.description = description;
        this.types = types;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TitledTypes)) {
                return false;
            }
            TitledTypes titledTypes = (TitledTypes) obj;
            if (this.title != titledTypes.title || !Intrinsics.areEqual(this.description, titledTypes.description) || !Intrinsics.areEqual(this.types, titledTypes.types) || !Intrinsics.areEqual(this.theme, titledTypes.theme)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Seeds with title*31, adds the description, folds types through addListHash and adds the
        // theme's hash last. With title 2 and a null description, the seed passed to the list step
        // is (62 + 0)*31 = 1922.
        int titleHash = this.title * 31;
        Integer num = this.description;
        return this.theme.hashCode() + HashCombiner.addListHash(this.types, (titleHash + (num == null ? 0 : num.hashCode())) * 31, 31);
    }

    public String toString() {
        // Prints under a "Value(" prefix rather than the class name.
        StringBuilder sb = new StringBuilder("Value(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", types=");
        sb.append(this.types);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(")");
        return sb.toString();
    }
}
