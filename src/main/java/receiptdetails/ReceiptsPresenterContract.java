package receiptdetails;

/**
 * What the receipt details screen asks of its presenter: start paying the receipt by its pay form.
 */
public interface ReceiptsPresenterContract {
    void payByForm();
}
