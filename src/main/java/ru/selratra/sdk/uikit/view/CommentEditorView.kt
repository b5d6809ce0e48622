/*
 * Inflates the comment editor layout into itself and exposes no fields or methods, so the inflated
 * layout is all it supplies.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class CommentEditorView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_editor, this, true)

        val textTV = view.findViewById<TextView>(R.id.textTV)
        val cancelIB = view.findViewById<ImageButton>(R.id.cancelIB)
    }
}
