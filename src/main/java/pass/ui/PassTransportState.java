/*
 * Pairs a list of content with a required theme, with value-based equality. Equality on the
 * content uses ArrayList.equals, which compares elements in order.
 */
package pass.ui;

import themes.Theme;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PassTransportState {
    public final ArrayList content;
    public final Theme theme;

    public PassTransportState(ArrayList content, Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.content = content;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PassTransportState) {
                PassTransportState passTransportState = (PassTransportState) obj;
                if (this.content.equals(passTransportState.content) && Intrinsics.areEqual(this.theme, passTransportState.theme)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The content hash comes from ArrayList.hashCode, so it depends on every element and on
        // their order.
        int hashCode = this.content.hashCode() * 31;
        return this.theme.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        // The string form is labelled "Value" rather than with the class name.
        StringBuilder sb = new StringBuilder("Value(content=");
        sb.append(this.content);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(')');
        return sb.toString();
    }
}
