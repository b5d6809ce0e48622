/*
 * Serializable arguments for a rating dialog: optional title, hint, message, error, ok and cancel
 * strings, an initial Review value, and a theme. equals compares all eight fields. hashCode folds
 * them in declaration order with multiplier 31, and toString prints them in the same order. Unlike
 * the other argument classes here, the constructor checks none of its parameters.
 */
package calendar;

import java.io.Serializable;

import d2.HashCombiner;
import themes.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogArgs implements Serializable {
    public final String title;
    public final String hint;
    public final String message;
    public final Review value;
    public final String error;
    public final String ok;
    public final String cancel;
    public final Theme theme;

    /**
     * hashCode calls value and theme without a null guard, so either one being null makes hashCode
     * throw, while equals and toString still work.
     */
    public RatingDialogArgs(String str, String str2, String str3, Review review, String str4, String str5, String str6, Theme theme) {
        this.title = str;
        this.hint = str2;
        this.message = str3;
        this.value = review;
        this.error = str4;
        this.ok = str5;
        this.cancel = str6;
        this.theme = theme;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingDialogArgs)) {
            return false;
        }
        RatingDialogArgs ratingDialogArgs = (RatingDialogArgs) obj;
        // Every field, the two objects included, goes through areEqual, so equals accepts null in
        // any of them.
        return Intrinsics.areEqual(this.title, ratingDialogArgs.title) && Intrinsics.areEqual(this.hint, ratingDialogArgs.hint) && Intrinsics.areEqual(this.message, ratingDialogArgs.message) && Intrinsics.areEqual(this.value, ratingDialogArgs.value) && Intrinsics.areEqual(this.error, ratingDialogArgs.error) && Intrinsics.areEqual(this.ok, ratingDialogArgs.ok) && Intrinsics.areEqual(this.cancel, ratingDialogArgs.cancel) && Intrinsics.areEqual(this.theme, ratingDialogArgs.theme);
    }

    public final int hashCode() {
        String str = this.title;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.hint;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.message;
        // value enters after message, through its own hashCode and with no null branch, unlike the
        // string fields.
        int hashCode3 = (this.value.hashCode() + ((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
        String str4 = this.error;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.ok;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.cancel;
        // Example: with every string null, the result is the theme hash plus the value hash times
        // 31^4, which is 923521.
        return this.theme.hashCode() + ((hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Arg(title=");
        sb.append(this.title);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", value=");
        // The initial review prints through its own toString.
        sb.append(this.value);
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
