/*
 * An item view that inflates its layout into itself when it is built. It exposes the card
 * container and five text views as fields, so a binder can fill them without looking anything up.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class PassItemView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    // views
    val cardContainer: ViewGroup
    val titleText: TextView
    val descriptionText: TextView
    val description2Text: TextView
    val description2ValueText: TextView
    val statusText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_item, this, true)
        // These lookups work only after the inflate above has attached the layout.
        cardContainer = findViewById(R.id.containerCardVG)
        titleText = findViewById(R.id.titleTV)
        descriptionText = findViewById(R.id.descriptionTV)
        description2Text = findViewById(R.id.description2TV)
        description2ValueText = findViewById(R.id.description2ValueTV)
        statusText = findViewById(R.id.statusTV)
    }
}
