/*
 * Inflates the file row layout into this LinearLayout and keeps references to its container, icon,
 * title and two description lines so callers can fill them directly. applyTheme recolours these
 * views from a Theme. The icon delegates to its own applyTheme, and the title gets the primary
 * text colour. Both description lines share the secondary colour, so either line can be shown
 * without recolouring.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import themes.Theme

class FileView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE) {
    companion object {
        /**
         * Passed as defStyleAttr; zero means no default style attribute is looked up from the
         * theme.
         */
        const val DEFAULT_STATE: Int = 0
    }

    val container: ViewGroup
    val viewFileIcon: FileIconView
    val titleView: TextView
    val primaryDescriptionView: TextView
    val secondaryDescriptionView: TextView

    // Falls back to the second description line when the first one is hidden
    val descriptionView: TextView
        get() = if (primaryDescriptionView.visibility == View.VISIBLE) {
            primaryDescriptionView
        } else {
            secondaryDescriptionView
        }

    init {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true the layout is added as children of this view and inflate returns
        // this view, so the lookups below search this view's own subtree.
        val view = inflater.inflate(R.layout.view_file, this, true)

        container = view.findViewById(R.id.containerFileVG)
        viewFileIcon = view.findViewById(R.id.iconFI)
        titleView = view.findViewById(R.id.nameTV)
        primaryDescriptionView = view.findViewById(R.id.desc1TV)
        secondaryDescriptionView = view.findViewById(R.id.desc2TV)
    }

    fun applyTheme(theme: Theme) {
        viewFileIcon.applyTheme(theme)

        val descriptionColor = theme.secondaryTextColor(context)
        val titleColor = theme.primaryTextColor(context)

        titleView.setTextColor(titleColor)
        primaryDescriptionView.setTextColor(descriptionColor)
        secondaryDescriptionView.setTextColor(descriptionColor)
    }
}
