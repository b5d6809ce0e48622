/*
 * Key and value strings paired with a theme, with value equality over all three.
 */
package pass.ui;

import d2.HashCombiner;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ThemedKeyValue {
    public final String key;
    public final Theme theme;
    public final String value;

    public ThemedKeyValue(String key, String value, Theme theme) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Key and value are null-checked; theme is stored as given.
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this == obj || ((obj instanceof ThemedKeyValue) && Intrinsics.areEqual(this.key, ((ThemedKeyValue) obj).key) && Intrinsics.areEqual(this.value, ((ThemedKeyValue) obj).value) && this.theme.equals(((ThemedKeyValue) obj).theme))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int combined = HashCombiner.addHash(this.key.hashCode() * 31, 31, this.value);
        // Folds key, value and theme with multiplier 31, then adds the constant 1237.
        return (this.theme.hashCode() + combined) * 31 + 1237;
    }

    public String toString() {
        // The useOneStyleForKeyValue=false part is fixed text, not a field.
        return "Value(key=" + this.key + ", value=" + this.value + ", theme=" + this.theme + ", useOneStyleForKeyValue=false)";
    }
}
