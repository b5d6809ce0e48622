/*
 * Shows a single-line key-value row with a chevron, inflated from one layout in init. Callers can
 * theme the row or override the key and value colors.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import themes.Theme

class KeyValueLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val container: ViewGroup

    val key: TextView
    val value: TextView
    val chevron: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_key_value_line, this, true)
        container = findViewById(R.id.containerKeyValueVG)
        key = findViewById(R.id.keyTV)
        value = findViewById(R.id.valueTV)
        chevron = findViewById(R.id.chevronIV)
    }

    /**
     * The key takes the primary color and the value the secondary one, the reverse of the column
     * rows.
     */
    fun applyTheme(theme: Theme) {
        val keyText = theme.primaryTextColor(context)
        key.setTextColor(keyText)
        val valueText = theme.secondaryTextColor(context)
        value.setTextColor(valueText)
        val imgTint = theme.iconTintColor(context)
        chevron.setColorFilter(imgTint)
    }

    /**
     * Takes a color resource id, which is resolved through context.getColor.
     */
    fun setKeyColor(keyActionColor: Int){
        key.setTextColor(context.getColor(keyActionColor))
    }

    /**
     * Expects hex digits without the leading '#', which is added here, so "FF0000" becomes
     * "#FF0000". An empty string keeps the current color.
     */
    fun setValueColor(hexColor: String) {
        if(hexColor.isNotEmpty()){
            value.setTextColor(Color.parseColor("#$hexColor"))
        }
    }
}
