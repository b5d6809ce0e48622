package maskwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import mask.MaskFormat

/**
 * Keeps an EditText's text in the shape of a MaskFormat: after every edit the text is replaced by
 * the format's rendering and the cursor is put after the last typed character.
 */
class MaskInputWatcher(private val format: MaskFormat) : TextWatcher {

    private var editText: EditText? = null
    private var selfChange = false

    fun attachTo(editText: EditText) {
        this.editText?.removeTextChangedListener(this)
        this.editText = editText
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        val (text, cursor) = format.format(s)
        if (text != s.toString()) {
            selfChange = true
            s.replace(0, s.length, text)
            selfChange = false
        }
        editText?.setSelection(minOf(cursor, s.length))
    }
}
