/*
 * Collects a vehicle number either through masked input or as raw text, chosen by a switch. The
 * constructor inflates the layout, finds the columns, fits the first masked column with a
 * letter-and-digit template and forwards its text through bindAutoNumber to onInputNumber. number
 * and isExpanded both read whichever column the switch selects: the raw column when it is on,
 * otherwise maskAutoNumberInputColumn. setColumnsVisible decides which columns show and keeps the
 * first masked column hidden.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import inputlimits.LengthLimit
import mask.MaskFormat
import maskparts.AnyCharElement
import maskparts.MaskElement
import maskparts.MaskPart
import maskparts.MaskParts
import maskwatchers.MaskInputWatcher
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.SettingsSwitchableView
import app.ui.helpers.bindAutoNumber
import app.ui.list2.Expandable

class AutoNumberKeyInputColumnView : LinearLayout, Expandable {
    val maskInputColumn: KeyInputColumnView
    val rawInputColumn: KeyInputColumnView
    val rawFormatSwitch: SettingsSwitchableView
    val maskAutoNumberInputColumn: MaskAutoNumberKeyInputColumnView

    var onInputNumber: (String) -> Unit = { }
    val number: String
        get() {
            // With the switch on, the raw text is used, else the second masked column; spaces are
            // then removed, so "A 123 BC 456" becomes "A123BC456".
            val maskingNumber = if (rawFormatSwitch.isChecked) {
                rawInputColumn.value
            } else {
                maskAutoNumberInputColumn.value
            }
            return maskingNumber.replace(" ", "")
        }

    /**
     * In raw mode the column counts as expanded while its error text is shown; otherwise the
     * masked column answers.
     */
    override fun isExpanded(): Boolean
        = if (rawFormatSwitch.isChecked) {
            rawInputColumn.isErrorShown
        } else {
            maskAutoNumberInputColumn.isExpanded()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_auto_number_key_input_column, this, true)

        maskInputColumn = findViewById(R.id.maskKeyInputColumnView)
        rawInputColumn = findViewById(R.id.rawKeyInputColumnView)
        rawFormatSwitch = findViewById(R.id.useRawFormatSettingsSwitchableView)
        maskAutoNumberInputColumn = findViewById(R.id.mask2KeyInputColumnView)

        val maskInput = maskInputColumn.input
        val letter = MaskPart(arrayOf<MaskElement>(AnyCharElement()))
        val digit = MaskParts.digit()
        val space = MaskParts.fixed(' ')
        // Шаблон номера: Б ЦЦЦ ББ ЦЦЦ
        val vehicleNumberMask = MaskFormat.of(
            listOf(
                letter, space, digit, digit, digit, space,
                letter, letter, space, digit, digit, digit
            ).toTypedArray()
        ).apply {
            allowPartial = true
            placeholder = '*'
            showPlaceholder = true
            // The template has 12 elements, of which 9 are letter or digit slots (1 + 3 + 2 + 3);
            // the other three are fixed spaces.
            inputFilter = LengthLimit(9)
        }
        MaskInputWatcher(vehicleNumberMask).attachTo(maskInput)
        // Requests a text keyboard that starts characters in upper case.
        maskInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        maskInput.bindAutoNumber { value ->
            onInputNumber(value)
        }
    }

    /**
     * maskInputColumn is hidden on every call, whatever the arguments.
     */
    fun setColumnsVisible(maskVisible: Boolean, rawVisible: Boolean) {
        maskInputColumn.setVisibilityGoneAnimatedDefault(false)
        maskAutoNumberInputColumn.setVisibilityGoneAnimatedDefault(maskVisible)
        rawInputColumn.setVisibilityGoneAnimatedDefault(rawVisible)
    }
}
