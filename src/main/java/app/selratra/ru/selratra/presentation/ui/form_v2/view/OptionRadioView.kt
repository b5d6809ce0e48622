/*
 * Inflates view_option_radio into this LinearLayout and exposes its state icon, option text, image
 * card, text input and description as properties. Two settable callbacks let the owner react to
 * input. inputListener passes every text change to onInputForError together with inputView. This
 * class never registers the listener, so a caller must add it to inputView before onInputForError
 * can fire.
 */
package app.selratra.ru.selratra.presentation.ui.form_v2.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.selratra.ru.selratra.R

import com.google.android.gms.internal.measurement.d5_2

class OptionRadioView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val containerView: ViewGroup
    val stateView: ImageView
    val optionView: TextView
    val cardImageView: CardView
    val imageView: ImageView
    val inputView: EditText
    val descriptionView: TextView

    val views = arrayListOf<View>()

    /**
     * Both callbacks start as no-ops, so the view works before an owner assigns them.
     */
    var onInput: (Int, String) -> Unit = { _, _ -> }
    var onInputForError: (View) -> Unit = { }

    val inputListener = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only onTextChanged reports a change, and it passes the EditText itself rather than
            // the text.
            onInputForError(inputView)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }

    init {
        // attachToRoot is true, so each findViewById below finds the children that were just
        // inflated.
        LayoutInflater.from(context).inflate(R.layout.view_option_radio, this, true)

        containerView = findViewById(R.id.containerFieldItemVG)
        stateView = findViewById(R.id.stateIV)
        optionView = findViewById(R.id.optionTV)
        cardImageView = findViewById(R.id.cardImageCV)
        imageView = findViewById(R.id.imageIV)
        inputView = findViewById(R.id.inputET)
        descriptionView = findViewById(R.id.descriptionTV)

        views.addAll(d5_2.D(arrayOf<View>(stateView, optionView, inputView)))
    }

}
