/*
 * Inflates a logo made of an image, a label image and an optional slogan into itself. `applyTheme`
 * tints the label and slogan with the theme's primary text colour. `getTransitionViews` pairs the
 * two images with fixed transition names. Subclasses choose the layout by overriding `layoutId`.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.util.Pair

import app.selratra.ru.selratra.R

import themes.Theme

open class LogoV1View : LinearLayout {

    private val logoImage: ImageView
    private val labelImage: ImageView

    /**
     * Nullable because the inflated layout may have no slogan view. In that case `applyTheme`
     * skips it.
     */
    private val sloganView: TextView?

    constructor(context: Context, attrs: AttributeSet) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // `layoutId` is an open property read during construction. LogoV2View's override works
        // here because its getter returns a constant and reads no subclass state.
        LayoutInflater.from(context).inflate(
            layoutId,
            viewGroup,
            true
        )

        this.logoImage = findViewById(R.id.logoIV)
        this.labelImage = findViewById(R.id.labelIV)
        this.sloganView = findViewById(R.id.sloganTV)
    }

    private val viewGroup: ViewGroup
        get() = this

    open val layoutId: Int
        get() = R.layout.view_logo_v1

    fun applyTheme(theme: Theme) {
        val textColor = theme.textPrimaryColor(context)

        sloganView?.setTextColor(textColor)
        labelImage.setColorFilter(textColor)
    }

    /**
     * Each image is paired with a fixed name string, in the order logo then label.
     */
    fun getTransitionViews(): List<Pair<View, String>> {
        return listOf(
            Pair<View, String>(logoImage, "logoIV"),
            Pair<View, String>(labelImage, "labelIV")
        )
    }
}
