package android.support.v4.media.session

import android.widget.EditText

/** The number-keyboard helper as the extension R8 left at this name; hands on to a_2.u. */
fun EditText.u() {
    a_2.u(this)
}
