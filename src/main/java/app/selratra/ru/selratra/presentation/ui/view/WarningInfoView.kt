/*
 * Holds the views of one warning block (a container, the message text and an icon), looked up
 * after the layout is inflated. level only stores a value, ATTENTION by default; nothing in this
 * class applies it to the views.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import pass.ui.WarningLevel

/**
 * Информация о предупреждении.
 */
class WarningInfoView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Состояние важности предупреждения.
     */
    var level: WarningLevel = WarningLevel.ATTENTION

    /**
     * Inflation must stay above the view properties, which are initialized in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_warning_info,
            this,
            true
        )
    }

    /**
     * Контейнер предупреждения.
     */
    val container: ViewGroup = findViewById(R.id.containerInfoVG)

    /**
     * Текст сообщения.
     */
    val messageText: TextView = findViewById(R.id.messageTV)

    /**
     * Иконка предупреждения.
     */
    val attentionIcon: ImageView = findViewById(R.id.attentionIV)
}
