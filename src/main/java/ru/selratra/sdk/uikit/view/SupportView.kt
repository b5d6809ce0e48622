/*
 * Inflates the support layout and forwards clicks on its message text to onClick. The listener
 * reads the property on each click, so onClick can be replaced at any time.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class SupportView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var onClick: (View) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_support, this, true)

        val message: TextView = findViewById(R.id.messageTV)
        message.setOnClickListener { onClick(it) }
    }
}
