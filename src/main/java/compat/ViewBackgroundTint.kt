package compat

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/** ViewCompat's background tint setter under the name R8 gave it; hands on to ViewCompat.setBackgroundTintList. */
object ViewBackgroundTint {
    fun setTint(view: View, tint: ColorStateList?) {
        ViewCompat.setBackgroundTintList(view, tint)
    }
}
