/*
 * Holds a year list, a counter list and an optional message, with value equality over all three.
 * hashCode and toString use the same fields.
 */
package talvoria;

import app.model.presentation.MessagePresentationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPresentationModel {
    public final ArrayList counters;
    public final MessagePresentationModel message;
    public final List years;

    /**
     * years is null-checked. counters is not, but it must be non-null for equals and hashCode, and
     * message may be null.
     */
    public HistoryPresentationModel(List years, ArrayList counters, MessagePresentationModel message) {
        Intrinsics.checkNotNullParameter(years, "years");
        this.years = years;
        this.counters = counters;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryPresentationModel) {
                HistoryPresentationModel other = (HistoryPresentationModel) obj;
                if (Intrinsics.areEqual(this.years, other.years) && this.counters.equals(other.counters) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.counters.hashCode() + (this.years.hashCode() * 31)) * 31;
        MessagePresentationModel messagePresentationModel = this.message;
        // A missing message adds 0. Two models that match except for both having null messages
        // therefore hash the same and compare equal.
        if (messagePresentationModel == null) {
            return result + 0;
        }
        return messagePresentationModel.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HistoryPresentationModel(years=" + this.years + ", counters=" + this.counters + ", message=" + this.message + ")";
    }
}
