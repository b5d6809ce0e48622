package ru.selratra.sdk.uikit.pinpad.model

import app.ui.pinpad.KeyType
import themes.Theme

/**
 * One key of the PIN pad: its id (the digit, or a negative id for a control key such as -2 for
 * erase), the text shown, its kind, whether it takes clicks and the theme it is drawn with.
 */
open class Key(
    val id: Int,
    val value: String,
    val type: KeyType,
    val isClickable: Boolean,
    val theme: Theme
)
