package receiptmodels;

/** A receipt's details as its screen shows them: the summary section and the accruals section. */
public final class ReceiptDetailsViewModel {
    public final ReceiptSectionPair summary;
    public final AccrualsSection accruals;

    public ReceiptDetailsViewModel(ReceiptSectionPair summary, AccrualsSection accruals) {
        this.summary = summary;
        this.accruals = accruals;
    }
}
