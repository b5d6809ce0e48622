/*
 * Base for tabbed main-screen containers: a subclass supplies the layout, the tab list, its
 * components and a title, and this class shows each tab's fragment inside one host frame. Setup
 * runs in lifecycle order: onAttach calls initComponents and attaches the presenters, onCreateView
 * inflates the layout, onViewCreated binds the views, and onActivityCreated builds the tabs, binds
 * the organization filter and styles the toolbar. A tab selection adds, shows and hides child
 * fragments by tag, and selectTab passes a position to whichever child is visible. Theme changes
 * recolor the toolbar, filter and tabs, and the presenters are detached in onDestroy.
 */
package app.selratra.ru.selratra.presentation.ui.fragments

import app.accounts.AccountsContract
import app.accounts.AccountsViewModel
import app.accounts.OrganizationsResultHandler
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.data.repositories.TaskDispatcher
import app.selratra.ru.selratra.data.repositories.UiActionFunction
import app.selratra.ru.selratra.domain.models.Flavor
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.view.MetersAppBarView
import app.appeals.AppealsFragment
import app.selratra.base.BaseMainTabFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import app.ui.list2.DefaultValueProvider
import app.ui.list2.FilterTitle
import app.selratra.parcel.BinaryActionDispatcher
import containertabs.DisabledDragCallback
import app.selratra.parcel.FragmentActionDispatcher
import app.selratra.parcel.RunnableDispatcher
import app.selratra.parcel.SwitchClickListener
import app.selratra.parcel.SwitchTask
import app.selratra.parcel.TabSelectionListener
import app.selratra.parcel.ViewClickListener
import dialogs.showAlertDialog as showMessageDialog
import app.dispatch.ActionDispatcher
import app.dispatch.MappingFunction
import app.documents.ui.DocsListFragment
import app.ui.helpers.setMargins
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimated
import norronex.NorroNexFragment
import kotlin.jvm.internal.Ref
import marketplace.MainCategoriesFragment
import messages.showError
import meters2.MetersFragment
import news.NewsListFragment
import quadator.QuadaTorFragment
import pass.screen.PassListFragment
import app.payments.PaymentHistoryFragment
import arguments.PaymentsHistoryFragment
import app.secure.SecurePrefs
import tg.MappedObservable
import app.realestate.account.RealEstateFragment
import callbacks.ReceiptsFragment
import app.requests.ui.RequestsFragment
import app.requests.ui.RequestsEventHandler
import norronex.HistoryViewCallbacks
import callbacks.ReceiptsFunction
import app.dispatch.ActionFunction
import app.appeals.AppealsUiAction
import collections.SwitchCallback
import app.realestate.account.RealEstateScreenAction
import pass.screen.ResultHandler
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.OrganizationFilterView
import themes.DarkTheme
import themes.Theme
import app.selratra.util.AppUtils
import videocamera.VideoCameraListFragment
import app.votes.VoteListFragment

abstract class ContainerTabsFragment : BaseMainTabFragment(), AccountsContract {

    lateinit var menuStorage: MenuStorage

    lateinit var sharedPreferencesManager: SecurePrefs

    /**
     * Used in onAttach right after initComponents, so a subclass's initComponents must assign it,
     * and pushPresenter, before returning.
     */
    lateinit var organizationPresenter: AccountsViewModel

    lateinit var pushPresenter: PushPresenter

    /**
     * Each pair's first value is both the tab's text and the child fragment's tag, so titles must
     * be unique: with two equal titles, findFragmentByTag returns the first fragment and the
     * second is never added.
     */
    lateinit var tabs: List<Pair<String, Fragment>>

    lateinit var appBarLayout: AppBarLayout

    lateinit var appBarView: MetersAppBarView

    lateinit var collapsingToolbarCTL: CollapsingToolbarLayout

    lateinit var containerCoordinatorVG: CoordinatorLayout

    lateinit var containerScreenTabsVG: ViewGroup

    lateinit var containerToolbarVG2: ViewGroup

    lateinit var dividerV: View

    lateinit var logoIV2: ImageView

    lateinit var tabLayout: TabLayout

    lateinit var titleTV2: TextView

    lateinit var organizationFilterView: OrganizationFilterView

    lateinit var actionAddButton: ImageView

    /**
     * All views above are assigned in bindViews, so none can be read before onViewCreated.
     */
    lateinit var actionButton: AppCompatButton

    /** The toolbar's add button, which a hosted list uses in place of its own. */
    fun getAddButton(): ImageView = actionAddButton

    private val isExpandable: Boolean = true

    @JvmField var isToolbarExpanded: Boolean = true

