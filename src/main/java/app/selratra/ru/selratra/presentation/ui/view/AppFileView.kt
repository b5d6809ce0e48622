/*
 * Inflates view_file_app into this layout and looks up its container, icon, file name,
 * size-or-type text and separator views.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class AppFileView : LinearLayout {
    /**
     * The lookups stay local to this constructor and the class declares no properties, so other
     * code reaches these children only through the view tree by their ids.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_file_app, this, true)
        val containerVG = rootView.findViewById<ViewGroup>(R.id.containerFileVG)
        val iconIV = rootView.findViewById<ImageView>(R.id.iconImageView)
        val nameFileTV = rootView.findViewById<TextView>(R.id.nameFileTextView)
        val sizeOrTypeTV = rootView.findViewById<TextView>(R.id.sizeOrTypeTextView)
        val separate = rootView.findViewById<View>(R.id.separate)
    }
}
