/*
 * Shows a news list screen with pull-to-refresh, loading on scroll, error and empty states, and a
 * selection mode in which items can be chosen and one action button is applied to them.
 * NewsPresenter is built in onAttach, attached in onActivityCreated and detached in onDestroyView;
 * it drives what is shown by calling showErrorCode and the selection callbacks. The flags
 * selectionMode, allChosen and selectingAll are shared between toggleSelectionMode,
 * updateSelectionState and updateSelectAllButtons, and callers are expected to set them before
 * calling those methods. A receiver is handed to b_2 in onCreate and handed back in onDestroy, so
 * it spans the fragment's whole lifetime rather than the view's.
 */
package news

import kotlin.Function0 as Action2
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import app.selratra.base.ErrorCodeView
import app.selratra.util.AppUtils
import app.screens2.FragmentNewsListBinding
import helpers.ScrollEndCallback
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setCompoundDrawablesIntrinsic
import r2.PromoInteractor
import listeners.ChooseCountListener
import app.documents.ui.LoadTask
import maintabs.ToolbarHolder
import broadcast.ReceiverHolder as NewsReceiverHolder
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.NewsItemListView
import ru.selratra.sdk.uikit.view.SelectingAllView
import scroll.ScrollListener
import app.secure.SecurePrefs
import t1.b_2
import profile.TaskRunner
import themes.Theme
import views.ViewUtils
import app.ui.helpers.setVisibleIf
import app.ui.list2.NewsItem2

class NewsListFragment : BaseMainFragment(), ErrorCodeView {
    override val titleResId: Int get() = R.string.news_list_title

    lateinit var newsListPresenter: NewsPresenter
    lateinit var binding: FragmentNewsListBinding

    /**
     * Read by toggleSelectionMode to decide whether item checkboxes, the choose-all panel and the
     * action button are shown, and whether swipe refresh is allowed.
     */
    @JvmField var selectionMode = false
    @JvmField var allChosen = false
    @JvmField var selectingAll = false

    /**
     * Either the toolbar's action button or the layout's own button, chosen in onActivityCreated;
     * null until then, so every later use checks for null.
     */
    @JvmField var actionButton: Button? = null

    var toolbarHolder: ToolbarHolder? = null

