/*
 * Describes a configurable text row with key, value, chevron, enabled flag, optional id, width
 * cap, vertical padding and theme, and compares, hashes and prints it field by field. The
 * constructor settles the optional fields from a bit mask, and only isEnable can change
 * afterwards.
 */
package app.ui.list2;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurableValue {
    public final String key;
    public final String value;
    public final ValueType type;
    public final boolean hasChevron;
    /**
     * Mutable yet part of equals and hashCode, so changing it changes the object's hash.
     */
    public boolean isEnable;
    public final String id;
    public final Integer keyMaxWidth;
    public final Integer containerPaddingsVertical;
    public final Theme theme;

    /**
     * Bit mask i picks defaults: bit 8 set hides the chevron, bit 16 forces isEnable true, bits 32
     * and 64 null id and keyMaxWidth, and bit 128 nulls the padding, which is otherwise 10. For
     * example i = 136 (8 | 128) gives hasChevron false and null padding while keeping the passed
     * isEnable, id and keyMaxWidth. i = 0 keeps every argument and sets the padding to 10. type is
     * TEXT in every case.
     */
    public ConfigurableValue(String key, String str, boolean isEnable, String str2, Integer keyMaxWidth, Theme theme, int i) {
        Integer valueOf = 10;
        this.key = key;
        this.value = str;
        this.type = ValueType.TEXT;
        this.hasChevron = (i & 8) == 0;
        this.isEnable = (i & 16) != 0 ? true : isEnable;
        this.id = (i & 32) != 0 ? null : str2;
        this.keyMaxWidth = (i & 64) != 0 ? null : keyMaxWidth;
        this.containerPaddingsVertical = (i & 128) != 0 ? null : valueOf;
        this.theme = theme;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ConfigurableValue)) {
                return false;
            }
            ConfigurableValue configurableValue = (ConfigurableValue) obj;
            if (!Intrinsics.areEqual(this.key, configurableValue.key) || !Intrinsics.areEqual(this.value, configurableValue.value) || this.type != configurableValue.type || this.hasChevron != configurableValue.hasChevron || this.isEnable != configurableValue.isEnable || !Intrinsics.areEqual(this.id, configurableValue.id) || !Intrinsics.areEqual(this.keyMaxWidth, configurableValue.keyMaxWidth) || !Intrinsics.areEqual(this.containerPaddingsVertical, configurableValue.containerPaddingsVertical) || !Intrinsics.areEqual(this.theme, configurableValue.theme)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String str = this.key;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.value;
        int hashCode1 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashCode2 = (((this.type.hashCode() + hashCode1) * 31 + (this.hasChevron ? 1231 : 1237)) * 31 + (this.isEnable ? 1231 : 1237)) * 31;
        String str3 = this.id;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.keyMaxWidth;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.containerPaddingsVertical;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        // theme.hashCode is called directly, so hashing needs a non-null theme. Null fields add 0,
        // and booleans add the Boolean.hashCode values 1231 and 1237.
        return this.theme.hashCode() + hashCode5;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Value(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", hasChevron=");
        sb.append(this.hasChevron);
        sb.append(", isEnable=");
        sb.append(this.isEnable);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", keyMaxWidth=");
        sb.append(this.keyMaxWidth);
        sb.append(", containerPaddingsVertical=");
        sb.append(this.containerPaddingsVertical);
        sb.append(", theme=");
        return d2.b_2.o(sb, this.theme, ')');
    }
}
