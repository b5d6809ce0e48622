/*
 * Serializable arguments for a message dialog: optional title, message, error, ok and cancel
 * strings plus a required theme. equals compares all six fields. hashCode and toString also keep
 * slots for a text and a hint that no field holds and that are always null. Those slots keep the
 * field order stable.
 */
package calendar;

import java.io.Serializable;

import d2.HashCombiner;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogArgs implements Serializable {
    public final String title;
    public final String message;
    public final String error;
    public final String ok;
    public final String cancel;
    public final Theme theme;

    public MessageDialogArgs(String str, String str2, String str3, String str4, String str5, Theme theme) {
        // Only theme is checked, so every string argument may be null.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.title = str;
        this.message = str2;
        this.error = str3;
        this.ok = str4;
        this.cancel = str5;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDialogArgs)) {
            return false;
        }
        MessageDialogArgs messageDialogArgs = (MessageDialogArgs) obj;
        // theme is non-null from the constructor check, so its equals is called directly instead
        // of through areEqual.
        return Intrinsics.areEqual(this.title, messageDialogArgs.title) && Intrinsics.areEqual(this.message, messageDialogArgs.message) && Intrinsics.areEqual(this.error, messageDialogArgs.error) && Intrinsics.areEqual(this.ok, messageDialogArgs.ok) && Intrinsics.areEqual(this.cancel, messageDialogArgs.cancel) && this.theme.equals(messageDialogArgs.theme);
    }

    public final int hashCode() {
        String str = this.title;
        // text and hint are always null, so their steps fold into 31^3
        int hashCode = (str == null ? 0 : str.hashCode()) * 29791;
        String str2 = this.message;
        // Each null string adds 0; example: with every string null, all the running values stay 0
        // and the result is just the theme hash.
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.error;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.ok;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.cancel;
        return this.theme.hashCode() + ((hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(title=");
        sb.append(this.title);
        sb.append(", text=");
        // Appending a null Object writes the literal text "null" for both the text and the hint
        // slot.
        sb.append((Object) null);
        sb.append(", hint=");
        sb.append((Object) null);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", ok=");
        sb.append(this.ok);
        sb.append(", cancel=");
        sb.append(this.cancel);
        sb.append(", theme=");
        return HashCombiner.appendValueEnd(sb, this.theme, ')');
    }
}
