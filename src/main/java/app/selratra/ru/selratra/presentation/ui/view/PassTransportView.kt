/*
 * Inflates a layout and looks up its title, description and number text views. These views are
 * kept only as locals inside init, so no text is assigned to them here.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class PassTransportView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_transport_view, this, true)

        val titleTV = findViewById<TextView>(R.id.titleTV)
        val descriptionTV = findViewById<TextView>(R.id.descriptionTV)
        val numberTV = findViewById<TextView>(R.id.numberTV)
    }

}
