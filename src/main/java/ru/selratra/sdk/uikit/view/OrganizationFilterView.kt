/*
 * Shows the title of a FilterTitle in a single row and hands that same filter back when the user
 * taps either the row container or the indicator button. Taps do nothing until bind has set the
 * listeners. Calling bind again replaces both listeners with ones for the new filter.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.ui.list2.FilterTitle

class OrganizationFilterView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    val containerView: ViewGroup
    val selectedItemView: TextView
    val indicatorButton: ImageButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_organization_filter, this, true)

        containerView = findViewById(R.id.containerFilterVG)
        selectedItemView = findViewById(R.id.selectedItemTV)
        indicatorButton = findViewById(R.id.indicatorIB)
    }

    fun bind(filter: FilterTitle, callback: (FilterTitle) -> Unit) {
        selectedItemView.text = filter.title

        containerView.setOnClickListener { callback(filter) }
        indicatorButton.setOnClickListener { callback(filter) }
    }
}
