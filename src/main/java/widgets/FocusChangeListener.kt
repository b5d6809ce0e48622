package widgets

import android.view.View
import android.widget.EditText
import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView

/**
 * Focus listener of one part of MaskAutoNumberKeyInputColumnView: every focus change recolours the
 * parts, and a part that can be reached by typing on (backspaceTarget) gets its cursor put after
 * its text when it gains focus.
 */
class FocusChangeListener(
    private val backspaceTarget: Boolean,
    private val owner: MaskAutoNumberKeyInputColumnView,
    private val input: EditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        owner.updateColors()
        if (hasFocus && backspaceTarget) {
            input.setSelection(input.text?.length ?: 0)
        }
    }
}
