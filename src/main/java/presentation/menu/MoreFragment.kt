/*
 * Builds the more-menu screen. It has four fixed setting rows (support, profiles, settings,
 * notifications), a list of extra tabs read from the menu storage, a version label, badges and
 * theming. Lifecycle order matters. onAttach builds the presenters from the application component,
 * and onCreate picks the theme. onCreateView fills the lateinit binding, so anything that reads
 * binding earlier throws. onActivityCreated then configures the views, attaches the presenters and
 * registers badge receivers, and onDestroyView detaches them all. Badge updates come back through
 * onSelected, and theme changes come back through onThemeApplied; both write into the same stored
 * otherTabs list and the adapter.
 */
package presentation.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accounts.MainView
import app.dispatch.BadgesPresenter
import app.selratra.base.BaseMainFragment
import app.selratra.parcel.SwitchClickListener
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.data.local.models.MenuItem
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.view.SettingItemView
import app.ui.listener.ActionListener
import databinding.FragmentMoreBinding
import app.ui.helpers.bindText
import app.ui.helpers.setTintColor
import app.ui.helpers.setVisible
import kotlin.jvm.internal.Ref
import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import support.SupportPresenter
import support.SupportView2
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import videocamera.CameraPresenter

class MoreFragment : BaseMainFragment(), MenuView, SupportView2, ActionListener,
    MainView {

    lateinit var morePresenter: MenuViewModel

    lateinit var badgePresenter: BadgesPresenter

    lateinit var techSupportPresenter: SupportPresenter

    lateinit var videoCameraListPresenter: CameraPresenter
    lateinit var binding: FragmentMoreBinding
    override val titleResId = R.string.more_title


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
        // MenuViewModel wraps the same menu storage instance whose otherTabs list is read later by
        // onActivityCreated and onSelected.
        morePresenter = MenuViewModel(appComponent.menuStorageProvider.get())
        badgePresenter = appComponent.badgePresenter()
        techSupportPresenter = SupportPresenter(appComponent.techSupportInteractorProvider.get())
        videoCameraListPresenter = CameraPresenter(appComponent.videoCameraInteractorProvider.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to LightTheme unless the host is a BaseThemeActivity whose startTheme is a
        // Theme; every later "theme as Theme" cast relies on this assignment.
        var themeCard: Theme = LightTheme()
        val activity = requireActivity()
        if (activity is BaseThemeActivity) {
            val startTheme = activity.startTheme
            if (startTheme is Theme) {
                themeCard = startTheme
            }
        }
        theme = themeCard
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_more, container, false)

        // Each required child is looked up in turn and id is advanced before each lookup, so on
        // the first failure id names the missing view. containerContentVG is only checked for
        // presence and is not stored in the binding.
        var id = R.id.containerContentVG
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = R.id.containerScreenVG
            val containerScreen = ViewBindings.findChildViewById<NestedScrollView>(view, id)
            if (containerScreen != null) {
                id = R.id.globalErrorV2View
                val globalErrorV2View = ViewBindings.findChildViewById<GlobalErrorV2View>(view, id)
                if (globalErrorV2View != null) {
                    id = R.id.notificationsSettingItemView
                    val notificationsSettingItemView = ViewBindings.findChildViewById<SettingItemView>(view, id)
                    if (notificationsSettingItemView != null) {
                        id = R.id.otherTabsRecyclerView
                        val otherTabsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (otherTabsRecyclerView != null) {
                            id = R.id.profileSettingItemView
                            val profileSettingItemView = ViewBindings.findChildViewById<SettingItemView>(view, id)
                            if (profileSettingItemView != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                                if (progressBar != null) {
                                    id = R.id.settingsSettingItemView
                                    val settingsSettingItemView =
                                        ViewBindings.findChildViewById<SettingItemView>(view, id)
                                    if (settingsSettingItemView != null) {
                                        id = R.id.supportSettingItemView
                                        val supportSettingItemView =
                                            ViewBindings.findChildViewById<SettingItemView>(view, id)
                                        if (supportSettingItemView != null) {
                                            id = R.id.versionTV
                                            val versionTV = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (versionTV != null) {
                                                // The root is cast to RelativeLayout; a layout with
                                                // another root type throws ClassCastException here.
                                                binding = FragmentMoreBinding(
                                                    view as RelativeLayout,
                                                    containerScreen,
                                                    globalErrorV2View,
                                                    notificationsSettingItemView,
                                                    otherTabsRecyclerView,
                                                    profileSettingItemView,
                                                    progressBar,
                                                    settingsSettingItemView,
                                                    supportSettingItemView,
                                                    versionTV
                                                )
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into a
        // readable name for the exception message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must be a MenuAdapter, because showOtherTabs and onThemeApplied cast it back
        // to that type.
        binding.otherTabsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = MenuAdapter(MenuItemClickHandler(this@MoreFragment, 0))
        }
        // The four fixed rows are configured the same way: title, icon, accent tint chosen by
        // whether the theme is DarkTheme, a cleared badge and a click action. Each row passes a
        // different integer to MenuActionSupplier: support 0, settings 1, notifications 2,
        // profiles 3.
        with(binding.supportSettingItemView) {
            with(this as SettingItemView) {
                titleView.bindText(getString(R.string.more_tech_support))
                iconView.setImageResource(R.drawable.ic_menu_support_24)
                iconView.setTintColor(
                    if (theme is DarkTheme) R.color.colorDesignSystemAccentDark else R.color.colorDesignSystemAccent
                )
                setBadge(null)
                container.setOnClickListener {
                    MenuActionSupplier(this@MoreFragment, 0).invoke()
                }
                applyTheme(theme as Theme)
            }
        }

        with(binding.profileSettingItemView) {
            with(this as SettingItemView) {
                titleView.bindText(getString(R.string.more_profiles))
                iconView.setImageResource(R.drawable.ic_menu_profile_24)
                iconView.setTintColor(
                    if (theme is DarkTheme) R.color.colorDesignSystemAccentDark else R.color.colorDesignSystemAccent
                )
                setBadge(null)
                // The cast requires the fragment's context to be a MainActivity, otherwise the
                // click throws ClassCastException; openMainScreen runs before the menu action.
                container.setOnClickListener {
                    (requireContext() as MainActivity).openMainScreen()
                    MenuActionSupplier(this@MoreFragment, 3).invoke()
                }
                applyTheme(theme as Theme)
            }
        }
        with(binding.settingsSettingItemView) {
            with(this as SettingItemView) {
                titleView.bindText(getString(R.string.title_settings))
                iconView.setImageResource(R.drawable.ic_menu_settings_24)
                iconView.setTintColor(
                    if (theme is DarkTheme) R.color.colorDesignSystemAccentDark else R.color.colorDesignSystemAccent
                )
                setBadge(null)
                container.setOnClickListener {
                    MenuActionSupplier(this@MoreFragment, 1).invoke()
                }
                applyTheme(theme as Theme)
            }
        }
        with(binding.notificationsSettingItemView) {
            with(this as SettingItemView) {
                titleView.bindText(getString(R.string.title_notifications))
                iconView.setImageResource(R.drawable.ic_menu_notifications_24)
                iconView.setTintColor(
                    if (theme is DarkTheme) R.color.colorDesignSystemAccentDark else R.color.colorDesignSystemAccent
                )
                setBadge(null)
                container.setOnClickListener {
                    (requireContext() as MainActivity).openMainScreen()
                    MenuActionSupplier(this@MoreFragment, 2).invoke()
                }
                applyTheme(theme as Theme)
            }
        }


        binding.versionTV.text = getString(R.string.version_app_formatted, "2.7.3")

        // Switching the server is only offered when the configured host is the staging one
        val allowSwitchUrl = "https://api.mobile.pc.example".equals(
            "https://staging.api.mobile.pc.example",
            ignoreCase = false
        )
        if (allowSwitchUrl) {
            binding.versionTV.setOnClickListener(SwitchClickListener(14, this))
        }

        // After attach, morePresenter.getView() returns this fragment, so the casts below to
        // MoreFragment? succeed; if it returned null, each safe-call block would be skipped.
        techSupportPresenter.attach(this)
        morePresenter.attach(this)
        val tabs = morePresenter.menuStorage.otherTabs
        // An empty otherTabs list hides the RecyclerView entirely; otherwise it is shown and
        // filled via showOtherTabs.
        if (tabs.isEmpty()) {
            (morePresenter.getView() as MoreFragment?)?.apply {
                binding.otherTabsRecyclerView.visibility = View.GONE
            }
        } else {
            (morePresenter.getView() as MoreFragment?)?.apply {
                binding.otherTabsRecyclerView.visibility = View.VISIBLE
            }
            (morePresenter.getView() as MoreFragment?)?.showOtherTabs(tabs)
        }
        // Receivers are registered only after the binding and adapter exist, because onSelected
        // writes into both.
        badgePresenter.registerReceivers(this)
    }

    /**
     * Stamps the fragment's current theme on every item before handing the list to the adapter, so
     * rows render with matching colors.
     */
    fun showOtherTabs(otherTabs: List<MenuItem>) {
        otherTabs.forEach { menuItem -> menuItem.theme = theme }
        (binding.otherTabsRecyclerView.adapter as MenuAdapter).setItems(otherTabs)
    }

    override fun onStart() {
        super.onStart()
        // Badges are reloaded on every start, not just the first one.
        badgePresenter.loadBadges()
        val ref = Ref.BooleanRef().apply { element = false }
        runWhenInternetAvailable {
            ref.element = true
        }
    }


    /**
     * finish() removes the current activity, so the new MainActivity is not stacked on top of it.
     */
    override fun openMainScreen() {
        startActivity(Intent(context, MainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * The id "notifications" updates the fixed row's badge directly; any other id is looked up
     * among the stored extra tabs.
     */
    override fun onSelected(menuItemId: String, count: String?) {
        if (menuItemId == "notifications") {
            binding.notificationsSettingItemView.setBadge(count)
            return
        } else {
            // ищем в сохраненной менюшке записи и перезаписываем метку в нужной
            val tabs = morePresenter.menuStorage.otherTabs
            // For tabs with ids a and b, id "b" gives index 1, so the badge is written and the
            // list is re-pushed; an unknown id gives -1, which fails the range check and is
            // ignored.
            val index = tabs.indexOfFirst { it.id == menuItemId  }
            if (index in 0..tabs.lastIndex) {
                tabs[index].badge = count
                showOtherTabs(tabs)
            }
        }
    }

    /**
     * Reads the binding, so it is usable only between onCreateView and view destruction.
     */
    override val errorView get() = binding.globalErrorV2View

    /**
     * All four presenters are detached before super.onDestroyView, while the fragment still has
     * its view.
     */
    override fun onDestroyView() {
        techSupportPresenter.detach()
        morePresenter.detach()
        badgePresenter.detach()
        videoCameraListPresenter.detach()
        super.onDestroyView()
    }

    /**
     * Re-themes the background, version text and four fixed rows, then writes the new theme into
     * every adapter item. notifyDataSetChanged rebinds all rows, because item fields changed in
     * place and the adapter has no other signal.
     */
    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        binding.containerScreen.applyBackgroundTheme(this.theme)
        applyTextThemeFromFragment(binding.versionTV)
        (binding.settingsSettingItemView as SettingItemView).applyTheme(theme)
        (binding.profileSettingItemView as SettingItemView).applyTheme(theme)
        (binding.notificationsSettingItemView as SettingItemView).applyTheme(theme)
        (binding.supportSettingItemView as SettingItemView).applyTheme(theme)

        with (binding.otherTabsRecyclerView.adapter as MenuAdapter) {
            this.items.onEach { (it as MenuItem).theme = theme }
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Shows the progress bar unless bit 1 of [flags] is set
         * and the content unless bit 2 is set.
         */
        @JvmStatic
        fun updateLoadingState(fragment: MoreFragment, flags: Int) {
            // Bit tests: flags 0 shows both views, 1 hides only the progress bar, 2 hides only the
            // content, and 3 hides both.
            val isProgressBarShowing = (flags and 1) == 0
            val isViewShowing = (flags and 2) == 0
            fragment.binding.progressBar.setVisible(isProgressBarShowing)
            fragment.binding.containerScreen.setVisible(isViewShowing)
        }

    }
}
