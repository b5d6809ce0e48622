/*
 * A LinearLayout that inflates the offer layout into itself and keeps that layout's text view in
 * offerText for callers to fill.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class OfferView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    // views
    val offerText: TextView

    // callbacks
    var onClick: (String) -> Unit = { }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offer, this, true)
        // This lookup works only because the inflate above attached the layout here.
        offerText = findViewById(R.id.offerTV)
    }

}
