/*
 * Shows a list of switchable settings for one screen argument, which holds either a settings item
 * or a notification category. onAttach builds the presenter, onCreateView binds the views by hand,
 * and onActivityCreated sets up the top bar and swipe refresh, attaches the presenter and starts
 * the first load. loadSettings picks the request from the argument and hands the presenter result
 * handlers with fixed codes. applyState turns a view state into a bitmask that setViewVisibility
 * applies, and showSettings turns the loaded items into adapter rows. Because of this order, the
 * presenter and binding must exist before onActivityCreated runs.
 */
package settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import pass.ui.MultiTypeAdapter
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData
import app.selratra.ru.selratra.fcm.getFCMToken
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import collections.SwitchCallback

import com.google.android.material.appbar.AppBarLayout

import databinding.FragmentPdfDetailsBinding

import app.ui.list2.MultiplexedCallback
import app.ui.list2.StateValue

import dispatch.ActionDispatcher

import themes.Theme

import app.ui.helpers.applyStatusBarTheme

import app.selratra.ru.selratra.presentation.app.BaseApp.Companion.appContext
import androidx.viewbinding.ViewBindings.findChildViewById

import viewbinding.FragmentPinCodeBinding

import app.ui.helpers.bindText
import app.ui.helpers.setVisibilityAnimated

import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.SettingsSwitchableListView

class SettingsDetailsFragment : BaseMainFragment(), SettingsView {

    /**
     * Assigned in onAttach, which runs before onActivityCreated and every loadSettings call that
     * use it.
     */
    lateinit var presenter: SettingsPresenter
    private lateinit var binding: FragmentPdfDetailsBinding
    override val titleResId: Int
        get() = R.string.settings_title

    // Screen argument: either a settings item or a notification category
    private val argDelegate = lazy(SettingsDetailsAction(this, 0))

    val arg: SettingsItemArgs
        get() = argDelegate.value as SettingsItemArgs

    override val errorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView

    /**
     * Kind 1 checks the connection and then reloads with state 1; it is also returned as the
     * default action below.
     */
    val pendingActions = SettingsDetailsAction(this, 1)

    override fun getDefaultAction(): () -> Unit = pendingActions as () -> Unit

