/*
 * Carries a url, a method, optional form fields and a flag. Gson fills it from JSON, and it
 * travels between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order.
 */
package app.selratra.ru.selratra.domain.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentLink(
    @SerializedName("url") val url: String,
    @SerializedName("method") val method: String,
    @SerializedName("formData") val formData: Map<String, String>?,
    @SerializedName("isOwnAcquiring") val isOwnAcquiring: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(method)
        // A 1/0 marker comes before the map so that a null map and an empty map stay distinct. For
        // example, {a=b} writes 1, 1, "a", "b".
        formData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.keys.size)
            it.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isOwnAcquiring) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentLink> {
        override fun createFromParcel(parcel: Parcel): PaymentLink {
            // Reads back in the order writeToParcel wrote: url, method, marker, count and pairs,
            // then the flag, where any nonzero value means true.
            return PaymentLink(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    // LinkedHashMap keeps the pairs in the order they were written.
                    val map = LinkedHashMap<String, String>(count)
                    for (i in 0 until count)
                        map[parcel.readString()!!] = parcel.readString()!!
                    map
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentLink> = Creator()
    }

}
