/*
 * Immutable aggregate of a request's details: identifier, title, dates, description, an answer
 * pair, an optional paid accruals button, status, parameters, control data, a file list and the
 * requester. Equality, hashing and text form walk all fourteen fields in declaration order. The
 * nested presentation models it holds define their own field-wise equals and hashCode, and this
 * class delegates to them. As a result, two instances built from the same data compare equal and
 * produce the same hash.
 */
package presentation.model;

import hashing.HashCombiner;
import kotlin.Pair;

import java.util.ArrayList;

import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsRequestPresentationModel {

    /**
     * requestId is the only primitive field; toString labels it id.
     */
    public final long requestId;
    public final String title;
    public final String requestDate;
    public final String description;
    public final Pair answer;
    public final PaidAccrualsButtonPresentationModel paidAccrualsButton;
    public final String wishDate;
    public final String defferedTo;
    public final String executeDate;
    public final StatusPresentationModel status;
    public final ParametersPresentationModel parameters;
    public final ControlPresentationModel control;
    /**
     * List of the request's files, compared and hashed by contents through ArrayList's equals and
     * hashCode, which use each element's own methods.
     */
    public final ArrayList files;
    public final String requester;

    /**
     * Arguments come in field order. Swapping two String arguments, for example wishDate and
     * executeDate, still compiles, so check the order at call sites.
     */
    public DetailsRequestPresentationModel(
            long requestId,
            String title,
            String requestDate,
            String description,
            Pair answer,
            PaidAccrualsButtonPresentationModel paidAccrualsButton,
            String wishDate,
            String defferedTo,
            String executeDate,
            StatusPresentationModel status,
            ParametersPresentationModel parameters,
            ControlPresentationModel control,
            ArrayList files,
            String requester
    ) {
        // Only title, requestDate, description and requester are null-checked here; the remaining
        // references are stored as given.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(requestDate, "requestDate");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(requester, "requester");
        this.requestId = requestId;
        this.title = title;
        this.requestDate = requestDate;
        this.description = description;
        this.answer = answer;
        this.paidAccrualsButton = paidAccrualsButton;
        this.wishDate = wishDate;
        this.defferedTo = defferedTo;
        this.executeDate = executeDate;
        this.status = status;
        this.parameters = parameters;
        this.control = control;
        this.files = files;
        this.requester = requester;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof DetailsRequestPresentationModel)) return false;
            DetailsRequestPresentationModel detailsRequestPresentationModel = (DetailsRequestPresentationModel) o;
            // Fields are compared in declaration order, and the first mismatch returns false. The
            // identity check above makes an instance equal to itself without reading any field.
            if (this.requestId != detailsRequestPresentationModel.requestId) return false;
            if (!Intrinsics.areEqual(this.title, detailsRequestPresentationModel.title))
                return false;
            if (!Intrinsics.areEqual(this.requestDate, detailsRequestPresentationModel.requestDate))
                return false;
            if (!Intrinsics.areEqual(this.description, detailsRequestPresentationModel.description))
                return false;
            // equals is called on this instance's answer, status, parameters and files, so these
            // four must be non-null. The other optional fields go through null-safe areEqual.
            if (!this.answer.equals(detailsRequestPresentationModel.answer)) return false;
            if (!Intrinsics.areEqual(this.paidAccrualsButton, detailsRequestPresentationModel.paidAccrualsButton))
                return false;
            if (!Intrinsics.areEqual(this.wishDate, detailsRequestPresentationModel.wishDate))
                return false;
            if (!Intrinsics.areEqual(this.defferedTo, detailsRequestPresentationModel.defferedTo))
                return false;
            if (!Intrinsics.areEqual(this.executeDate, detailsRequestPresentationModel.executeDate))
                return false;
            if (!this.status.equals(detailsRequestPresentationModel.status)) return false;
            if (!this.parameters.equals(detailsRequestPresentationModel.parameters)) return false;
            if (!Intrinsics.areEqual(this.control, detailsRequestPresentationModel.control))
                return false;
            if (!this.files.equals(detailsRequestPresentationModel.files)) return false;
            if (!Intrinsics.areEqual(this.requester, detailsRequestPresentationModel.requester))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long l = this.requestId;
        // The long id folds to an int by XOR of its upper and lower 32 bits: requestId 5 gives 5,
        // times 31 is 155, before the title is mixed in.
        int hashCode = ((int) (l ^ (l >>> 32))) * 31;
        int combine = HashCombiner.combine(hashCode, 31, this.title);
        int combine2 = HashCombiner.combine(combine, 31, this.requestDate);
        int combine3 = HashCombiner.combine(combine2, 31, this.description);
        int hashCode2 = this.answer.hashCode() + combine3;
        PaidAccrualsButtonPresentationModel paidAccrualsButtonPresentationModel = this.paidAccrualsButton;
        int hashCode3 = hashCode2 * 31;
        // Each nullable field adds 0 when null, then the running value is multiplied by 31 before
        // the next field.
        int hashCode4 = (hashCode3 + (paidAccrualsButtonPresentationModel == null ? 0 : paidAccrualsButtonPresentationModel.hashCode())) * 31;
        String str = this.wishDate;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.defferedTo;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.executeDate;
        int hashCode7 = (((hashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.status.hashCode()) * 31;
        int hashCode8 = this.parameters.hashCode() + hashCode7;
        ControlPresentationModel controlPresentationModel = this.control;
        // The tail folds in control, files and requester in that order, so instances that are
        // equal under equals produce the same hash.
        return this.requester.hashCode() + ((this.files.hashCode() + ((((hashCode8) * 31) + (controlPresentationModel != null ? controlPresentationModel.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output lists all fourteen fields in declaration order, starting
        // DetailsRequestPresentationModel(id=5, title=... for requestId 5. A null optional field
        // prints as null.
        StringBuilder sb = new StringBuilder("DetailsRequestPresentationModel(id=");
        sb.append(this.requestId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", requestDate=");
        sb.append(this.requestDate);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", answer=");
        sb.append(this.answer);
        sb.append(", paidAccrualsButton=");
        sb.append(this.paidAccrualsButton);
        sb.append(", wishDate=");
        sb.append(this.wishDate);
        sb.append(", defferedTo=");
        sb.append(this.defferedTo);
        sb.append(", executeDate=");
        sb.append(this.executeDate);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append(", control=");
        sb.append(this.control);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", requester=");
        return DialogHelper.appendAndClose(sb, this.requester, ')');
    }
}