    companion object {

        /**
         * Calls back with the first item whose address equals the row title, whose orgTitle equals
         * secondDescription, and whose accountTitle either occurs case-insensitively in
         * firstDescription or equals it. For example, firstDescription "No. 12345" matches
         * accountTitle "12345". A null firstDescription is searched as an empty string, and no
         * match means no callback.
         */
        fun findMatchingItem(
            data: SettingsItemsData,
            stateValue: StateValue,
            callback: (SettingsItemsData.Item) -> Unit
        ) {
            val result = data.items.find {
                val firstDescription = stateValue.firstDescription
                it.address == stateValue.title &&
                        it.orgTitle == stateValue.secondDescription &&
                        (
                                (firstDescription ?: "").contains(
                                        it.accountTitle,
                                        ignoreCase = true
                                ) ||
                                        it.accountTitle == stateValue.firstDescription
                                )
            }

            result?.let { callback(it) }
        }

        // Each set bit hides a view: 1 swipe layout, 2 refreshing, 4 content, 8 empty text, 16 progress
        fun setViewVisibility(fragment: SettingsDetailsFragment, flags: Int) {
            // Each flag is read inverted, so a clear bit means shown. For example, 47 (32+8+4+2+1)
            // hides everything except the progress bar. Bit 32 is never read, so 58 and 26 have
            // the same effect.
            val isProgressBarVisible = (flags and 0x10) == 0
            val isSwipeRefreshLayoutEnabled = (flags and 1) == 0
            val isSwipeRefreshLayoutRefreshing = (flags and 2) == 0
            val isSettingsScrollViewVisible = (flags and 4) == 0
            val isEmptyDataViewVisible = (flags and 8) == 0
            // The animation is requested only when the view is being shown; hiding passes animated
            // = false.
            fragment.binding.swipeRefreshLayout.setVisibilityAnimated(
                isSwipeRefreshLayoutEnabled,
                animated = isSwipeRefreshLayoutEnabled
            )
            fragment.binding.swipeRefreshLayout.isRefreshing = isSwipeRefreshLayoutRefreshing
            fragment.binding.contentBinding.scrollView.setVisibilityAnimated(
                isSettingsScrollViewVisible,
                animated = isSettingsScrollViewVisible
            )
            fragment.binding.emptyDataView.setVisibilityAnimated(
                isEmptyDataViewVisible,
                animated = isEmptyDataViewVisible
            )
            fragment.binding.progressBar.setVisibilityAnimated(isProgressBarVisible, animated = isProgressBarVisible)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Title precedence is item title, then the default title when there is no category, then
        // category title; a null title becomes empty. The action is kind 2, which presses back.
        binding.appTopBarView.configure(
            when {
                arg.item != null -> arg.item?.title ?: ""
                arg.category == null -> getString(titleResId)
                else -> arg.category?.title ?: ""
            },
            action = SettingsDetailsAction(this, 2) as () -> Unit
        )
        with(binding.swipeRefreshLayout) {
            // The spinner is cleared here so that only a later state change or a pull gesture
            // turns it on.
            isRefreshing = false
            setOnRefreshListener(ActionDispatcher(29, this@SettingsDetailsFragment))
        }
        // Paired with detach in onDestroyView, so each view lifetime gets one attach, followed by
        // the first load in state 1.
        presenter.attach(this)
        loadSettings(1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application component supplies the shared preferences, the support presenter and a
        // new SettingsPresenter on every attach.
        val app = requireActivity().application as BaseApp
        val appComponent = app.appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        presenter = SettingsPresenter(appComponent.legalInteractorProvider.get())
    }

    /**
     * An item takes precedence over a category. If both are null, nothing is requested and the
     * view state is not changed. The item branch requests the paper-receipt refusal setting with
     * handler codes 2 and 3, and the category branch requests notifications with codes 4 and 5.
     */
    fun loadSettings(state: Int) {
        if (arg.item != null) {
            presenter.setViewState(state)
            val interactor = presenter.settingsUseCase
            presenter.safeSubscribe(
                interactor.wrapObservable(
                    interactor.wrapCompletable(interactor.legalRepository.getSettingsRefusalOfPaperReceipts())
                ),
                SettingsResultHandler(presenter, 2),
                SettingsResultHandler(presenter, 3)
            )
        } else if (arg.category != null) {
            // Missing or non-numeric codes become -1: "12" gives 12, while "abc" or null gives -1.
            // Only the single code is sent as the list.
            val categoryCode = arg.category?.categoryCode?.toIntOrNull() ?: -1
            val code = arg.category?.code?.toIntOrNull() ?: -1
            val codes = listOf(code)
            presenter.setViewState(state)
            // A missing FCM token is sent as an empty string.
            val fcmToken = appContext().getFCMToken() ?: ""
            val interactor = presenter.settingsUseCase
            presenter.safeSubscribe(
                interactor.wrapObservable(
                    interactor.wrapCompletable(
                        interactor.legalRepository.getSettingsNotifications(fcmToken, categoryCode, codes, null)
                    )
                ),
                SettingsResultHandler(presenter, 4),
                SettingsResultHandler(presenter, 5)
            )
        }
    }

    /**
     * Looks up every required view in order and updates missingId before each lookup, so the
     * exception names the first view not found. Ids inside the content container are tracked
     * separately in missingContentId. The root must be a RelativeLayout and the content a
     * NestedScrollView, or the casts throw. The root is passed to the binding twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings_details_requestable, container, false)
        var missingId = R.id.appTopBarLayout
        if (findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout? != null) {
            missingId = R.id.appTopBarView
            val appTopBarView = findChildViewById(view, R.id.appTopBarView) as AppTopBarView?
            if (appTopBarView != null) {
                missingId = R.id.bindingContainerContentVG
                val contentView = findChildViewById<View>(view, R.id.bindingContainerContentVG)
                if (contentView != null) {
                    val scrollView = contentView as NestedScrollView
                    var missingContentId = R.id.switchableListView
                    val switchableListView =
                        findChildViewById(contentView, R.id.switchableListView) as SettingsSwitchableListView?
                    if (switchableListView != null) {
                        missingContentId = R.id.titleTV
                        val titleView = findChildViewById(contentView, R.id.titleTV) as TextView?
                        if (titleView != null) {
                            val contentBinding = FragmentPinCodeBinding(scrollView, switchableListView, titleView, 23)
                            val rootLayout = view as RelativeLayout
                            missingId = R.id.emptyData
                            val emptyDataView = findChildViewById(view, R.id.emptyData) as TextView?
                            if (emptyDataView != null) {
                                missingId = R.id.globalErrorView
                                val globalErrorView = findChildViewById(view, R.id.globalErrorView) as GlobalErrorView?
                                if (globalErrorView != null) {
                                    missingId = R.id.progressBar
                                    val progressBar = findChildViewById(view, R.id.progressBar) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.swipeRefreshLayout
                                        val swipeRefreshLayout =
                                            findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                        if (swipeRefreshLayout != null) {
                                            binding = FragmentPdfDetailsBinding(
                                                rootLayout,
                                                appTopBarView,
                                                contentBinding,
                                                rootLayout,
                                                emptyDataView,
                                                globalErrorView,
                                                progressBar,
                                                swipeRefreshLayout,
                                                7
                                            )
                                            return rootLayout
                                        }
                                    }
                                }
                            }
                            // Reached when the empty text, error view, progress bar or swipe
                            // layout is missing.
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                    // Reached when the switchable list or the title view is missing from the
                    // content container.
                    val resourceName = contentView.resources.getResourceName(missingContentId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        // Reached when the app bar layout, the top bar view or the content container is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Resulting visibility by state: 1 shows only the progress bar. 2 and 7 show the empty text
     * and set refreshing while the swipe layout is hidden. 3 shows only the swipe layout. 4, 5 and
     * 8 show the swipe layout with its content. Any other state changes nothing.
     */
    fun applyState(state: Int) {
        when (state) {
            1 -> {
                // 47 is 32+8+4+2+1, which clears only bit 16, so the progress bar alone is shown.
                setViewVisibility(this, 47)
            }
            2, 7 -> {
                // 53 is 32+16+4+1, which leaves bits 2 and 8 clear, so the spinner turns on and
                // the empty text shows.
                setViewVisibility(this, 53)
            }
            3 -> {
                // 62 is 32+16+8+4+2, which leaves only bit 1 clear.
                setViewVisibility(this, 62)
            }
            4 -> {
                setViewVisibility(this, 58)
            }
            5 -> {
                setViewVisibility(this, 58)
            }
            8 -> {
                // 26 is 16+8+2, which leaves bits 1 and 4 clear, the same as 58 because bit 32 is
                // ignored.
                setViewVisibility(this, 26)
            }
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        // Uses binding, so this must not run before onCreateView has assigned it.
        binding.contentBinding.titleView.setTextColor(theme.getPrimaryTextColor(requireContext()))
        binding.appTopBarView.applyTheme(theme)
        val bgColor = theme.getBackgroundColor(requireContext())
        binding.rootLayout.setBackgroundColor(bgColor)
    }

    /**
     * Each call builds a new adapter and replaces the previous one, so the list always reflects
     * only the latest data.
     */
    fun showSettings(value: SettingsItemsData) {
        binding.contentBinding.titleView.bindText(value.title)
        val listView = binding.contentBinding.switchableListView
        val stateValues = value.items.map { item ->
            StateValue(
                item.data.value,
                item.address,
                getString(R.string.account_number_formatted_2, item.accountTitle),
                item.orgTitle,
                null,
                theme,
                0x10
            )
        }
        // The callback holds this fragment and the full data set, so a switch event can be
        // resolved against the original items.
        val callback = MultiplexedCallback(this, 23, value)
        val adapter = MultiTypeAdapter(ArrayList(stateValues), SwitchCallback(14, callback), 9)
        listView.listView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the attach made in onActivityCreated for this view.
        presenter.detach()
    }
}
