/*
 * Shows the notification list in a RecyclerView and connects it to two presenters:
 * NotificationsPresenter for the list (paging through its page, read status through its use case)
 * and NotificationPresenter, which calls back into showNotification. onAttach builds both
 * presenters from the app component, onCreateView fills binding, and onActivityCreated installs
 * the adapter and listeners, then attaches both presenters before calling release. That order
 * matters because the lateinit fields are read in each later step. Three flags (selectingAll,
 * selectionMode, allChosen) hold the selection state, which applySelectionMode,
 * refreshSelectionState and updateSelectAllControls turn into the select-all bar and the mark-read
 * button.
 */
package notifications.list

import listeners.ChooseCountListener as ClickAction
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.documents.ui.LoadTask
import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.notifications.Notification
import app.selratra.ru.selratra.domain.models.notifications.NotificationItem
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.helpers.applyPrimaryButtonTheme
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setDrawables
import app.ui.list2.FeedAdapter
import app.ui.list2.MultiplexedCallback
import app.ui.list2.NotificationItem2
import app.ui.list2.ViewActionRunnable
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.material.appbar.AppBarLayout
import androidx.viewbinding.ViewBindings as CommonUtils
import app.ui.helpers.showHideAnim
import fa.NotificationListBinding
import broadcast.ReceiverHolder as Attachable
import themes.Theme
import kk.u_2.e0
import kk.u_2.f0
import dispatch.ActionDispatcher
import notificationdetails.NotificationArgs
import notificationdetails.NotificationPresenter
import notificationdetails.NotificationView2
import kotlin.Function0 as Action2
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.SelectingAllView
import t1.b_2
import vote.result.TypedPayload

class NotificationListFragment : BaseMainFragment(), NotificationsView, NotificationView2 {
    /**
     * Assigned only in onCreateView; reading it earlier, for example from onAttach, throws because
     * it is lateinit.
     */
    lateinit var binding: NotificationListBinding
    private lateinit var presenter: NotificationsPresenter
    lateinit var detailsPresenter: NotificationPresenter
    /**
     * True while rows show checkboxes; when it is false, applySelectionMode also forces
     * selectionMode to false.
     */
    @JvmField var selectingAll: Boolean = false
    /**
     * Recomputed by refreshSelectionState and used by updateSelectAllControls only to pick the
     * checked or unchecked icon.
     */
    @JvmField var allChosen: Boolean = false
    /**
     * Chooses between the formatted "selected of total" label and the plain select-all label, and
     * gates the second select-all button.
     */
    @JvmField var selectionMode: Boolean = false
    /**
     * Consumed by showNotification and reset to null at the end of every call, so one content
     * delivery is applied to at most one stored item.
     */
    @JvmField var pendingNotification: NotificationItem2? = null
    override val titleResId = R.string.notification_list_title


    /**
     * onCreate sets its callback and hands its receiver to b_2, and onDestroy hands the same
     * receiver to b_2 again, so both calls share this one holder.
     */
    private val notificationReceiver = Attachable(13)
    /**
     * The three callbacks differ only by their integer argument; a fourth NotificationCallback,
     * with 3, becomes the receiver callback in onCreate.
     */
    @JvmField val adapter =
        FeedAdapter(this, NotificationCallback(this, 0), NotificationCallback(this, 1), NotificationCallback(this, 2))

