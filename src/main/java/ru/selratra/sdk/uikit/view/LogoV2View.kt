/*
 * The same logo as LogoV1View, inflating view_logo_v2 through the `layoutId` override.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet

import app.selratra.ru.selratra.R

class LogoV2View(
    context: Context,
    attrs: AttributeSet
) : LogoV1View(context, attrs) {

    override val layoutId: Int
        get() = R.layout.view_logo_v2
}
