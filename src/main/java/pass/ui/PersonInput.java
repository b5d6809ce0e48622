/*
 * Value holding a date, three optional name parts and a saving flag, with field-wise equals,
 * hashCode and toString. Only the date is checked for null; the name parts may be null. Equals
 * treats two nulls as equal, and hashCode counts a null part as 0.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilderUtils;

public final class PersonInput {
    public final String date;
    public final String first;
    public final String last;
    public final boolean saving;
    public final String second;

    public PersonInput(boolean saving, String date, String first, String second, String last) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.first = first;
        this.second = second;
        this.last = last;
        this.saving = saving;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PersonInput) {
                PersonInput personInput = (PersonInput) obj;
                if (Intrinsics.areEqual(this.date, personInput.date)) {
                    String ownFirst = this.first;
                    String otherFirst = personInput.first;
                    String ownSecond = this.second;
                    String otherSecond = personInput.second;
                    String ownLast = this.last;
                    String otherLast = personInput.last;
                    // The checks compare date, then first, second and last with null-aware
                    // equality, then saving; the first mismatch returns false.
                    if (ownFirst != null ? ownFirst.equals(otherFirst) : otherFirst == null) {
                        if (ownSecond != null ? ownSecond.equals(otherSecond) : otherSecond == null) {
                            if (ownLast != null ? ownLast.equals(otherLast) : otherLast == null) {
                                if (this.saving == personInput.saving) {
                                    return true;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The date is scaled by 961 (31 squared) and each later step multiplies by 31 again. With
        // all names null and saving false, the result is date hash times 28629151 plus 1237,
        // wrapping on int overflow.
        int dateHash = this.date.hashCode() * 961;
        String first = this.first;
        int withFirst = (dateHash + (first == null ? 0 : first.hashCode())) * 31;
        String second = this.second;
        int withSecond = (withFirst + (second == null ? 0 : second.hashCode())) * 31;
        String last = this.last;
        // saving adds 1231 for true or 1237 for false, the same values Boolean.hashCode returns.
        return ((withSecond + (last != null ? last.hashCode() : 0)) * 31) + (this.saving ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersonInput(date=");
        sb.append(this.date);
        // The text includes a personId entry that is always null, because no such field is stored.
        sb.append(", personId=");
        sb.append((Object) null);
        sb.append(", first=");
        sb.append(this.first);
        sb.append(", second=");
        sb.append(this.second);
        sb.append(", last=");
        sb.append(this.last);
        sb.append(", saving=");
        return StringBuilderUtils.appendAndClose(sb, this.saving, ')');
    }
}