    /**
     * Every flag is nullable and defaults to false. Callers pass null where they want a flag
     * neither set nor cleared by ViewStateUpdater.
     */
    fun applyStatusAction(
        showError: Boolean? = false,
        showEmpty: Boolean? = false,
        serverError: Boolean? = false,
        connectionError: Boolean? = false,
        showContent: Boolean? = false
    ) {
        val task = ViewStateUpdater(this, showError, showEmpty, serverError, connectionError, showContent)
        try {
            // The update runs synchronously. Any Exception it throws is caught and dropped, so the
            // views keep their previous state.
            task.invoke()
        } catch (e: Exception) {
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The bar has no navigation icon and no first-action icon; its single action is the
        // NotificationActionRunner with index 1.
        binding.appTopBarView.configure(
            title = getString(titleResId),
            iconNavigation = null,
            iconFirstAction = null,
            action = NotificationActionRunner(this, 1) as () -> Unit
        )

        // The select-all bar starts hidden. applySelectionMode later animates it in or out to
        // match selectingAll.
        binding.selectingAllView.containerActionChooseALLVG.isVisible = false

        binding.contentView.adapter = adapter
        binding.contentView.layoutManager = LinearLayoutManager(requireContext())
        e_2.u(binding.contentView, NotificationActionRunner(this, 2))

        binding.swipeRefreshLayout.setOnRefreshListener(ActionDispatcher(18, this))

        binding.actionSetReadAllTV.setOnClickListener(NotificationClickListener(this, 1))
        // Both presenters must be attached before release(), because release reads presenter.page
        // and may start a load at once.
        presenter.attach(this)
        detailsPresenter.attach(this)
        release()
    }

    /**
     * For example, with selectionMode on, 3 selected, pushCount 40 and 20 loaded items, the label
     * is formatted with 3 and 40. The second button shows because 40 > 20 and is formatted with
     * 40. Once all 40 are loaded, that button is hidden.
     */
    fun updateSelectAllControls() {
        val allCount = presenter.pushCount
        val selectedCount = adapter.selectedItems.size
        val res = if (allChosen) R.drawable.ic_notification_check_on else R.drawable.ic_notification_check_off
        binding.selectingAllView.actionChooseAllTV.setDrawables(res)

        val allText = if (selectionMode) {
            getString(R.string.action_choose_all_formatted, selectedCount, allCount)
        } else {
            getString(R.string.action_choose_all)
        }
        binding.selectingAllView.actionChooseAllTV.text = allText
        binding.selectingAllView.actionChooseAllTV.isVisible = true

        // Both click listeners are replaced on every call, so the second one always captures the
        // current allCount.
        binding.selectingAllView.actionChooseAllTV.setOnClickListener(NotificationClickListener(this, 0))
        binding.selectingAllView.actionChooseAll2TV.isVisible = selectionMode && (allCount > adapter.items.size)
        binding.selectingAllView.actionChooseAll2TV.text = getString(R.string.action_choose_formatted, allCount)
        binding.selectingAllView.actionChooseAll2TV.setOnClickListener(ClickAction(allCount, 2, this))
    }

    /**
     * Syncs every row and control with selectingAll. The cast assumes every adapter item is a
     * NotificationItem2; any other type throws ClassCastException.
     */
    fun applySelectionMode() {
        if (!selectingAll) {
            selectionMode = false
        }
        val adapter = this.adapter
        adapter.items.forEach {
            (it as NotificationItem2).isCheckedAvailable = selectingAll
        }
        // Rebinds the whole range so each row shows or hides its checkbox to match the new
        // isCheckedAvailable.
        adapter.notifyItemRangeChanged(0, adapter.items.size)
        binding.selectingAllView.containerActionChooseALLVG.showHideAnim(selectingAll, false, 200L)
        if (selectingAll) {
            updateSelectAllControls()
        }
        // The mark-read button appears only while selecting and with at least one item selected.
        binding.actionSetReadAllTV.showHideAnim(selectingAll && adapter.selectedItems.isNotEmpty(), false, 200L)
        val refresh = binding.swipeRefreshLayout
        // Stops any running refresh and disables swipe-to-refresh while selecting, so a reload
        // cannot replace the items being chosen.
        refresh.isRefreshing = false
        refresh.isEnabled = !selectingAll
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate and onCreateView, so the presenters and the base class fields exist
        // by the time onActivityCreated uses them.
        val component = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = component.sharedPreferencesManagerProvider.get()
        supportPresenter = component.supportPresenter()
        presenter = NotificationsPresenter(component.notificationInteractorProvider.get())
        detailsPresenter = NotificationPresenter(component.notificationInteractorProvider.get())
    }

    fun getPresenter(): NotificationsPresenter {
        return presenter
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The callback is set before the receiver is handed over.
        notificationReceiver.callback = NotificationCallback(this, 3)
        b_2.a(BaseApp.appContext())
            .b(notificationReceiver.receiver, IntentFilter("action_notifications_details"))
    }

    /**
     * For example, 5 items with 4 checked gives allChosen = false and the unchecked icon. With no
     * items selected, the mark-read button is hidden. For an empty list, all() returns true, so
     * allChosen becomes true.
     */
    fun refreshSelectionState() {
        val allSelected = adapter.items.all { (it as NotificationItem2).isChecked }
        allChosen = allSelected
        updateSelectAllControls()
        val isAllUnselected = adapter.selectedItems.isEmpty()
        binding.actionSetReadAllTV.showHideAnim(!isAllUnselected)
    }

    // Binds the layout's views, failing with the id of the first missing one.
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // id always holds the view currently being looked up, so the exception after the nested
        // checks names the first view that was not found.
        val view = inflater.inflate(R.layout.fragment_notification_list, viewGroup, false)
        var id = R.id.actionSetReadAllTV
        val actionSetReadAllTV = CommonUtils.findChildViewById(view, R.id.actionSetReadAllTV) as AppCompatButton?
        if (actionSetReadAllTV != null) {
            id = R.id.appTopBarLayout
            if ((CommonUtils.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout?) != null) {
                id = R.id.appTopBarView
                val appTopBarView = CommonUtils.findChildViewById(view, R.id.appTopBarView) as AppTopBarView?
                if (appTopBarView != null) {
                    // The root must be a RelativeLayout; any other root type throws
                    // ClassCastException here rather than the missing-view exception.
                    val containerScreenVG = view as RelativeLayout
                    id = R.id.contentView
                    val contentView = CommonUtils.findChildViewById(view, R.id.contentView) as RecyclerView?
                    if (contentView != null) {
                        id = R.id.emptyData
                        val emptyData = CommonUtils.findChildViewById(view, R.id.emptyData) as TextView?
                        if (emptyData != null) {
                            id = R.id.globalErrorView
                            val globalErrorView =
                                CommonUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
                            if (globalErrorView != null) {
                                id = R.id.progressBar
                                val progressBar =
                                    CommonUtils.findChildViewById(view, R.id.progressBar) as ProgressBar?
                                if (progressBar != null) {
                                    id = R.id.selectingAllView
                                    val selectingAllView =
                                        CommonUtils.findChildViewById(view, R.id.selectingAllView) as SelectingAllView?
                                    if (selectingAllView != null) {
                                        id = R.id.swipeRefreshLayout
                                        val swipeRefreshLayout = CommonUtils.findChildViewById(
                                            view,
                                            R.id.swipeRefreshLayout
                                        ) as SwipeRefreshLayout?
                                        if (swipeRefreshLayout != null) {
                                            binding = NotificationListBinding(
                                                containerScreenVG,
                                                actionSetReadAllTV,
                                                appTopBarView,
                                                containerScreenVG,
                                                contentView,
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
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the same receiver that onCreate passed in, pairing the two lifecycle ends.
        b_2.a(BaseApp.appContext()).d(notificationReceiver.receiver)
    }

    /**
     * Both the list presenter and `detailsPresenter` are detached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        detailsPresenter.detach()
    }

    override fun showErrorCode(code: Int) {
        // Codes 1 to 5 each map to one view state; any other code leaves the screen unchanged.
        // Code 1 shows content only. Code 3 shows a connection error and code 4 a server error.
        // Codes 2 and 5 pass null for the flags they neither set nor clear.
        when (code) {
            1 -> {
                applyStatusAction(showContent = true)
            }
            2 -> {
                applyStatusAction(showError = true, serverError = null, connectionError = true)
            }
            3 -> {
                applyStatusAction(showError = true, connectionError = true)
            }
            4 -> {
                applyStatusAction(showError = true, serverError = true)
            }
            5 -> {
                applyStatusAction(showError = true, showEmpty = true, serverError = null, connectionError = null)
            }
        }
    }

    override fun showNotification(content: Notification) {
        // With no stored item, nothing happens except the reset below.
        pendingNotification?.let { item ->
            val id = item.id
            // If any of the four content flags is set, the push screen opens. Otherwise a details
            // screen is opened with a NotificationItem rebuilt from the stored item: read is
            // !isNew and orgId is widened to Long.
            if (content.forRequest || content.forReceipt || content.forNews || content.forMeters) {
                PushHandlingActivity.start(requireContext(), content.getPush(e0(id)))
            } else {
                BaseMainFragment.setLeftButton(
                    this,
                    TypedPayload(
                        5,
                        NotificationArgs(
                            NotificationItem(
                                item.id,
                                item.title,
                                item.description,
                                item.date,
                                !item.isNew,
                                item.orgId.toLong()
                            ), content, null, 4
                        )
                    )
                )
            }
            // Only new items get a status update, and only when f0 yields a non-null id. The
            // update runs through the list presenter's safeSubscribe with its own success and
            // result handlers.
            if (item.isNew) f0(id)?.toLong()?.let {
                val notificationsPresenter = getPresenter()
                val list = d5_2.C(it)
                val interactor = notificationsPresenter.notificationsUseCase
                notificationsPresenter.safeSubscribe(
                    interactor.wrapObservable(interactor.wrapCompletable(interactor.notificationRepository.setPushStatus(list, null))),
                    MultiplexedCallback(notificationsPresenter, 20, list),
                    NotificationResultHandler(notificationsPresenter, 1)
                )
            }
            // Runs ViewActionRunnable 6 after 500 ms, and only while the fragment still has a
            // view.
            view?.postDelayed(ViewActionRunnable(6, this), 500L)
        }
        pendingNotification = null
    }

    override fun showDone() {
    }

    /**
     * Loading starts only when the fragment is resumed. The LoadTask is handed to
     * page.onAvailable, and the global error view is hidden at the same time.
     */
    override fun release() {
        super.release()
        if (resumed) {
            val notificationsPresenter = getPresenter()
            notificationsPresenter.page.onAvailable(LoadTask(notificationsPresenter, 1, false, 2) as () -> Unit)
            errorInternetConnectionView?.visibility = View.GONE
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.applyStatusBarTheme(theme)
        binding.containerScreenVG.applyBackgroundTheme(theme)
        binding.appTopBarView.applyTheme(theme)
        binding.selectingAllView.applyTheme(theme)
        binding.actionSetReadAllTV.applyPrimaryButtonTheme(theme)
    }

    /**
     * The base fragment's titleView is the empty-state text view.
     */
    override val titleView: TextView get() {
        return binding.emptyData
    }

    override val errorInternetConnectionView: GlobalErrorView get() {
        return binding.globalErrorView
    }

    override val progressBar: ProgressBar get() {
        return binding.progressBar
    }

    /**
     * Created once with the fragment, so getDefaultAction returns the same
     * NotificationActionRunner (index 0) on every call.
     */
    private val retryListener = NotificationActionRunner(this, 0)

    override fun getDefaultAction(): () -> Unit {
        return retryListener as () -> Unit
    }
}
