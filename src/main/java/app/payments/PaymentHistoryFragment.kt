/*
 * Shows one payment tab as a list: an optional message row on top, payment items below, and a
 * loading row at the end while the next page is fetched. onActivityCreated builds the list with
 * three keyed delegates and a scroll listener, then asks the presenter to load the tab's type.
 * Pull-to-refresh and the retry action repeat that load. showItems, setLoadingItemVisible and
 * refreshContent edit compositeAdapter.items directly and send matching notify calls. Theme
 * changes are copied onto the payment items before the list is redrawn.
 */
package app.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import t.j_2 as SparseArrayCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.selratra.base.BaseMainFragment
import app.selratra.base.BaseView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.databinding.FragmentPaymentHistoryTypeBinding
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.list.paging.MultiTypeAdapter as CompositeDelegateAdapter
import app.list.paging.ItemDelegate as AdapterDelegate
import adapters.ListItemDelegates
import adapters.PaymentMessageDelegate
import history.PaymentItem
import loading.LoadingItem
import app.list.paging.EndlessScrollListener
import app.list.paging.ListItem
import app.payments.TabMessage as Message
import app.ui.helpers.setMargins
import app.ui.helpers.setVisible
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.Theme

/**
 * Shows one payment tab, whose type and optional message come from the "TAB" argument.
 */
class PaymentHistoryFragment : BaseMainFragment(), BaseView {

    lateinit var binding: FragmentPaymentHistoryTypeBinding
    lateinit var presenter: PaymentHistoryPresenter

    /**
     * The tab is read from the arguments once, on first use. A missing argument or a value of
     * another type gives null, and then no load is ever started.
     */
    private val historyLazy = lazy { arguments?.getParcelable<android.os.Parcelable>("TAB") as? PaymentTab }
    val historyData: PaymentTab? get() = historyLazy.value
    private val loadingItem = LoadingItem()
    /**
     * The adapter is re-read and cast on every access, so it works only after onActivityCreated
     * has set it.
     */
    val compositeAdapter: CompositeDelegateAdapter get() = binding
        .paymentHistoryTypeRecyclerView
        .adapter as CompositeDelegateAdapter
    @JvmField var paginationListener: EndlessScrollListener? = null

    private val clearMessagesData: () -> Unit = {
        val messageIndex =
            compositeAdapter.items.indexOfFirst { return@indexOfFirst it is Message }

        if (messageIndex != -1)
            compositeAdapter.items.apply {
                removeAt(messageIndex)
                compositeAdapter.notifyItemRemoved(messageIndex)
            }

        refreshContent()
    }

