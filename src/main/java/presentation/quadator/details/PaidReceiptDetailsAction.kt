package presentation.quadator.details

/**
 * Action of the paid receipt screen under the name R8 gave it: kind 5 (the pay button, run once a
 * connection is there) opens the receipt's payment page.
 */
class PaidReceiptDetailsAction(val fragment: PaidReceiptDetailsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 5) {
            fragment.presenter.onPayClick()
        }
    }
}
