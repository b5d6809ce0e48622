/*
 * Shows the notification settings screen and keeps it in step with whether the system lets the app
 * post notifications. onAttach builds the presenter from the application's component, and
 * onCreateView looks up each view and stores them in binding. onActivityCreated then fills the UI,
 * attaches the presenter and asks it for category 1. The presenter reports back through the
 * SettingsView members, and showErrorCode turns its codes into visibility masks. onStart runs
 * refreshUi again, and onDestroyView detaches the presenter.
 */
package app.settings.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.selratra.base.BaseMainFragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.GroupsKeyValueLineListView
import app.settings.notifications.FragmentSettingsNotificationsBinding as FragmentNewsListBinding
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.MessageDialogData
import com.google.android.material.appbar.AppBarLayout
import app.ui.helpers.areNotificationsEnabled
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.InfoCardView
import themes.Theme
import app.ui.helpers.setVisibleIf
import app.settings.notifications.SettingsItemArgs as Arg
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import app.ui.list2.ConfigurableValue
import pass.ui.ContentSection

class SettingsNotificationsFragment : BaseMainFragment(), SettingsView {

    /**
     * Created in onAttach, so it exists before onActivityCreated attaches it and before
     * onDestroyView detaches it.
     */
    lateinit var presenter: SettingsPresenter

    lateinit var binding: FragmentNewsListBinding
    /**
     * Read only on first access, through ArgOrBackHandler index 0, which casts the "arg_value"
     * parcelable to Arg; if the arguments lack it, that non-null cast throws.
     */
    val argLazy = lazy(ArgOrBackHandler(this, 0))
    val titleRes: Int = R.string.settings_title

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs binding, which onCreateView has already set by this point in the fragment
        // lifecycle.
        refreshUi()
        presenter.attach(this)
        presenter.loadCategories(1)
    }

    private fun refreshUi() {
        // Uses the argument's settingsItem title when there is one; otherwise it falls back to the
        // default settings title string.
        val title = (argLazy.value as Arg).settingsItem?.title ?: getString(titleRes)
        // The top bar's action runs handler index 1, which calls onBackPressed on the activity.
        binding.appTopBarView.configure(title) { ArgOrBackHandler(this, 1).invoke() }
        // A pull to refresh asks for the same category 1 as the first load.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadCategories(1)
        }

        // With no context, notifications count as off, so the warning card shows and the rows are
        // disabled.
        val isPushEnabled = context?.areNotificationsEnabled() ?: false
        // The info card is visible only while notifications are off.
        binding.infoView.setVisibilityGoneAnimatedDefault(!isPushEnabled, !isPushEnabled)
        binding.infoView.bind(
            MessageDialogData(
                getString(R.string.info_settings_notification_title_disable),
                getString(R.string.info_settings_notification_message_disable),
                getString(R.string.info_settings_notification_action_enable),
                0
            )
        ) {
            // Opens the system notification settings page for this package, so the user can turn
            // notifications on.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        val groupsView = binding.notificationsGroupsKeyValuesView
        // Every ConfigurableValue in every ContentSection is enabled or disabled to match the push
        // state; any item of another type would fail the cast.
        groupsView.adapter.items.forEach { group ->
            (group as ContentSection).content.forEach { (it as ConfigurableValue).isEnable = isPushEnabled }
        }
        // Redraws the whole list, because the flags were changed in place.
        groupsView.adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies come from the BaseApp component, so the application must be a BaseApp.
        requireActivity().application.let {
            val appComponent = (it as BaseApp).appComponent()
            sharedPreferencesManager = appComponent.securePrefsProvider.get()
            supportPresenter = appComponent.supportPresenter()
            presenter = SettingsPresenter(appComponent.legalInteractorProvider.get())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings_notifications, container, false)
        // Holds the ID being looked up at each step, so the error can name the first view that is
        // missing.
        var missingId = R.id.appTopBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
            missingId = R.id.appTopBarView
            val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
            if (appTopBarView != null) {
                // The root must be a RelativeLayout, because it is cast to one here.
                val rootLayout = view as RelativeLayout
                missingId = R.id.contentVG
                val contentScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.contentVG)
                if (contentScroll != null) {
                    missingId = R.id.emptyData
                    val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                    if (emptyData != null) {
                        missingId = R.id.infoView
                        val infoView = ViewBindings.findChildViewById<InfoCardView>(view, R.id.infoView)
                        if (infoView != null) {
                            missingId = R.id.notificationsGroupsKeyValuesView
                            val groupsView = ViewBindings.findChildViewById<GroupsKeyValueLineListView>(
                                view,
                                R.id.notificationsGroupsKeyValuesView
                            )
                            if (groupsView != null) {
                                missingId = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    missingId = R.id.swipeRefreshLayout
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(
                                        view,
                                        R.id.swipeRefreshLayout
                                    )
                                    if (swipeRefreshLayout != null) {
                                        // Reached only when every lookup above found its view.
                                        binding = FragmentNewsListBinding(
                                            rootLayout,
                                            appTopBarView,
                                            rootLayout,
                                            contentScroll,
                                            emptyData,
                                            infoView,
                                            groupsView,
                                            progressBar,
                                            swipeRefreshLayout
                                        )
                                        return rootLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with presenter.attach in onActivityCreated.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // Running again on every start picks up changes made in the system settings page, such as
        // turning notifications on.
        refreshUi()
    }

    override fun showErrorCode(code: Int) {
        // Each code picks a mask for applyVisibility, and codes outside 1 to 5 change nothing. For
        // example, 22 (0x16) hides the content and the progress bar but shows the refresh layout
        // and the empty text.
        when (code) {
            1 -> applyVisibility(15)
            2 -> applyVisibility(22)
            3 -> applyVisibility(30)
            4 -> applyVisibility(26)
            5 -> applyVisibility(26)
            else -> {}
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        binding.appTopBarView.applyTheme(theme)
        binding.root.setBackgroundColor(theme.backgroundColor(requireContext()))
        binding.infoView.applyTheme(theme)
    }

    // a set bit hides the matching view: 1 refresh layout, 4 content, 8 empty text, 0x10 progress
    private fun applyVisibility(flag: Int) {
        // A clear bit means visible. For example, 26 (0x1A) hides only the empty text and the
        // progress bar. Bit 2 is not read here.
        val refreshVisible: Boolean = (flag and 1) == 0
        val contentVisible: Boolean = (flag and 4) == 0
        val emptyVisible: Boolean = (flag and 8) == 0
        val progressVisible: Boolean = (flag and 0x10) == 0

        binding.swipeRefreshLayout.apply {
            // Ends any running pull-to-refresh spinner before the views are shown or hidden.
            isRefreshing = false
            setVisibleIf(refreshVisible)
        }
        binding.contentScroll.setVisibleIf(contentVisible)
        binding.emptyData.setVisibleIf(emptyVisible)
        binding.progressBar.setVisibleIf(progressVisible)
    }

    /**
     * Hands the empty-data text view to the SettingsView side as its title view.
     */
    override val titleView: TextView get() {
        return binding.emptyData
    }

    override val progressBar: ProgressBar get() {
        return binding.progressBar
    }

    override val titleResId: Int get() {
        return titleRes
    }
}
