/*
 * Acts as one callback type for the pass creation form and picks its behaviour by mode: 0 runs a
 * brand search on the default page, 1 applies dates chosen in the calendar dialog, and any other
 * value searches on the secondary page. Both arguments are untyped and cast per mode, so passing
 * the wrong types throws ClassCastException. Every mode returns Unit.
 */
package pass

import java.util.Date
import pass.PageLoader as PageRequest

class PassFormCallback(
    private val fragment: PassTransportCreatingFragment,
    private val mode: Int
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {

        if (mode == 0) {
            val query = p1 as String
            val isVisitor = p2 as Boolean
            // A query shorter than two characters clears the brand suggestions instead of
            // searching.
            if (query.length >= 2) {
                val presenter = fragment.presenter
                val search = if (query.isEmpty()) null else query
                val onResult = PassNotesHandler(fragment, isVisitor, 0)
                val onError = PageErrorHandler(1)
                val page = PageDefaults.defaultPage
                // For a non-visitor search, the page limit is reset to 25 before the request is
                // queued.
                if (!isVisitor) {
                    page.reset(limit = 25)
                }
                page.onAvailable(PageRequest(page, presenter, search, onResult, onError, 1) as () -> Unit)
            } else {
                fragment.binding.passTransportInfoView.passTransportInputView.showBrandSuggests(false, emptyList())
            }
        } else if(mode == 1) {
            // Either date may be null, and only non-null dates update the view, so a single-date
            // pick leaves the end date unchanged.
            val start = p1 as Date?
            val end = p2 as Date?
            start?.let {
                fragment.binding.passTransportInfoView.setDate(it)
            }
            end?.let {
                fragment.binding.passTransportInfoView.setDateEnd(it)
            }
        } else {
            val query = p1 as String
            val isVisitor = p2 as Boolean
            // Unlike mode 0, an empty query still searches; only a one-character query returns
            // early.
            if(query.isNotEmpty() && query.length < 2) return Unit
            val presenter = fragment.presenter
            val onResult = PassNotesHandler(fragment, isVisitor, 1)
            val onError = PageErrorHandler(0)
            val page = PageDefaults.secondaryPage
            if (!isVisitor) {
                page.reset(limit = 25)
            }
            page.onAvailable(PageRequest(page, presenter, query, onResult, onError, 2) as () -> Unit)
        }
        return Unit
    }
}