    val newsReceiver = NewsReceiverHolder(8)
    val newsActionHandler = NewsActionHandler(this, 1)
    val errorAction = LoadNewsAction(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id variable always holds the id of the view looked up last, so if any lookup returns
        // null, the exception below names that view. For example, a layout without emptyData fails
        // with emptyData's resource name.
        val view = inflater.inflate(R.layout.fragment_news_list, container, false)
        var id = R.id.actionSetReadAllTV
        val actionSetReadAllTV = AppUtils.findChildViewById(view, R.id.actionSetReadAllTV) as AppCompatButton?
        if (actionSetReadAllTV != null) {
            val containerScreenVG = view as RelativeLayout
            id = R.id.contentNewsItemListView
            val contentNewsItemListView =
                AppUtils.findChildViewById(view, R.id.contentNewsItemListView) as NewsItemListView?
            if (contentNewsItemListView != null) {
                id = R.id.emptyData
                val emptyData = AppUtils.findChildViewById(view, R.id.emptyData) as TextView?
                if (emptyData != null) {
                    id = R.id.globalErrorView
                    val globalErrorView = AppUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
                    if (globalErrorView != null) {
                        id = R.id.progressBar
                        val progressBar = AppUtils.findChildViewById(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.selectingAllView
                            val selectingAllView =
                                AppUtils.findChildViewById(view, R.id.selectingAllView) as SelectingAllView?
                            if (selectingAllView != null) {
                                id = R.id.swipeRefreshLayout
                                val swipeRefreshLayout =
                                    AppUtils.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                if (swipeRefreshLayout != null) {
                                    // The root RelativeLayout fills two constructor slots, as the
                                    // root and as containerScreenVG.
                                    binding = FragmentNewsListBinding(
                                        containerScreenVG,
                                        actionSetReadAllTV,
                                        containerScreenVG,
                                        contentNewsItemListView,
                                        emptyData,
                                        globalErrorView,
                                        progressBar,
                                        selectingAllView,
                                        swipeRefreshLayout
                                    )
                                    return containerScreenVG
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A toolbar holder, when set, provides the button so the action shows in the toolbar;
        // otherwise the button inside this layout is used.
        val button: AppCompatButton = if (toolbarHolder != null) {
            toolbarHolder!!.toolbar.actionButton()
        } else {
            binding.actionSetReadAllTV
        }
        actionButton = button
        // customize action selectAll button
        button.text = getString(R.string.news_action_set_as_read)
        // The choose-all panel starts hidden and is only animated in by toggleSelectionMode.
        binding.selectingAllView.containerActionChooseALLVG.visibility = View.GONE

        val recyclerView = binding.contentNewsItemListView.listView
        recyclerView.addOnScrollListener(ScrollListener(1, ScrollEndCallback(TaskRunner(6, LoadNewsAction(this, 1)))))

        // A pull resets paging first, so the LoadTask that follows starts again from the first
        // page instead of appending.
        binding.swipeRefreshLayout.setOnRefreshListener { newsListPresenter.page.reset(); LoadTask(newsListPresenter, 5, false, 1).invoke() }

        // onclick
        actionButton?.setOnClickListener(SelectModeClickListener(this, 1))

        // Attaching comes before release(), which, when the fragment is resumed, queues a LoadTask
        // on this presenter's page.
        newsListPresenter.attach(this)

        release()
    }


    override fun getDefaultAction(): () -> Unit
        = errorAction as () -> Unit

    override val titleView: TextView get() {
        return binding.emptyData
    }

    override val errorInternetConnectionView: GlobalErrorView? get() {
        return binding.globalErrorView
    }

    override val progressBar: ProgressBar get() {
        return binding.progressBar
    }

    /**
     * newsCount is read once, so the label, the second button's visibility and its listener all
     * use the same total. For example, with selectingAll set, 3 items chosen, 40 in total and 20
     * loaded, the first label is formatted with 3 and 40, and the second button is shown because
     * 40 > 20 and offers 40.
     */
    fun updateSelectAllButtons() {
        val newsCount: Int = newsListPresenter.totalCount
        binding.selectingAllView.actionChooseAllTV.setCompoundDrawablesIntrinsic(
            if (allChosen) R.drawable.ic_notification_check_on else R.drawable.ic_notification_check_off
        )
        var button1Text: String? = getString(R.string.action_choose_all)
        if (selectingAll) {
            button1Text = getString(
                R.string.action_choose_all_formatted,
                binding.contentNewsItemListView.choosing.size,
                newsCount
            )
        }
        binding.selectingAllView.actionChooseAllTV.setText(button1Text)
        binding.selectingAllView.actionChooseAllTV.setVisibility(View.VISIBLE)
        binding.selectingAllView.actionChooseAllTV
            .setOnClickListener(SelectModeClickListener(this, 0))
        binding.selectingAllView.actionChooseAll2TV
            .setVisibility(if (selectingAll && newsCount > binding.contentNewsItemListView.itemCount) View.VISIBLE else View.GONE)

        val button2Text = getString(R.string.action_choose_formatted, newsCount)
        binding.selectingAllView.actionChooseAll2TV.setText(button2Text)
        binding.selectingAllView.actionChooseAll2TV
            .setOnClickListener(ChooseCountListener(newsCount, 1, this))
    }

    fun toggleSelectionMode() {
        // Leaving selection mode always clears selectingAll, so a later entry starts with the
        // plain choose-all label.
        if (!selectionMode) {
            selectingAll = false
        }
        val adapter = binding.contentNewsItemListView.adapter
        val items = adapter.items as List<NewsItem2>
        // Every loaded item is told whether it can show a checkbox, and the whole range is rebound
        // so visible rows update at once.
        items.forEach { it.isCheckedAvailable = selectionMode }
        adapter.notifyItemRangeChanged(0, items.size)

        ViewUtils.setVisibilityAnimated(
            binding.selectingAllView.containerActionChooseALLVG,
            selectionMode, false, 200
        )

        if (selectionMode) {
            updateSelectAllButtons()
        }

        // Even in selection mode, the action button stays hidden until at least one item is
        // chosen.
        val showActionButton = selectionMode && binding.contentNewsItemListView.choosing.isNotEmpty()
        val button = actionButton
        if (button != null) {
            ViewUtils.setVisibilityAnimated(button, showActionButton, false, 200)
        }

        // Any pull in progress is stopped, and pulling is disabled while selecting so the list is
        // not reloaded under the user's choices.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.setEnabled(!selectionMode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter and preferences are created here, before onCreateView and
        // onActivityCreated use them.
        val appComponent =
            (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get() as SecurePrefs
        supportPresenter = appComponent.supportPresenter()
        newsListPresenter = NewsPresenter(appComponent.promoInteractorProvider.get() as PromoInteractor)
    }

    fun updateSelectionState() {
        // allChosen starts true and only becomes false on the first unchecked item, so an empty
        // list counts as all chosen.
        allChosen = true
        for (item in binding.contentNewsItemListView.adapter.items as List<NewsItem2>) {
            if (!item.isChecked) {
                allChosen = false
                break
            }
        }

        updateSelectAllButtons()

        val hasChosen = binding.contentNewsItemListView.choosing.isNotEmpty()
        val button = actionButton
        if (button != null) {
            ViewUtils.setVisibilityAnimated(button, hasChosen, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver's callback is replaced here with a NewsActionHandler, before the receiver
        // is passed with a filter for "action_news_details".
        newsReceiver.callback = NewsActionHandler(this, 2)
        b_2.a(BaseApp.instance)
            .b(
                newsReceiver.receiver,
                IntentFilter("action_news_details")
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hands back the same receiver given in onCreate, matching that call.
        b_2.a(BaseApp.instance)
            .d(newsReceiver.receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attach in onActivityCreated, since the views the presenter updates go away
        // with the view.
        newsListPresenter.detach()
    }

    override fun showErrorCode(errorCode: Int) {
        // Codes: 1 shows only the progress bar; 2 shows the refresh container, with null for list
        // and empty; 3 shows the empty text; 4 shows the list; 5 is like 2 with the refreshing
        // spinner on. Any other code changes nothing.
        when (errorCode) {
            1 -> updateVisibility(
                showProgressBar = true
            )

            2 -> updateVisibility(
                showSwipeRefresh = true,
                showList = null,
                showEmpty = null
            )

            3 -> updateVisibility(
                showSwipeRefresh = true,
                showEmpty = true
            )

            4 -> updateVisibility(
                showSwipeRefresh = true,
                showList = true
            )

            5 -> updateVisibility(
                showSwipeRefresh = true,
                showRefreshing = true,
                showList = null,
                showEmpty = null
            )
        }
    }

    /**
     * Each flag not passed keeps its default of false, so a call states only what should be
     * visible. showList and showEmpty accept null, which codes 2 and 5 pass to setVisibleIf.
     */
    private fun updateVisibility(
        showSwipeRefresh: Boolean = false,
        showRefreshing: Boolean = false,
        showList: Boolean? = false,
        showEmpty: Boolean? = false,
        showProgressBar: Boolean = false
    ) {
        setVisibleIf(binding.swipeRefreshLayout, showSwipeRefresh)
        binding.swipeRefreshLayout.setRefreshing(showRefreshing)
        setVisibleIf(binding.contentNewsItemListView, showList)
        setVisibleIf(binding.emptyData, showEmpty)
        setVisibleIf(binding.progressBar, showProgressBar)
    }

    override fun release() {
        super.release()
        // Only a resumed fragment queues a load on the presenter's page and hides the connection
        // error view.
        if (resumed) {
            val presenter = newsListPresenter
            presenter.page.onAvailable(LoadTask(presenter, 1, false, 1) as () -> Unit)
            errorInternetConnectionView?.visibility = View.GONE
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        val activity = activity
        if (activity != null) {
            activity.applyStatusBarTheme(theme)
        }
        // applyBackgroundTheme and applyTheme take the theme directly; list rows instead get it
        // through each item below.
        binding.containerScreenVG.applyBackgroundTheme(theme)

        binding.selectingAllView.applyTheme(theme)

        // adapter support theme
        val adapter = binding.contentNewsItemListView.adapter
        // Every item stores the theme, and the whole data set is marked changed because every
        // row's look may differ.
        for (item in adapter.items as List<NewsItem2>) {
            item.theme = theme
        }
        adapter.notifyDataSetChanged()

        // setup action button colors
        val button = actionButton
        if (button != null) {
            button.applyPrimaryButtonTheme(theme)
        }
    }
}
