/*
 * Provides an avatar by inflating a layout with a container, an initials label and an icon, and
 * exposing these as fields. Callers set the initials, the icon and their visibility directly.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class AvatarView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    /**
     * The fields are JvmField, so Java callers read them directly without getters.
     */
    @JvmField val containerAvatar: ViewGroup
    @JvmField val initialsText: TextView
    @JvmField val iconView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this, true)
        containerAvatar = findViewById(R.id.containerAvatarVG)
        initialsText = findViewById(R.id.initialsTV)
        iconView = findViewById(R.id.iconIV)
    }
}
