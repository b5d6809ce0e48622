package app.documents.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.MultiTypeAdapter
import app.screens2.VoteListBinding
import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import permissions.RxPermissions
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

/**
 * The documents tab of DocumentsTabsFragment ("documents"): pages of GET /2.0/documents under
 * pull-to-refresh, the next page loaded at the end of the list; a tap opens or downloads the
 * document (DocumentOrIndexCallback kind 0).
 */
class DocsListFragment : BaseMainFragment() {

    private lateinit var presenter: DocsListPresenter
    lateinit var binding: VoteListBinding

    /** The documents shown; ResultCallback kind 0 fills it. */
    @JvmField
    val adapter = MultiTypeAdapter(this, DocumentOrIndexCallback(this, 0))

    /**
     * Gets the app bar's remaining scroll range from ContainerTabsFragment and moves the empty
     * text and the progress bar by half of it (DocumentOrIndexCallback kind 1).
     */
    val refreshListener = DocumentOrIndexCallback(this, 1)

    override val titleView: TextView
        get() = binding.emptyData

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    fun getDocsListPresenter(): DocsListPresenter = presenter

    /** The theme the document rows take their colours and widths from. */
    fun getUiTheme(): Theme = resolveStartTheme()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        presenter = DocsListPresenter(appComponent.docsInteractorProvider.get(), appComponent.securePrefsProvider.get())
        presenter.rxPermissions = RxPermissions(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VoteListBinding.bind(inflater.inflate(R.layout.fragment_docs_list, container, false))
        return binding.root
    }

    /**
     * Wires the list (the end of the list loads the next page, ActionTask kind 1) and
     * pull-to-refresh (ActionTask kind 0), then loads the first page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.voteListRV.layoutManager = LinearLayoutManager(requireContext())
        binding.voteListRV.adapter = adapter
        com.bumptech.glide.e_2.u(binding.voteListRV, ActionTask(this, 1))
        binding.swipeRefreshLayout.setOnRefreshListener { ActionTask(this, 0).invoke() }
        presenter.attach(this)
        DocsListPresenter.reload(presenter, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /**
     * Before a page loads: 1 (first load) shows the progress bar, 3 (pull-to-refresh) leaves the
     * refresh indicator alone, 6 (next page) keeps the list as it is.
     */
    fun showLoadingState(state: Int) {
        binding.emptyData.isVisible = false
        binding.progressBar.isVisible = state == 1
    }

    /** After a page: 2 the load failed (the list stays), 3 no documents, 4 the list. */
    fun showState(state: Int) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.isVisible = false
        when (state) {
            3 -> binding.emptyData.isVisible = true
            4 -> binding.emptyData.isVisible = false
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        binding.containerScreenVG.applyBackgroundTheme(theme)
    }
}
