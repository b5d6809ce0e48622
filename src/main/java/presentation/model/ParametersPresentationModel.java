/*
 * Pairs a list of buttons with an optional Feedback; equals, hashCode and toString use both
 * fields.
 */
package presentation.model;

import app.selratra.ru.selratra.domain.models.request.view.Feedback;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParametersPresentationModel {

    public final ArrayList buttons;
    public final Feedback feedback;

    /**
     * Neither argument is checked. buttons must still be non-null, because equals and hashCode
     * call it directly, while feedback may be null.
     */
    public ParametersPresentationModel(ArrayList buttons, Feedback feedback) {
        this.buttons = buttons;
        this.feedback = feedback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ParametersPresentationModel)) return false;
            ParametersPresentationModel parametersPresentationModel = (ParametersPresentationModel) o;
            // The button lists match only if they hold equal elements in the same order, per
            // ArrayList.equals.
            if (!this.buttons.equals(parametersPresentationModel.buttons)) return false;
            if (!Intrinsics.areEqual(this.feedback, parametersPresentationModel.feedback))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a buttons hash of 2 with null feedback gives 2 × 31 + 0 = 62.
        int hashCode = this.buttons.hashCode() * 31;
        Feedback feedback = this.feedback;
        return hashCode + (feedback == null ? 0 : feedback.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParametersPresentationModel(buttons=");
        sb.append(this.buttons);
        sb.append(", feedback=");
        sb.append(this.feedback);
        sb.append(')');
        return sb.toString();
    }
}
