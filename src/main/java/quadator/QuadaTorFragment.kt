package quadator

import adapters.QuadaTorAdapter
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.screens2.VoteListBinding
import app.selratra.base.BaseMainFragment
import app.selratra.base.EmptySessionCallback3
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.selratra.ru.selratra.presentation.app.BaseApp
import collections.SwitchCallback
import profile.TaskRunner
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

/**
 * The paid-service receipts tab of ReceiptsContainerFragment ("paid_receipts"): the list of GET
 * /2.0/paid-services under pull-to-refresh; a tap on a receipt opens its details.
 */
class QuadaTorFragment : BaseMainFragment() {

    lateinit var presenter: QuadaTorPresenter
    lateinit var binding: VoteListBinding

    /** Rows tapped go to LambdaDispatcher kind 13, which opens the receipt's details. */
    private val adapter = QuadaTorAdapter(LambdaDispatcher(13, this))

    /**
     * Gets the app bar's remaining scroll range from ContainerTabsFragment and moves the empty
     * text and the progress bar down by half of it (SwitchCallback kind 20).
     */
    val tabsController = SwitchCallback(20, this)

    override val titleView: TextView
        get() = binding.emptyData

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        presenter = QuadaTorPresenter(appComponent.profileInteractor.get(), PaidReceiptMapper(appComponent.appContext))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VoteListBinding.bind(inflater.inflate(R.layout.fragment_paid_receipts, container, false))
        return binding.root
    }

    /** Wires the list and pull-to-refresh (TaskRunner kind 15), then loads the first time. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.voteListRV.layoutManager = LinearLayoutManager(requireContext())
        binding.voteListRV.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { TaskRunner(15, this).invoke() }
        presenter.attach(this)
        showState(EmptySessionCallback3.INSTANCE)
        presenter.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    /**
     * EmptySessionCallback3 is the loading state: only the progress bar shows, or only the refresh
     * indicator while a pull-to-refresh runs. Other states change nothing.
     */
    fun showState(state: a_2) {
        if (state !== EmptySessionCallback3.INSTANCE) {
            return
        }
        binding.emptyData.isVisible = false
        binding.progressBar.isVisible = !binding.swipeRefreshLayout.isRefreshing
    }

    /** Shows the rows (receipt.PaidReceipt), or the empty text when there are none. */
    fun showReceipts(receipts: List<*>) {
        adapter.setItems(receipts)
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.isVisible = false
        binding.emptyData.isVisible = receipts.isEmpty()
    }

    /** Ends the loading state; the rows shown before stay. */
    fun showError() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.isVisible = false
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        binding.containerScreenVG.applyBackgroundTheme(theme)
        // Rows read the adapter's theme on each bind.
        adapter.themeProvider = theme
        adapter.notifyDataSetChanged()
    }
}
