package ru.selratra.sdk.uikit.pinpad.model

import androidx.annotation.DrawableRes
import app.ui.pinpad.KeyType
import themes.Theme

/** A PIN pad key shown as an icon (drawable) instead of text. */
class IconKey(
    id: Int,
    @DrawableRes val drawable: Int,
    isClickable: Boolean,
    theme: Theme
) : Key(id, "", KeyType.ICON, isClickable, theme)
