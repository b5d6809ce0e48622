/*
 * Wraps a WebArg as a navigable screen key and carries it through a Parcel as three strings and an
 * int flag, read back in the same order.
 */
package x6

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ScreenCommand
import app.requests.ui.TaskDispatcher
import screens.BaseScreen

/** Screen key of the web page screen; TaskDispatcher kind 15 builds its WebFragment from arg. */
class WebScreen(@JvmField val arg: WebArg) : BaseScreen() {

    /**
     * The dispatcher gets this screen itself and builds the page from its arg.
     */
    override fun createCommand(): ScreenCommand = ScreenCommand(TaskDispatcher(15, this))

    /**
     * The order of the writes must match the order createFromParcel reads them: url, title,
     * description, flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arg.url)
        dest.writeString(arg.title)
        dest.writeString(arg.description)
        dest.writeInt(if (arg.isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebScreen> = object : Parcelable.Creator<WebScreen> {
            // A null url is read back as an empty string, while title and description stay null.
            // Any nonzero int gives true.
            override fun createFromParcel(source: Parcel): WebScreen = WebScreen(
                WebArg(source.readString().orEmpty(), source.readString(), source.readString(), source.readInt() != 0)
            )

            override fun newArray(size: Int): Array<WebScreen?> = arrayOfNulls(size)
        }
    }
}
