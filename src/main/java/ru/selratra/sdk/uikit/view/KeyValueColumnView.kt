/*
 * Shows one labelled read-only value row with optional details text, a navigation chevron and an
 * error line, inflated from one layout in init. bind sets the texts, the chevron and
 * selectability, and makes the whole row clickable when an action is given. It also stores
 * optional per-theme value colors. applyTheme then colors each part, letting those stored colors
 * override the value's normal color.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.model.ThemeColor
import app.ui.helpers.setTextOrHide
import app.payments.presenter.PaymentAction
import themes.DarkTheme
import themes.Theme
import app.ui.list2.Expandable

class KeyValueColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0), Expandable {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val container: ViewGroup
    val innerContainer: ViewGroup

    val key: TextView
    val value: TextView
    val details: TextView
    val chevron: ImageView
    val error: TextView
    var valueColors: ThemeColor? = null

    val isErrorShown: Boolean
        get() = error.visibility == View.VISIBLE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_value_column, this, true)
        container = findViewById(R.id.containerKeyValueVG)
        innerContainer = findViewById(R.id.containerKeyValueInnerVG)
        key = findViewById(R.id.keyTV)
        value = findViewById(R.id.valueTV)
        details = findViewById(R.id.detailsValueTV)
        chevron = findViewById(R.id.chevronIV)
        error = findViewById(R.id.errorTV)
    }

    override fun isExpanded(): Boolean = isErrorShown

    /**
     * The row is hidden when value is empty: "" gives GONE and "100" gives VISIBLE. A
     * PaymentAction is wrapped in a lambda that invokes it.
     */
    fun setValueFromResource(keyId: Int, value: String, withArrow: Boolean = false, action: PaymentAction? = null) {
        bind(context.getString(keyId), value, withArrow, action = action?.let { a -> { a() } })
        this.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun bind(key: String?, value: String, withArrow: Boolean = false, theme: Theme? = null, themeColor: ThemeColor? = null, action: (() -> Unit)? = null) {
        this.valueColors = themeColor
        this.key.setTextOrHide(key)
        this.value.text = value
        chevron.visibility = if (withArrow) View.VISIBLE else View.GONE
        // Text is only selectable when the row is not a navigation row
        setValueTextIsSelectable(!withArrow)
        setValueDetailsTextIsSelectable(!withArrow)

        // The same handler goes on the container and on all six child views, so a tap on any part,
        // selectable text included, runs it. Without an action, the ripple, listeners and
        // background are cleared, so a reused row keeps no earlier handler.
        action?.also { onClick ->
            container.foreground = context.getDrawable(R.drawable.ripple_default)
            for (view in listOf(container, innerContainer, this.key, this.value, details, this.chevron, this.error)) {
                view.setOnClickListener { onClick() }
            }
        } ?: run {
            container.foreground = null
            for (view in listOf(container, innerContainer, this.key, this.value, details, this.chevron, this.error)) {
                view.setOnClickListener(null)
            }
            container.setBackgroundColor(context.getColor(android.R.color.transparent))
            null
        }
        // Without a theme, the colors stay as last applied, even though valueColors has already
        // been replaced above.
        theme?.also { applyTheme(it) }
    }

    fun applyTheme(theme: Theme) {
        val normalText = theme.primaryTextColor(context)
        val keyText = theme.secondaryTextColor(context)
        val hintText = theme.hintTextColor(context)
        val imgTint = theme.iconTintColor(context)

        key.setTextColor(keyText)
        value.setTextColor(normalText)
        details.setTextColor(hintText)
        // Stored value colors take precedence over the primary text color. The dark variant is
        // used under DarkTheme, and the light variant under any other theme.
        valueColors?.also { value.setTextColor(if (theme is DarkTheme) it.dark else it.light) }
        value.setHintTextColor(hintText)
        chevron.setColorFilter(imgTint)
    }

    /**
     * Takes a color int, not a resource id.
     */
    fun setValueColor(color: Int) {
        value.setTextColor(color)
    }

    fun setValueDetailsTextIsSelectable(value: Boolean) {
        details.setTextIsSelectable(value)
    }

    fun setValueTextIsSelectable(value: Boolean) {
        this.value.setTextIsSelectable(value)
    }

    /**
     * Expects a string that Color.parseColor accepts, such as "#FF0000". Anything else throws
     * IllegalArgumentException.
     */
    fun setValueColor(colorHex: String) {
        value.setTextColor(Color.parseColor(colorHex))
    }
}