    private val retryAction: () -> Unit = {
        historyData?.type?.let { presenter.loadPayments(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.securePrefsProvider.get()
        supportPresenter = component.getSupportPresenter()
        presenter = PaymentHistoryPresenter(
            component.paymentHistoryInteractorProvider.get(),
            component.userMapperProvider.get()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(binding) {
            paymentHistoryTypeRefresh.setOnRefreshListener {
                historyData?.type?.let { presenter.loadPayments(it) }
            }

            val layoutManager = LinearLayoutManager(paymentHistoryTypeRecyclerView.context)

            // PaymentTabType.valueOf throws if type is not one of its constant names. Both tab
            // types run the same PaymentTabAction with 0.
            paginationListener = EndlessScrollListener(layoutManager) {
                historyData?.type?.let { type ->
                    when (PaymentTabType.valueOf(type)) {
                        PaymentTabType.IN_PROCESSING -> PaymentTabAction(this@PaymentHistoryFragment, 0).invoke()
                        PaymentTabType.PAYMENTS_HISTORY -> PaymentTabAction(this@PaymentHistoryFragment, 0).invoke()
                    }
                }
            }

            // The !! cannot fail here, because paginationListener was assigned just above.
            paymentHistoryTypeRecyclerView.addOnScrollListener(paginationListener!!)

            paymentHistoryTypeRecyclerView.layoutManager = layoutManager

            // Keys 0, 1 and 2 map to the delegates the adapter chooses from. The message delegate
            // gets the start theme when it is created.
            val delegatesManager = SparseArrayCompat(0).apply {
                put(0, ListItemDelegates(1))
                put(1, PaymentMessageDelegate().also { it.themeProvider = resolveStartTheme() })
                put(2, ListItemDelegates(0))
            }

            paymentHistoryTypeRecyclerView.adapter = CompositeDelegateAdapter(delegatesManager)
        }

        presenter.attach(this)

        val type = historyData?.type
        if (type != null)
            presenter.loadPayments(type)
    }

    fun showItems(data: List<PaymentItem>) {
        // Payment items and their sub-items take this fragment's theme before they are shown.
        data.forEach { item ->
            item.theme = this.theme
            item.subItems.forEach {
                it.theme = this.theme
            }
        }
        setVisible(binding.paymentHistoryTypeEmptyDataContainer, false)
        setVisible(binding.paymentHistoryTypeRecyclerView, true)

        with(compositeAdapter) {
            // Old rows are cleared and reported first, and the message goes in at index 0. For
            // example, with a message and 10 items, prevSize is 1 and rows 1 to 10 are reported as
            // inserted.
            items.clear()

            notifyDataSetChanged()

            val message = historyData?.message
            if (message != null && message.text.isNotEmpty())
                addItem(message)

            val prevSize = items.size

            items.addAll(data)

            notifyItemRangeInserted(prevSize, data.size)
        }
    }

    /**
     * The progress bar and the list are toggled opposite each other, so exactly one of them is
     * visible.
     */
    fun setLoading(isLoading: Boolean) {
        setVisible(binding.paymentHistoryTypeProgressBar, isLoading)
        setVisible(binding.paymentHistoryTypeRecyclerView, !isLoading)
    }

    fun setLoadingItemVisible(isVisible: Boolean) {
        with(compositeAdapter) {
            if (isVisible)
                addItem(loadingItem)
            else {
                // The position is looked up before removal so the notify call reports where the
                // row was. If the loading row is absent, nothing changes.
                val pos = items.indexOf(loadingItem)

                if (pos != -1) {
                    items.remove(loadingItem)
                    notifyItemRangeRemoved(pos, 1)
                }
            }
        }
    }

    /**
     * Resets the list to the message row alone and shows the empty-data container below it.
     */
    fun refreshContent() {
        with(compositeAdapter) {
            items.clear()
            notifyDataSetChanged()

            var size = 0

            val message = historyData?.message
            if (message != null && message.text.isNotEmpty()) {
                addItem(message)
                // The top margin becomes 325 when a message row is shown and stays 0 otherwise.
                size += 325
            }

            with(binding) {
                paymentHistoryTypeEmptyDataContainer.visibility = View.VISIBLE

                // offset the empty-data text when the message is shown
                paymentHistoryTypeEmptyData.setMargins(top = size)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentHistoryTypeBinding.bind(inflater.inflate(R.layout.fragment_payment_history_type, container, false))
        return binding.root
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        binding.containerScreenVG.applyBackgroundTheme(theme)

        // Only top-level PaymentItem rows are re-themed here. The full redraw that follows then
        // rebinds every row.
        for (item in compositeAdapter.items) {
            if (item is PaymentItem) {
                item.theme = theme
            }
        }
        compositeAdapter.notifyDataSetChanged()
    }

    override val progressBar: ProgressBar get() = binding.paymentHistoryTypeProgressBar

    override val titleView: TextView get() = binding.paymentHistoryTypeEmptyData

    override val errorInternetConnectionView: GlobalErrorView get() = binding.innerGlobalErrorView

    /**
     * Returns retryAction, which reloads the current tab's payments only when the tab has a type.
     */
    override fun getDefaultAction(): () -> Unit = retryAction
}
