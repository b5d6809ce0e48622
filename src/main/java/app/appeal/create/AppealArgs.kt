package app.appeal.create

import android.os.Parcel
import android.os.Parcelable
import app.model.presentation.AppealDataPresentationModel
import app.screens.ParcelableCreator
import appeals.AppealItem
import screens.BaseArg

/**
 * Argument of the create/edit appeal screen: the appeal to edit, or the data to prefill a new one
 * with, or the path of the create form to load.
 */
class AppealArgs(
    @JvmField val appeal: AppealItem? = null,
    @JvmField val appealData: AppealDataPresentationModel? = null,
    @JvmField val action: String? = null
) : BaseArg(0) {

    /** Java form of the default arguments: bits 1, 2 and 4 of mask drop appeal, appealData and action. */
    constructor(appeal: AppealItem?, appealData: AppealDataPresentationModel?, action: String?, mask: Int) : this(
        if (mask and 1 != 0) null else appeal,
        if (mask and 2 != 0) null else appealData,
        if (mask and 4 != 0) null else action
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable object is preceded by a 0/1 marker, as ParcelableCreator kind 14 reads it.
        if (appeal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appeal.writeToParcel(dest, flags)
        }
        if (appealData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appealData.writeToParcel(dest, flags)
        }
        dest.writeString(action)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is AppealArgs && appeal == other.appeal && appealData == other.appealData && action == other.action)

    override fun hashCode(): Int = ((appeal?.hashCode() ?: 0) * 31 + (appealData?.hashCode() ?: 0)) * 31 + (action?.hashCode() ?: 0)

    override fun toString(): String = "AppealArgs(appeal=$appeal, appealData=$appealData, action=$action)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppealArgs> = ParcelableCreator(14) as Parcelable.Creator<AppealArgs>
    }
}
