/*
 * Immutable snapshot of one appeal's detail screen: two numeric ids, department, status, appeal
 * type, theme, the message list, optional buttons and an optional add-message form. The
 * constructor checks only department, appealType and theme for null. equals and hashCode call
 * methods on status and messages directly, so a null in either of those throws there. equals and
 * hashCode cover every field.
 */
package cybenex;

import app.selratra.ru.selratra.domain.models.appeals.view.AddMessageForm;

import appeals.AppealUserInfo;

import hashing.HashCombiner;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailsAppealPresentationModel {
    public final long id;
    public final long number;
    public final String department;
    public final AppealUserInfo status;
    public final String appealType;
    public final String theme;
    /**
     * Compared with ArrayList.equals, so equality needs the same messages in the same order; the
     * same messages in a different order make the models unequal.
     */
    public final ArrayList messages;
    /**
     * May be null: equals uses the null-safe areEqual and hashCode counts a null list as 0.
     */
    public final List buttons;
    /**
     * May be null, handled the same way as buttons in equals and hashCode.
     */
    public final AddMessageForm addMessageForm;

    public DetailsAppealPresentationModel(long id, long number, String department, AppealUserInfo status, String appealType, String theme, ArrayList messages, List buttons, AddMessageForm addMessageForm) {
        Intrinsics.checkNotNullParameter(department, "department");
        Intrinsics.checkNotNullParameter(appealType, "appealType");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.id = id;
        this.number = number;
        this.department = department;
        this.status = status;
        this.appealType = appealType;
        this.theme = theme;
        this.messages = messages;
        this.buttons = buttons;
        this.addMessageForm = addMessageForm;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetailsAppealPresentationModel) {
                DetailsAppealPresentationModel that = (DetailsAppealPresentationModel) other;
                if (this.id == that.id && this.number == that.number && Intrinsics.areEqual(this.department, that.department) && this.status.equals(that.status) && Intrinsics.areEqual(this.appealType, that.appealType) && Intrinsics.areEqual(this.theme, that.theme) && this.messages.equals(that.messages) && Intrinsics.areEqual(this.buttons, that.buttons) && Intrinsics.areEqual(this.addMessageForm, that.addMessageForm)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        long numberValue = this.number;
        // Each long becomes an int by xoring its high and low 32-bit halves, the same folding
        // Long.hashCode uses: id 5 gives 5, and id 2^32 gives 1 (high half 1, low half 0).
        int combine = HashCombiner.combine(((((int) (idValue ^ (idValue >>> 32))) * 31) + ((int) (numberValue ^ (numberValue >>> 32)))) * 31, 31, this.department);
        int combine2 = HashCombiner.combine(HashCombiner.combine((this.status.hashCode() + combine) * 31, 31, this.appealType), 31, this.theme);
        int hashCode = (this.messages.hashCode() + combine2) * 31;
        List list = this.buttons;
        // A null buttons list, and below a null form, add 0 before the next multiplication by 31.
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        AddMessageForm addMessageForm = this.addMessageForm;
        return hashCode2 + (addMessageForm != null ? addMessageForm.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DetailsAppealPresentationModel(id=" + this.id + ", number=" + this.number + ", department=" + this.department + ", status=" + this.status + ", appealType=" + this.appealType + ", theme=" + this.theme + ", messages=" + this.messages + ", buttons=" + this.buttons + ", addMessageForm=" + this.addMessageForm + ')';
    }
}
