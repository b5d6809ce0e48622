/*
 * Shows one meter's type, number, icon and status. `bindData` copies an ItemValue into the four
 * views. Text colours come from the item's theme: primary for the type and secondary for the
 * number, with dark variants under DarkTheme.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.selratra.ru.selratra.R

import app.ui.list2.ItemValue

import app.ui.helpers.setTextOrHide

import themes.DarkTheme

class MeterInfoView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val typeView: TextView
    private val numberView: TextView
    private val iconView: ImageView
    private val statusView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_meter_info, this, true)

        this.typeView = findViewById(R.id.typeTextView)
        this.numberView = findViewById(R.id.numberTextView)
        this.iconView = findViewById(R.id.iconImageView)
        this.statusView = findViewById(R.id.statusTV)
    }

    companion object {
        /**
         * Declared as an extension inside the companion, so callers reach it through the
         * companion's scope or an import of it. Every bind sets a new click listener, which
         * replaces the previous one.
         */
        fun MeterInfoView.bindData(item: ItemValue) {
            val onClick: (ItemValue) -> Unit = {}
            iconView.let { view ->
                typeView.text = item.type

                val typeColor = if (item.theme is DarkTheme)
                    R.color.colorDesignSystemTextPrimaryDark
                else
                    R.color.colorDesignSystemTextPrimary
                // Resolves the colour resource to an int through the view's context before
                // applying it.
                typeView.setTextColor(typeView.context.getColor(typeColor))

                numberView.setTextOrHide(item.number)
                val numberColor = if (item.theme is DarkTheme)
                    R.color.colorDesignSystemTextSecondaryDark
                else
                    R.color.colorDesignSystemTextSecondary
                numberView.setTextColor(numberView.context.getColor(numberColor))

                view.setImageResource(item.iconResId)
                statusView.setTextOrHide(item.status)

                setOnClickListener { onClick(item) }
            }
        }
    }
}
