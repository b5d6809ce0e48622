/*
 * Inflates view_field_label directly into this LinearLayout. It then exposes the order text,
 * label, image, files group and image card as read-only properties, which callers fill in.
 */
package app.selratra.ru.selratra.presentation.ui.form_v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.selratra.ru.selratra.R

import ru.selratra.sdk.uikit.view.GroupFilesView

class FieldLabelView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val orderTextView: TextView
    val labelTextView: TextView
    val imageView: ImageView
    val filesView: GroupFilesView
    val cardImageView: CardView

    companion object{
        const val DEFAULT_FLAG = 0
    }

    init {
        // attachToRoot is true, so the inflated children become children of this view, and the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_field_label, this, true)
        orderTextView = findViewById(R.id.orderTV)
        labelTextView = findViewById(R.id.labelTV)
        imageView = findViewById(R.id.imageIV)
        filesView = findViewById(R.id.filesFV)
        cardImageView = findViewById(R.id.cardImageCV)
    }
}
