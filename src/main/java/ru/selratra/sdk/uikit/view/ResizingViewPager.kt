/*
 * Makes a ViewPager take its height from one chosen view instead of from its own height spec. When
 * measureTarget is set, the pager measures that view with the given width and an unbounded height,
 * then measures itself again at exactly that height. With no target, normal ViewPager measuring
 * applies. For example, a target that measures 240 px tall makes the pager exactly 240 px tall.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.max

class ResizingViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    var measureTarget: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measureTarget?.let { view ->
            view.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val height = max(0, view.measuredHeight)

            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
    }
}