    @JvmField var selectedTabIndex: Int = -1

    private val toolbarState: () -> Unit = DefaultValueProvider(6) as () -> Unit

    open fun getToolbarState(): () -> Unit = toolbarState

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // createTabs is called once per activity creation, and refreshTabs then reads the stored
        // list to build the tab strip.
        this.tabs = createTabs()
        // The listener is registered before refreshTabs adds tabs, so the tab that TabLayout
        // selects when it is added to an empty strip also reaches the listener.
        tabLayout.addOnTabSelectedListener(TabSelectionListener(0, this))
        this.refreshTabs()
        // A missing saved address becomes an empty string, so the filter title is never built from
        // null.
        var organizationName = this.sharedPreferencesManager.getPrefs().getString(
            "ORGANIZATION_ADDRESS", null
        )
        if (organizationName == null) {
            organizationName = ""
        }
        val organizationFilterTitle = FilterTitle(organizationName)
        try {
            // An exception thrown while binding is caught and ignored, so toolbar setup below
            // still runs.
            organizationFilterView.bind(organizationFilterTitle, FragmentActionDispatcher(this, 0) as (FilterTitle) -> Unit)
        } catch (e: Exception) {
        }

        // Toolbar setup touches the fragment's context and views, so it is skipped when the
        // fragment is no longer added.
        if (isAdded) {
            try {
                this.updateToolbar()
                appBarView.post(ViewClickListener(0, this))
            } catch (e: Exception) {
            }
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // initComponents must run before anything reads the presenters, since they are lateinit
        // and are used just below.
        initComponents()
        // The organization flow runs only for expandable containers; pushPresenter is attached in
        // every case.
        if (isExpandable()) {
            this.organizationPresenter.attach(this)
            val presenter = this.organizationPresenter
            // Shows the saved organization address, otherwise loads the personal accounts
            val organizationAddress = presenter.sessionRepository.getOrganizationAddress()
            if (organizationAddress.isNotEmpty()) {
                val view = presenter.getView()
                if (view != null) {
                    // The cast assumes the presenter's attached view is this container, which the
                    // attach call above guarantees.
                    val fragment = view as ContainerTabsFragment
                    val organizationFilterTitle = FilterTitle(organizationAddress)
                    try {
                        fragment.organizationFilterView.bind(
                            organizationFilterTitle,
                            FragmentActionDispatcher(fragment, 0) as (FilterTitle) -> Unit
                        )
                    } catch (e: Exception) {
                    }
                }
            } else {
                val accountsRepository = presenter.accountsUseCase
                val personalAccounts = accountsRepository.wrapObservable(
                    accountsRepository.wrapCompletable(accountsRepository.menuRepository.getPersonalAccounts())
                )
                // The personal-accounts request is wrapped and mapped, then subscribed with two
                // handlers bound to the presenter.
                presenter.safeSubscribe(
                    MappedObservable(personalAccounts, TaskDispatcher(24, UiActionFunction(12)), 1),
                    OrganizationsResultHandler(presenter, 0),
                    OrganizationsResultHandler(presenter, 1)
                )
            }
        }
        pushPresenter.attach(this)
    }

