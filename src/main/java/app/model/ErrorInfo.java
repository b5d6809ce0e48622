/*
 * Value object pairing an integer error code with an optional icon resource id and optional Text,
 * compared and hashed field by field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {

    public final int code;

    public final Integer iconResId;

    public final Text text;

    /**
     * No argument is checked, so iconResId and text may be null.
     */
    public ErrorInfo(int code, Integer iconResId, Text text) {
        this.code = code;
        this.iconResId = iconResId;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo other = (ErrorInfo) o;
        if (code != other.code) {
            return false;
        }
        if (!Intrinsics.areEqual(iconResId, other.iconResId)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: code 404 with both nullable fields null gives (404*31 + 0)*31 + 0 = 388244.
        int result = code * 31;
        result = (result + (iconResId == null ? 0 : iconResId.hashCode())) * 31;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ErrorInfo(code=" + code + ", iconResId=" + iconResId + ", text=" + text + ")";
    }
}
