/*
 * Value of a PassKeyValue list, a hasPersons flag and a Theme, compared and hashed over all three.
 */
package pass.ui;

import java.util.ArrayList;

import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class ValueModel {
    public final ArrayList<app.selratra.ru.selratra.domain.models.pass.PassKeyValue> content;
    public final boolean hasPersons;
    public final Theme theme;

    /**
     * Only theme is null-checked; a null content list is stored but makes equals and hashCode
     * throw NullPointerException.
     */
    public ValueModel(ArrayList content, boolean hasPersons, Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.content = content;
        this.hasPersons = hasPersons;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValueModel) {
                ValueModel employeesPresentationModel = (ValueModel) obj;
                if (this.content.equals(employeesPresentationModel.content) && this.hasPersons == employeesPresentationModel.hasPersons && Intrinsics.areEqual(theme, employeesPresentationModel.theme)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * For example, an empty content list hashes to 1, so with hasPersons true this gives (1 × 31 +
     * 1231) × 31 = 39122, plus theme.hashCode().
     */
    public final int hashCode() {
        return this.theme.hashCode() + (((this.content.hashCode() * 31) + (this.hasPersons ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Value(content=");
        sb.append(this.content);
        sb.append(", hasPersons=");
        sb.append(this.hasPersons);
        sb.append(", theme=");
        Theme theme = this.theme;
        sb.append(theme);
        sb.append(')');
        return sb.toString();
    }
}
