package watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import masks.MaskPattern

/**
 * Keeps an EditText's text in the shape of a MaskPattern: after every edit the typed letters and
 * digits are put into the mask and the text is replaced by the mask's rendering, with the cursor
 * at its end.
 */
class MaskFormatWatcher(private val pattern: MaskPattern) : TextWatcher {

    private var editText: EditText? = null
    private var selfChange = false

    fun install(editText: EditText) {
        this.editText?.removeTextChangedListener(this)
        this.editText = editText
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        pattern.fill(s)
        val formatted = pattern.text()
        if (formatted != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
            editText?.setSelection(s.length)
        }
    }
}
