/*
 * A RecyclerView that changes only how its height is measured; widths, and every height spec
 * outside the case below, reach RecyclerView unchanged.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AppFixRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Если высота задана в режиме UNSPECIFIED с ненулевым размером,
     * измеряем с нулевой высотой в том же режиме
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val isHeightDefined = MeasureSpec.getSize(heightSpec) != 0
        val isHeightMatchParent =
            MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
        // For example, UNSPECIFIED with size 600 reaches super as UNSPECIFIED 0, while EXACTLY
        // 600, AT_MOST 600 or UNSPECIFIED 0 take the else branch and pass through as given.
        if (isHeightDefined && isHeightMatchParent) {
            super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(
                    0,
                    MeasureSpec.UNSPECIFIED
                )
            )
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }
}
