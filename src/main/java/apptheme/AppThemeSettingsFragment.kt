/*
 * Drives a theme picker with a system-default switch and two theme rows (light and dark).
 * onCreateView builds the binding or throws, naming the first missing view. getTitle binds every
 * row and then calls createTabs, which sets the row checks from the stored mode. Each click goes
 * to keepTheme, which stores the mode (or switches to the system theme), calls getTitle again and
 * animates to the activity's start theme. onThemeApplied recolours each bound view.
 */
package apptheme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BaseMainFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.internal.r_2
import descriptors.AppComponent
import app.ui.helpers.applyStatusBarTheme
import app.theme.transition.ThemeTransition
import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity
import ru.selratra.sdk.uikit.view.AppThemeSettingView
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.SettingsSwitchableView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import themes.Theme
import androidx.viewbinding.ViewBindings as ViewLookup
import app.ui.list2.AppTheme
import app.ui.list2.StateValue

/**
 * Settings screen for picking the app theme: follow the system, light or dark. The stored choice
 * is read from the "theme" key of the "selratra-sdk-uikit-theme-manager" preferences.
 */
class AppThemeSettingsFragment : BaseMainFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: r_2

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appComponent: AppComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = appComponent.securePrefsProvider.get()
        supportPresenter = appComponent.supportPresenter()
    }

    /**
     * Runs from onViewCreated, from onResume and after every keepTheme, so listeners and states
     * are rebound from stored preferences each time.
     */
    fun getTitle() {
        (binding.q as AppTopBarView).configure(
            getString(R.string.profile_app_theme_changing),
            action = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )

        val storage = requireContext().getSharedPreferences(
            "selratra-sdk-uikit-theme-manager",
            Context.MODE_PRIVATE,
        )

        // The first argument is true only when the stored mode is 0 or absent (getInt defaults to
        // 0). For example, stored 2 gives false and the switch shows off.
        val ui = StateValue(
            storage.getInt("theme", 0) == 0,
            getString(R.string.setting_app_theme_default_system), null, null, null,
            resolveStartTheme(), 0x1C,
        )

        (binding.u as SettingsSwitchableView).bind(ui) { _ ->
            ui.state = ui.state.not()

            (binding.u as SettingsSwitchableView).bind(
                value = ui,
                onChangeState = (binding.u as SettingsSwitchableView).onChangeState,
            )
            // Trace: the switch starts off, a click flips it to true and mode 0 is stored.
            // Starting on, it flips to false and keepTheme gets null.
            keepTheme(if (ui.state) 0 else null, binding.u as View)
        }

        (binding.u as SettingsSwitchableView).applyTheme(resolveStartTheme())
        val defaultSystemView = binding.u as SettingsSwitchableView
        defaultSystemView.settingContainer.setBackgroundColor(
            defaultSystemView.context.getColor(android.R.color.transparent),
        )

        // Choosing light or dark keeps that choice, so the default-system row turns off.
        val lightView = binding.t as AppThemeSettingView
        lightView.containerAppTheme.setBackgroundColor(
            lightView.context.getColor(android.R.color.transparent),
        )
        (binding.t as AppThemeSettingView).bindState(
            value = AppTheme.LIGHT,
            blockOnClick = { _ ->
                setThemeSwitchStates(
                    isLightActive = true,
                    isDarkActive = false
                )
                keepTheme(1, lightView)
            },
        )

        val darkView = binding.s as AppThemeSettingView
        darkView.containerAppTheme.setBackgroundColor(
            darkView.context.getColor(android.R.color.transparent),
        )
        (binding.s as AppThemeSettingView).bindState(
            value = AppTheme.DARK,
            blockOnClick = { _ ->
                setThemeSwitchStates(
                    isLightActive = false,
                    isDarkActive = true
                )
                keepTheme(2, darkView)
            },
        )

        // Runs after both rows are bound, so their checks come from the stored mode rather than
        // from bindState's defaults.
        createTabs()

        (binding.v as SwipeRefreshLayout).isRefreshing = false
        (binding.v as SwipeRefreshLayout).isEnabled = false
    }

    /**
     * Stores the choice where every screen reads its start theme (0 system, 1 light, 2 dark; null
     * turns following the system off and keeps its current theme), shows it on the rows and has
     * the open screens take it, revealed from source.
     */
    fun keepTheme(mode: Int?, source: View) {
        // The host must be a BaseThemeActivity, or this cast throws ClassCastException.
        val activity = requireActivity() as BaseThemeActivity
        if (mode == null) {
            activity.setAppThemeBySystem()
        } else {
            // apply() writes to disk later but updates the in-memory preferences at once, so the
            // getTitle just below already reads the new mode.
            activity.getSharedPreferences("selratra-sdk-uikit-theme-manager", Context.MODE_PRIVATE).edit().putInt("theme", mode).apply()
        }
        getTitle()
        // The start theme is read only after the write and the rebind.
        ThemeTransition.instance.changeTheme(activity.getStartTheme() as Theme, source)
    }

    fun createTabs() {
        val storage = requireContext().getSharedPreferences(
            "selratra-sdk-uikit-theme-manager",
            Context.MODE_PRIVATE,
        )

        // 0 follows the system theme, 1 is light, 2 is dark; other values leave the views as they are
        when (storage.getInt("theme", 0)) {
            1 -> {
                setThemeSwitchStates(isLightActive = true, isDarkActive = false)
            }

            2 -> {
                setThemeSwitchStates(isLightActive = false, isDarkActive = true)
            }

            0 -> {
                val defaultSystemView = binding.u as SettingsSwitchableView
                // With no state on the switch yet, it is not rebound, but both rows are still
                // cleared below.
                defaultSystemView.state?.let { stateValue ->
                    stateValue.state = true
                    defaultSystemView.bind(
                        value = stateValue,
                        onChangeState = defaultSystemView.onChangeState,
                    )
                }
                setThemeSwitchStates(isLightActive = false, isDarkActive = false)
            }
        }
    }

    /**
     * Rebinds each row with its own onClickBlock, so the click handlers set in getTitle stay in
     * place.
     */
    fun setThemeSwitchStates(
        isLightActive: Boolean = false,
        isDarkActive: Boolean = false,
    ) {
        val lightView = binding.t as AppThemeSettingView
        lightView.state.isChecked = isLightActive
        lightView.bindState(
            value = lightView.state,
            blockOnClick = lightView.onClickBlock,
        )

        val darkView = binding.s as AppThemeSettingView
        darkView.state.isChecked = isDarkActive
        darkView.bindState(
            value = darkView.state,
            blockOnClick = darkView.onClickBlock,
        )
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)

        activity?.applyStatusBarTheme(theme)

        (binding.q as AppTopBarView).applyTheme(theme)
        (binding.t as AppThemeSettingView).applyTheme(theme)
        (binding.u as SettingsSwitchableView).applyTheme(theme)
        (binding.r as RelativeLayout).setBackgroundColor(theme.getBackgroundColor(requireContext()))

        (binding.s as AppThemeSettingView).post {
            (binding.s as AppThemeSettingView).applyTheme(theme)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set before any view exists, so the first onThemeApplied uses the resolved start theme.
        theme = resolveStartTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Not attached to group; the fragment manager adds the returned root itself.
        val view = inflater.inflate(R.layout.fragment_settings_app_theme, group, false)
        // id always holds the view being checked, so a failure names the first one missing. For
        // example, if contentVG is absent, the message ends with the resource name of
        // R.id.contentVG.
        var id = R.id.appTopBarLayout
        // appTopBarLayout is only checked to be present; it is not passed into the binding.
        if ((ViewLookup.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout?) != null) {
            id = R.id.appTopBarView
            val appTopBarView = ViewLookup.findChildViewById(view, R.id.appTopBarView) as AppTopBarView?
            if (appTopBarView != null) {
                id = R.id.containerContentVG
                val containerContentVG = ViewLookup.findChildViewById(view, R.id.containerContentVG) as RelativeLayout?
                if (containerContentVG != null) {
                    // The layout root must be a RelativeLayout, or this cast throws.
                    val root = view as RelativeLayout
                    id = R.id.contentVG
                    if ((ViewLookup.findChildViewById(view, R.id.contentVG) as NestedScrollView?) != null) {
                        id = R.id.darkAppThemeSettingView
                        val darkAppThemeSettingView =
                            ViewLookup.findChildViewById(view, R.id.darkAppThemeSettingView) as AppThemeSettingView?
                        if (darkAppThemeSettingView != null) {
                            id = R.id.lightAppThemeSettingView
                            val lightAppThemeSettingView =
                                ViewLookup.findChildViewById(view, R.id.lightAppThemeSettingView) as AppThemeSettingView?
                            if (lightAppThemeSettingView != null) {
                                id = R.id.settingDefaultSystemView
                                val settingDefaultSystemView =
                                    ViewLookup.findChildViewById(view, R.id.settingDefaultSystemView) as SettingsSwitchableView?
                                if (settingDefaultSystemView != null) {
                                    id = R.id.swipeRefreshLayout
                                    val swipeRefreshLayout =
                                        ViewLookup.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                                    if (swipeRefreshLayout != null) {
                                        binding = r_2(
                                            root,
                                            appTopBarView,
                                            containerContentVG,
                                            darkAppThemeSettingView,
                                            lightAppThemeSettingView,
                                            settingDefaultSystemView,
                                            swipeRefreshLayout,
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // binding is set by now, because onCreateView returned normally.
        getTitle()
    }

    override fun onResume() {
        super.onResume()

        // Rebinding on each resume shows a theme stored elsewhere while this screen was paused.
        theme = resolveStartTheme()
        getTitle()
    }
}
