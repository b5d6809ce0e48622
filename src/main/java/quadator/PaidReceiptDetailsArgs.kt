/*
 * A parcelable screen key for one paid receipt's details, made from the receipt's id and number
 * and from optional organization and account ids. createCommand wraps an ActionDispatcher that
 * holds this key into a ScreenCommand. writeToParcel and CREATOR must stay in step: the two longs
 * come first, then the two nullable ids as boxed values.
 */
package quadator

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ScreenCommand
import dispatch.ActionDispatcher
import screens.BaseScreen

/** Screen key of a paid receipt's details opened from only its id and number; ActionDispatcher kind 22 builds its PaidReceiptDetailsFragment. */
class PaidReceiptDetailsArgs(
    @JvmField val paidReceiptId: Long,
    @JvmField val paidReceiptNumber: Long,
    @JvmField val orgId: Long?,
    @JvmField val accountId: Long?
) : BaseScreen() {

    override fun createCommand(): ScreenCommand = ScreenCommand(ActionDispatcher(22, this))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(paidReceiptId)
        dest.writeLong(paidReceiptNumber)
        // writeValue stores a type tag with the value, unlike writeLong, so a null orgId or
        // accountId reads back as null.
        dest.writeValue(orgId)
        dest.writeValue(accountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidReceiptDetailsArgs> = object : Parcelable.Creator<PaidReceiptDetailsArgs> {
            override fun createFromParcel(source: Parcel): PaidReceiptDetailsArgs {
                val loader = PaidReceiptDetailsArgs::class.java.classLoader
                // Fields are read in the order writeToParcel wrote them; swapping the two longs
                // would mix up id and number with no error.
                return PaidReceiptDetailsArgs(
                    source.readLong(),
                    source.readLong(),
                    source.readValue(loader) as Long?,
                    source.readValue(loader) as Long?
                )
            }

            override fun newArray(size: Int): Array<PaidReceiptDetailsArgs?> = arrayOfNulls(size)
        }
    }
}
