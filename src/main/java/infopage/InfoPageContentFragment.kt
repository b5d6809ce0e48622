package infopage

import androidx.fragment.app.Fragment

/** One content page of the info page screen; a pull to refresh moves its presenter to state 5. */
class InfoPageContentFragment : Fragment() {
    lateinit var presenter: InfoPageContentPresenter
}
