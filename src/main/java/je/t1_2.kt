package je

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** AppCompat's resource helper under the name R8 gave it; w hands on to AppCompatResources.getDrawable. */
object t1_2 {

    @JvmStatic
    fun w(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
