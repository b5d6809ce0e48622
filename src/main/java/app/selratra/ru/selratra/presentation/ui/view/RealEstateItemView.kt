/*
 * Inflates a single real-estate row layout and exposes its icon, title, description and chevron
 * views as public properties. The class sets no content itself, so a caller fills and styles them
 * after construction.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class RealEstateItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val iconView: ImageView
    val titleView: TextView
    val descriptionView: TextView
    val chevronView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_real_estate_item, this, true)
        iconView = findViewById(R.id.iconIV)
        titleView = findViewById(R.id.titleTV)
        descriptionView = findViewById(R.id.descriptionTV)
        chevronView = findViewById(R.id.chevronIV)
    }
}
