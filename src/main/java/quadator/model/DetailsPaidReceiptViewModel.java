/*
 * Gathers what a paid receipt details screen shows: status, number, date, accrual, paid and to-pay
 * cells, and accrual rows, plus an optional link, message and offer file. Equality and hashing
 * cover all ten fields in declaration order.
 */
package quadator.model;

import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link;

import app.status.StatusViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель платежа
 */

public final class DetailsPaidReceiptViewModel {
    public final StatusViewModel currentStatus;
    public final CellViewModel number;
    public final CellViewModel date;
    public final CellViewModel accrualSum;
    public final CellViewModel paidSum;
    public final CellViewModel toPay;
    public final AccrualsRowsViewModel accrualsRows;
    public final Link link;
    public final MessageViewModel message;
    public final OfferFile2 offerFile;

    /**
     * Nothing is null-checked here; hashCode dereferences the first seven fields, so they must be
     * non-null, while link, message and offerFile may be null.
     */
    public DetailsPaidReceiptViewModel(StatusViewModel currentStatus,
                                       CellViewModel number,
                                       CellViewModel date,
                                       CellViewModel accrualSum,
                                       CellViewModel paidSum,
                                       CellViewModel toPay,
                                       AccrualsRowsViewModel accrualsRows,
                                       Link link,
                                       MessageViewModel message,
                                       OfferFile2 offerFile) {
        this.currentStatus = currentStatus;
        this.number = number;
        this.date = date;
        this.accrualSum = accrualSum;
        this.paidSum = paidSum;
        this.toPay = toPay;
        this.accrualsRows = accrualsRows;
        this.link = link;
        this.message = message;
        this.offerFile = offerFile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailsPaidReceiptViewModel)) {
            return false;
        }
        DetailsPaidReceiptViewModel detailsPaidReceiptViewModel = (DetailsPaidReceiptViewModel) obj;
        // Fields are compared with Intrinsics.areEqual, so two null optional fields count as
        // equal.
        if (Intrinsics.areEqual(this.currentStatus, detailsPaidReceiptViewModel.currentStatus) && Intrinsics.areEqual(this.number, detailsPaidReceiptViewModel.number) && Intrinsics.areEqual(this.date, detailsPaidReceiptViewModel.date) && Intrinsics.areEqual(this.accrualSum, detailsPaidReceiptViewModel.accrualSum) && Intrinsics.areEqual(this.paidSum, detailsPaidReceiptViewModel.paidSum) && Intrinsics.areEqual(this.toPay, detailsPaidReceiptViewModel.toPay) && Intrinsics.areEqual(this.accrualsRows, detailsPaidReceiptViewModel.accrualsRows) && Intrinsics.areEqual(this.link, detailsPaidReceiptViewModel.link) && Intrinsics.areEqual(this.message, detailsPaidReceiptViewModel.message) && Intrinsics.areEqual(this.offerFile, detailsPaidReceiptViewModel.offerFile)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31; the last field is added
        // without a multiply.
        int iHashCode = this.currentStatus.hashCode() * 31;
        // For example, if currentStatus hashes to 1 and every other field to 0, the result is 1 *
        // 31^9, computed with int overflow.
        iHashCode = (this.number.hashCode() + iHashCode) * 31;
        iHashCode = (this.date.hashCode() + iHashCode) * 31;
        iHashCode = (this.accrualSum.hashCode() + iHashCode) * 31;
        iHashCode = (this.paidSum.hashCode() + iHashCode) * 31;
        iHashCode = (this.toPay.hashCode() + iHashCode) * 31;
        iHashCode = (this.accrualsRows.hashCode() + iHashCode) * 31;
        // A null link, message or offerFile contributes 0, the same as a field whose hash is 0.
        iHashCode = (iHashCode + (this.link == null ? 0 : this.link.hashCode())) * 31;
        iHashCode = (iHashCode + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return iHashCode + (this.offerFile == null ? 0 : this.offerFile.hashCode());
    }

    public final String toString() {
        // Each field's own toString is included, so nested view models print in full.
        return "DetailsPaidReceiptViewModel(currentStatus=" + this.currentStatus + ", number=" + this.number + ", date=" + this.date + ", accrualSum=" + this.accrualSum + ", paidSum=" + this.paidSum + ", toPay=" + this.toPay + ", accrualsRows=" + this.accrualsRows + ", link=" + this.link + ", message=" + this.message + ", offerFile=" + this.offerFile + ")";
    }
}
