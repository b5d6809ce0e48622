package dialogs

import android.content.Context
import android.widget.Toast
import app.selratra.ru.selratra.R
import screens.BaseScreen
import toolbar.ToolbarButtons

/** The PIN set-up screen's mismatch notice: tells that the two entries differ and opens the screen again for another try. */
object AlertDialogUtils {

    /**
     * The notice is a toast because the calling screen closes right after; screen is opened in a
     * new BaseActivity.
     */
    fun showAlertError(context: Context, screen: BaseScreen) {
        Toast.makeText(context, R.string.pin_setup_mismatch, Toast.LENGTH_SHORT).show()
        ToolbarButtons.setRightButton(context, screen)
    }
}
