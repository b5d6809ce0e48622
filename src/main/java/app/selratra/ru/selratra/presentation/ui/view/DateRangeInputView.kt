/*
 * Pair of date fields, start and end, with a title, divider, error and description text. The
 * constructor inflates view_date_range_input and finds all six views. applyTheme recolours them
 * from a Theme, and the setters and getters write or read the text of each
 * KeyInputColumnDateView's inner input. Writing either date also hides the error, so an error
 * shown before setDate or setDateEnd disappears once either is called.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import themes.Theme

class DateRangeInputView : LinearLayout {
    var onInputStart: (String) -> Unit = { }
    val errorTextView: TextView
    val descriptionTextView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_date_range_input, this, true)

        titleTextView = findViewById(R.id.titleTV)
        startDateView = findViewById(R.id.startKeyInputColumnDateView)
        endDateView = findViewById(R.id.endKeyInputColumnDateView)
        dividerTextView = findViewById(R.id.dividerTV)
        errorTextView = findViewById(R.id.errorTV)
        descriptionTextView = findViewById(R.id.descriptionTV)
    }

    /**
     * The title takes the theme's primary text colour, the divider and description the secondary
     * one, and the error text the error colour; the two date views theme themselves.
     */
    fun applyTheme(theme: Theme) {
        val context = context
        val primaryTextColor = theme.textColor(context)
        val secondaryTextColor = theme.secondaryTextColor(context)
        val errorColor = theme.errorColor(context)

        titleTextView.setTextColor(primaryTextColor)
        startDateView.applyTheme(theme)
        endDateView.applyTheme(theme)
        dividerTextView.setTextColor(secondaryTextColor)
        errorTextView.setTextColor(errorColor)
        descriptionTextView.setTextColor(secondaryTextColor)
    }

    fun hideError() {
        errorTextView.setVisibilityGoneAnimatedDefault(false)
    }

    fun setDate(value: String) {
        startDateView.keyInputColumnView.input.setText(value)
        hideError()
    }
    fun setDateEnd(value: String) {
        endDateView.keyInputColumnView.input.setText(value)
        hideError()
    }
    /**
     * Both getters return the column's value rather than the EditText's raw text.
     */
    fun getDate(): String {
        return startDateView.keyInputColumnView.value
    }
    fun getDateEnd(): String {
        return endDateView.keyInputColumnView.value
    }

    var onClickStart: () -> Unit = { }
    var onInputEnd: (String) -> Unit = { }
    var onClickEnd: () -> Unit = { }
    val titleTextView: TextView
    val startDateView: KeyInputColumnDateView
    val endDateView: KeyInputColumnDateView
    private val dividerTextView: TextView
}
