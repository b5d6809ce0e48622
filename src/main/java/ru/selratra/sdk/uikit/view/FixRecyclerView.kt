/*
 * Measures a RecyclerView that drops the height size before normal measurement when a parent asks
 * for an unspecified height but still passes a non-zero size.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FixRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)

        val heightModeUnspecified = heightMode == MeasureSpec.UNSPECIFIED
        val heightSizeSpecified = heightSize != 0

        // An unspecified height that still carries a size is measured as fully unspecified
        if (heightModeUnspecified && heightSizeSpecified) {
            // For example, UNSPECIFIED with 500 becomes UNSPECIFIED with 0. EXACTLY and AT_MOST
            // specs, and an UNSPECIFIED spec already at 0, skip this branch and reach super
            // unchanged.
            val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

            super.onMeasure(widthSpec, measureSpec)
            return
        }

        super.onMeasure(widthSpec, heightSpec)
    }
}
