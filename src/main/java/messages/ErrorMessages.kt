package messages

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows the error text [messageRes] as a short toast; a fragment without a context shows nothing. */
fun Fragment.showError(@StringRes messageRes: Int) {
    val context = context ?: return
    Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
}