    abstract fun getTitleResId(): Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The id returned by getTitleResId is inflated as this container's layout, without
        // attaching it to the parent.
        return inflater.inflate(getTitleResId(), container, false)
    }

    fun selectTab(position: Int) {
        // The target is the first visible child fragment; with none visible, or a type not listed
        // below, the position is dropped.
        val currentFragment = childFragmentManager.fragments.firstOrNull { it.isVisible }
        when (currentFragment) {
            is MetersFragment -> {
                currentFragment.refreshListener.invoke(position)
            }
            is NorroNexFragment -> {
                HistoryViewCallbacks(currentFragment, 0).invoke(position)
            }
            is ReceiptsFragment -> {
                ReceiptsFunction(currentFragment, 1).invoke(position)
            }
            is QuadaTorFragment -> {
                currentFragment.tabsController.invoke(position)
            }
            is PaymentHistoryFragment -> {
                ActionFunction(10, currentFragment).invoke(position)
            }
            is AppealsFragment -> {
                AppealsUiAction(currentFragment, 1).invoke(position)
            }
            is RequestsFragment -> {
                RequestsEventHandler(currentFragment, 0).invoke(position)
            }
            is MainCategoriesFragment -> {
                SwitchCallback(18, currentFragment).invoke(position)
            }
            is VoteListFragment -> {
                currentFragment.pageLoader.invoke(position)
            }
            is NewsListFragment -> {
                currentFragment.newsActionHandler.invoke(position)
            }
            is DocsListFragment -> {
                currentFragment.refreshListener.invoke(position)
            }
            is RealEstateFragment -> {
                RealEstateScreenAction(currentFragment, 0).invoke(position)
            }
            is VideoCameraListFragment -> {
                currentFragment.retryAction.invoke(position)
            }
            is PassListFragment -> {
                ResultHandler(currentFragment, 2).invoke(position)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Both presenters attached in onAttach are detached here, at the end of the fragment's
        // life.
        organizationPresenter.detach()
        pushPresenter.detach()
    }

    fun updateToolbar() {
        // The app bar starts expanded only when the container is expandable.
        appBarLayout.setExpanded(isExpandable())

        // A non-expandable container shows a back icon with a margin of -12 instead of the logo at
        // margin 0, and only then gets a click listener on the logo.
        val logoResId = if (isExpandable()) R.drawable.ic_logo else R.drawable.ic_toolbar_back
        val logoImage = logoIV2
        logoImage.setImageResource(logoResId)

        val logoPadding = if (isExpandable()) 0 else -12
        logoImage.setMargins(logoPadding)

        if (!isExpandable()) {
            logoImage.post(RunnableDispatcher(this, 0, logoImage))
            logoImage.setOnClickListener(SwitchClickListener(0, this))
        }

        withWhiteLabels(FragmentActionDispatcher(this, 1) as (Flavor) -> Unit)

        // A new behavior replaces the old one on each call, so scrollEnabled always matches the
        // current isExpandable result and dragging the app bar goes through DisabledDragCallback.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = DisableAppBarLayoutBehavior().apply {
            setDragCallback(DisabledDragCallback())
            scrollEnabled = isExpandable()
        }
    }

    fun onTabSelected(tabItem: Pair<String, Fragment>) {
        val selectedItem = tabItem.second
        val selectedItemTag = tabItem.first
        // A tab added by an earlier pending commit (refreshTabs runs twice on creation) is found, not added again.
        childFragmentManager.executePendingTransactions()
        // Only one child is visible at a time, because every switch hides the previous one before
        // showing the next.
        val currentItem = childFragmentManager.fragments.firstOrNull { it.isVisible }
        val existingItem = childFragmentManager.findFragmentByTag(selectedItemTag)
        // Reselecting the fragment already shown does nothing, not even onFragmentSelected.
        if (currentItem != null && existingItem != null && currentItem == existingItem) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Example: with A shown and B never added, one transaction adds B (visible by default) and
        // hides A; selecting A later finds it by tag, hides B and shows A.
        if (existingItem == null) {
            fragmentTransaction.add(R.id.containerHostFrameLayout, selectedItem, selectedItemTag)
        }
        if (currentItem != null) {
            fragmentTransaction.hide(currentItem)
        }
        if (existingItem != null) {
            fragmentTransaction.show(existingItem)
        }
        // commit is asynchronous, so onFragmentSelected below can run before the child manager
        // reflects the switch.
        fragmentTransaction.commit()
        onFragmentSelected(selectedItem)
    }

    fun refreshTabs() {
        // The strip is rebuilt from scratch; with one tab the tab is still added, but the strip is
        // GONE, so only two or more tabs are visible.
        tabLayout.removeAllTabs()
        tabLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE

        val titles = tabs.map { it.first }
        for (title in titles) {
            val newTab = tabLayout.newTab()
            newTab.setText(title)
            tabLayout.addTab(newTab)
        }
    }

    /**
     * Hook called after each tab switch and from release; empty by default.
     */
    open fun onFragmentSelected(fragment: Fragment) {
    }

    open fun applyTabColors(theme: Theme) {
        theme.getColorIndicator(requireContext())
        theme.getColorPrimary(requireContext())
        theme.getColorBackgroundToolbar(requireContext())
        val colorTextToolbar = theme.getColorTextToolbar(requireContext())
        val utilityTintPrimary = theme.getUtilityTintPrimary(requireContext())
        theme.getColorBackgroundPrimary(requireContext())
        // Unselected tab text uses utilityTintPrimary, and selected text uses the toolbar text
        // color, except in PaymentsHistoryFragment.
        tabLayout.applyBackgroundTheme(theme)

        // Shared with the white-label callback, which may change it
        val selectedColor = Ref.IntRef()
        selectedColor.element = requireContext().getColor(R.color.colorDesignSystemTextPrimaryDark)
        withWhiteLabels(ActionDispatcher(selectedColor, 2, this) as (Flavor) -> Unit)

        val selectedTextColor = if (this is PaymentsHistoryFragment) {
            selectedColor.element
        } else {
            colorTextToolbar
        }

        tabLayout.setTabTextColors(utilityTintPrimary, selectedTextColor)

        // The indicator color comes from a resource picked by whether the theme is DarkTheme, not
        // from the theme's own indicator color.
        val indicatorColor = if (theme is DarkTheme) {
            R.color.colorAppTabIndicatorDark
        } else {
            R.color.colorAppTabIndicator
        }
        tabLayout.setSelectedTabIndicatorColor(requireContext().getColor(indicatorColor))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view must be bound here, before onActivityCreated reads tabLayout and the filter
        // view.
        bindViews(view)
    }

    final override fun goToLoginScreen() {
        // Order matters: the device is unregistered and notifications are cleared before prefs are
        // wiped, then the login screen opens and the current activity finishes so back navigation
        // cannot return here.
        pushPresenter.deviceRemovingSilent()
        AppUtils.cancelNotifications()
        sharedPreferencesManager.clear2()
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        requireActivity().finish()
    }

    override fun release() {
        super.release()
        // The title goes to MainActivity only when that is the host; a null title leaves every
        // title view unchanged.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            getTitle()?.let { mainActivity.setTitle(it) }
        }

        getTitle()?.let {
            appBarView.setTitle(it)
            titleTV2.text = it
        }

        // When the container is active again, the visible child is announced through
        // onFragmentSelected as if it had just been selected.
        if (isActive) {
            childFragmentManager.fragments.firstOrNull { it.isVisible }?.let { onFragmentSelected(it) }
        }
    }

    override fun onThemeApplied(theme: Theme) {
        activity?.let { it.applyStatusBarTheme(theme) }
        theme.getColorIndicator(requireContext())
        theme.getColorPrimary(requireContext())
        val colorBackground = theme.getColorBackgroundToolbar(requireContext())
        theme.getColorTextToolbar(requireContext())
        theme.getUtilityTintPrimary(requireContext())
        theme.getColorBackgroundPrimary(requireContext())
        // The same theme background goes to every layer from the outer screen container down to
        // the tab strip, so no layer shows a stale color.
        listOf(containerScreenTabsVG, containerCoordinatorVG, collapsingToolbarCTL, containerToolbarVG2, appBarLayout, tabLayout)
            .forEach { it.applyBackgroundTheme(theme) }
        // The scrim uses the toolbar background so the collapsed toolbar matches the expanded one.
        collapsingToolbarCTL.setContentScrimColor(colorBackground)

        val metersAppBarView = appBarView
        // The app bar's inner views are found by id and colored from the app bar's own context.
        metersAppBarView.findViewById<View>(R.id.containerAppBarVG).setBackgroundColor(theme.getColorBackgroundToolbar(metersAppBarView.context))
        metersAppBarView.findViewById<TextView>(R.id.titleTV).setTextColor(theme.getColorTextToolbar(metersAppBarView.context))

        val filterView = organizationFilterView
        filterView.containerView.setBackgroundColor(theme.getColorBackgroundFilter(filterView.context))
        filterView.selectedItemView.setTextColor(theme.getColorTextToolbar(filterView.context))
        // The filter's indicator button is themed in a posted runnable, so it runs after the
        // current layout pass.
        filterView.indicatorButton.post(RunnableDispatcher(filterView, 12, theme))

        applyFragmentTextTheme(titleTV2)
        // Tab colors come last, after the tab strip's background has been set in the loop above.
        applyTabColors(theme)
        dividerV.setBackgroundColor(theme.getColorDivider(requireContext()))
    }

    /**
     * Container screens have no options menu: the id is 0 and hasMenu is false.
     */
    fun getMenuResId(): Int {
        return 0
    }

    fun hasMenu(): Boolean {
        return false
    }

    fun setToolbarVisibility(isVisible: Boolean) {
        // Only the toolbar container animates; a visible MetersFragment is also told so that it
        // can adjust its own layout.
        containerToolbarVG2.setVisibilityGoneAnimated(isVisible)
        childFragmentManager.fragments.firstOrNull { it.isVisible }
            ?.let { if (it is MetersFragment) it.clickListener.onToolbarVisibilityChanged(isVisible) }
    }

    /**
     * Open so that a subclass with extra views can bind them, but it must still call this to
     * assign the lateinit fields.
     */
    open fun bindViews(view: View) {
        appBarLayout = view.findViewById(R.id.appBarLayout)
        appBarView = view.findViewById(R.id.appBarView)
        collapsingToolbarCTL = view.findViewById(R.id.collapsingToolbarCTL)
        containerCoordinatorVG = view.findViewById(R.id.containerCoordinatorVG)
        containerScreenTabsVG = view.findViewById(R.id.containerScreenTabsVG)
        containerToolbarVG2 = view.findViewById(R.id.containerToolbarVG2)
        dividerV = view.findViewById(R.id.dividerV)
        logoIV2 = view.findViewById(R.id.logoIV2)
        tabLayout = view.findViewById(R.id.tabLayout)
        titleTV2 = view.findViewById(R.id.titleTV2)
        organizationFilterView = view.findViewById(R.id.organizationFilterView)
        actionAddButton = view.findViewById(R.id.actionAddButton)
        actionButton = view.findViewById(R.id.actionButton)
    }

    override fun showErrorInternetConnection() {
        // A subclass that supplies a GlobalErrorView gets a themed, animated network error with a
        // retry task; otherwise a plain error message is shown.
        val errorView = getGlobalErrorView()
        if (errorView != null) {
            errorView.applyTheme(resolveStartTheme())
            errorView.setVisibilityGoneAnimated(true)
            errorView.showNetworkError(SwitchTask(errorView, 0, this) as () -> Unit)
            return
        }
        showError(R.string.internet_error)
    }

    final override fun showMessage(
        title: String?,
        message: String,
        negativeButtonText: String,
        negativeAction: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveAction: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissAction: ((DialogInterface) -> Unit)?
    ) {
        val currentActivity = activity
        // No dialog is shown when the fragment has no activity or the activity is finishing, so
        // the call is silently dropped.
        if (currentActivity != null && !currentActivity.isFinishing) {
            val theme = this.theme
            val resolvedDismissAction = dismissAction ?: MappingFunction(5) as (DialogInterface) -> Unit
            // An empty negative text becomes null, and a null positive text falls back to the
            // clear_ok string, so every dialog has at least a positive button.
            val resolvedNegativeText = negativeButtonText.ifEmpty { null }
            // Missing listeners are replaced with default dispatchers, so the dialog call never
            // gets a null action.
            val resolvedNegativeAction = negativeAction ?: BinaryActionDispatcher(0) as (DialogInterface, Int) -> Unit
            val resolvedPositiveText = positiveButtonText ?: getString(R.string.clear_ok)
            currentActivity.showMessageDialog(
                title,
                message,
                theme,
                cancelable,
                resolvedDismissAction,
                resolvedNegativeText,
                resolvedNegativeAction,
                positiveText = resolvedPositiveText,
                positiveListener = positiveAction ?: BinaryActionDispatcher(1) as (DialogInterface, Int) -> Unit
            )
        }
    }

    final override fun showMessage(
        title: String?,
        messageResId: Int,
        negativeButtonText: String,
        negativeAction: ((DialogInterface, Int) -> Unit)?,
        positiveButtonText: String?,
        positiveAction: ((DialogInterface, Int) -> Unit)?,
        cancelable: Boolean,
        dismissAction: ((DialogInterface) -> Unit)?
    ) {
        // Resolves the string resource and delegates to the String overload, which applies the
        // same defaults and checks.
        showMessage(title, getString(messageResId), negativeButtonText, negativeAction, positiveButtonText, positiveAction, cancelable, dismissAction)
    }

    /**
     * App bar behavior whose scrolling can be switched off: when scrollEnabled is false, nested
     * scrolls neither start nor pre-scroll the bar, so it stays where updateToolbar set it.
     */
    class DisableAppBarLayoutBehavior : AppBarLayout.Behavior() {
        // Nothing to do when nested scrolling stops
        override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View) {
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            appBarLayout: AppBarLayout,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
        ) {
            if (scrollEnabled) {
                super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type)
            }
        }

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
        ): Boolean {
            // Short-circuits, so the base behavior is never asked when scrolling is disabled.
            return scrollEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type)
        }

        var scrollEnabled: Boolean = true
    }

    /**
     * Returns pairs of tab title and fragment; the titles become the fragment tags used by
     * onTabSelected.
     */
    abstract fun createTabs(): ArrayList<Pair<String, Fragment>>

    /**
     * Runs first in onAttach and must assign the lateinit dependencies used there.
     */
    abstract fun initComponents()

    /**
     * The title is shown in the host activity and both toolbar title views; null leaves them
     * unchanged.
     */
    abstract fun getTitle(): String?

    open fun isExpandable(): Boolean {
        return isExpandable
    }

    /**
     * Null by default, which makes showErrorInternetConnection fall back to a plain error message.
     */
    open fun getGlobalErrorView(): GlobalErrorView? {
        return null
    }

    /**
     * Required by AccountsContract; error codes are not shown by the container itself.
     */
    override fun showErrorCode(code: Int) {
    }
}
