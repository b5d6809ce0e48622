/*
 * A parcelable screen key for a paid receipt's details, built from a whole PaidReceipt and from
 * optional organization and account ids. createCommand wraps an ActionDispatcher holding this key
 * into a ScreenCommand. Parcel order is the receipt, then orgId, then accountId.
 */
package receiptdetails

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ScreenCommand
import dispatch.ActionDispatcher
import receipt.PaidReceipt
import screens.BaseScreen

/** Screen key of a paid receipt's details opened from the full receipt; ActionDispatcher kind 21 builds its PaidReceiptDetailsFragment. */
class ReceiptDetailsButton(
    @JvmField val paidReceipt: PaidReceipt,
    @JvmField val orgId: Long?,
    @JvmField val accountId: Long?
) : BaseScreen() {

    override fun createCommand(): ScreenCommand = ScreenCommand(ActionDispatcher(21, this))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes the receipt's class name before its fields, so reading it back
        // needs a class loader that can find PaidReceipt.
        dest.writeParcelable(paidReceipt, flags)
        dest.writeValue(orgId)
        dest.writeValue(accountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptDetailsButton> = object : Parcelable.Creator<ReceiptDetailsButton> {
            override fun createFromParcel(source: Parcel): ReceiptDetailsButton {
                val loader = ReceiptDetailsButton::class.java.classLoader
                return ReceiptDetailsButton(
                    source.readParcelable<PaidReceipt>(loader)!!,
                    source.readValue(loader) as Long?,
                    source.readValue(loader) as Long?
                )
            }

            override fun newArray(size: Int): Array<ReceiptDetailsButton?> = arrayOfNulls(size)
        }
    }
}
