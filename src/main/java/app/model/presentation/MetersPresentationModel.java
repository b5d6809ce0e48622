/*
 * Top-level value for a meters screen: a raw list of messages, the meter rows, the request data
 * string and the appeals data. Only requestData is null-checked, yet equals and hashCode call
 * equals and hashCode on messages, meters and appealsData directly, so all four fields need to be
 * non-null before two models are compared or one is hashed.
 */
package app.model.presentation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MetersPresentationModel {

    /**
     * Raw List with no element type given here; equality and hashing go through the list's own
     * equals and hashCode.
     */
    public final List messages;

    /**
     * ArrayList.equals checks size and then each MeterItemPresentationModel pair in order, so the
     * same rows in another order are not equal.
     */
    public final ArrayList<MeterItemPresentationModel> meters;

    public final String requestData;

    public final AppealDataPresentationModel appealsData;

    public MetersPresentationModel(List messages, ArrayList<MeterItemPresentationModel> meters,
                                   String requestData, AppealDataPresentationModel appealsData) {
        Intrinsics.checkNotNullParameter(requestData, "requestData");
        this.messages = messages;
        this.meters = meters;
        this.requestData = requestData;
        this.appealsData = appealsData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MetersPresentationModel)) return false;

        MetersPresentationModel that = (MetersPresentationModel) other;

        if (!messages.equals(that.messages)) return false;
        if (!meters.equals(that.meters)) return false;
        if (!Intrinsics.areEqual(requestData, that.requestData)) return false;
        // appealsData compares by typeId, theme and message through
        // AppealDataPresentationModel.equals.
        if (!appealsData.equals(that.appealsData)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = messages.hashCode();
        result = 31 * result + meters.hashCode();
        result = 31 * result + requestData.hashCode();
        result = 31 * result + appealsData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MetersPresentationModel(" +
            "messages=" + messages + ", " +
            "meters=" + meters + ", " +
            "requestData=" + requestData + ", " +
            "appealsData=" + appealsData + ")";
    }
}
