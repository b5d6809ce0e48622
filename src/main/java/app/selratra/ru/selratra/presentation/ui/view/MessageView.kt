/*
 * Renders a colored message box. showMessage maps a type code to a MessageType, then uses that
 * type and whether the theme is a DarkTheme to choose one text color for both title and body, plus
 * a matching background drawable.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import themes.DarkTheme
import themes.Theme
import views.ViewUtils
import widgets.MessageType

class MessageView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val container: ViewGroup
    private val titleView: TextView
    private val messageView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true)
        container = findViewById(R.id.messageContainerVG)
        titleView = findViewById(R.id.messageTitleTextView)
        messageView = findViewById(R.id.messageTextView)
    }

    fun showMessage(text: String, title: String?, typeCode: String, theme: Theme) {
        // Matching is exact and case-sensitive, so any other code, such as "Warning" or an empty
        // string, falls back to INFO.
        val messageType: MessageType = when (typeCode) {
            "warning" -> MessageType.WARNING
            "danger" -> MessageType.DANGER
            "success" -> MessageType.SUCCESS
            else -> MessageType.INFO
        }
        // Every theme except DarkTheme uses the light resources in both lookups below.
        val isDarkTheme = theme is DarkTheme
        // For example, "danger" with a DarkTheme selects colorDesignSystemStatusErrorDark here and
        // background_meters_message_error_dark below.
        val colorId: Int = when (messageType) {
            MessageType.INFO ->
                if (isDarkTheme) R.color.colorDesignSystemAccentDark
                else R.color.colorDesignSystemAccent
            MessageType.WARNING ->
                if (isDarkTheme) R.color.colorDesignSystemStatusWarningDark
                else R.color.colorDesignSystemStatusWarning
            MessageType.DANGER ->
                if (isDarkTheme) R.color.colorDesignSystemStatusErrorDark
                else R.color.colorDesignSystemStatusError
            MessageType.SUCCESS ->
                if (isDarkTheme) R.color.colorDesignSystemStatusSuccessDark
                else R.color.colorDesignSystemStatusSuccess
        }
        val color: Int = context.getColor(colorId)

        // The title may be null, so it goes through ViewUtils.setTitleText instead of being
        // assigned directly; it still gets the same color as the body.
        ViewUtils.setTitleText(titleView, title)
        titleView.setTextColor(color)
        messageView.text = text
        messageView.setTextColor(color)
        // INFO uses the blue backgrounds and SUCCESS uses the green ones, alongside the accent and
        // success colors chosen above.
        val backgroundId: Int = when (messageType) {
            MessageType.INFO ->
                if (isDarkTheme) R.drawable.background_meters_message_blue_dark
                else R.drawable.background_meters_message_blue
            MessageType.WARNING ->
                if (isDarkTheme) R.drawable.background_meters_message_warning_dark
                else R.drawable.background_meters_message_warning
            MessageType.DANGER ->
                if (isDarkTheme) R.drawable.background_meters_message_error_dark
                else R.drawable.background_meters_message_error
            MessageType.SUCCESS ->
                if (isDarkTheme) R.drawable.background_meters_message_green_dark
                else R.drawable.background_meters_message_green
        }
        container.setBackgroundResource(backgroundId)
    }

    companion object {

        const val DEFAULT_FLAGS = 0

    }

}
