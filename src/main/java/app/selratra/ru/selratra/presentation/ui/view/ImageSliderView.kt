/*
 * Pages through images in a ViewPager whose adapter is created with this view, with a dots
 * indicator attached to the same pager. Each page selection is forwarded as a zero-based index
 * through `onSwipe`.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.selratra.ru.selratra.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ru.selratra.sdk.uikit.view.ResizingViewPager
import pass.ui.ImageSliderAdapter

class ImageSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @JvmField val adapter = ImageSliderAdapter(this)
    val pager: ResizingViewPager
    val dots: DotsIndicator
    /**
     * Only page selection is forwarded. Scroll progress and state changes are ignored.
     */
    private val pageListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
           // The listener reads `onSwipe` at call time, so a handler assigned later still receives
           // the events.
           onSwipe.invoke(position)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_slider, this, true)
        pager = findViewById(R.id.pagerVP)
        dots = findViewById(R.id.indicatorWDI)

        pager.adapter = adapter
        dots.setViewPager(pager)
        pager.addOnPageChangeListener(pageListener)
    }

    /**
     * Does nothing by default. Assign it to receive the index of the page that became selected.
     */
    var onSwipe: (Int) -> Unit = {

    }

    /**
     * Takes a URL string. No code in this class invokes it.
     */
    var onClick: (String) -> Unit = { url ->

    }

}
