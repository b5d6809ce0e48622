package presentation.quadator.details

import android.text.style.URLSpan
import android.view.View

/** A link span over the offer label's URL span that hands the tap to onClick instead of opening the url. */
class OfferLinkSpan(private val onClick: () -> Unit, span: URLSpan) : URLSpan(span.url) {
    override fun onClick(widget: View) {
        onClick()
    }
}
