/*
 * Hosts the meters screen as a tabbed container and drives a camera flash toggle that appears both
 * in its own layout and in the app bar. bindViews fills the lateinit view fields, and
 * onActivityCreated then wires all flash controls to one shared action, showing them only on
 * devices that report a camera flash. The flash icon state is read from AppLifecycleHolder and
 * redrawn after each theme change and after a granted permission with request code 1. Tabs, the
 * screen title and the injected collaborators come from the menu storage and the app component
 * assigned in initComponents.
 */
package meters

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import callbacks.ActionCallback as CallbackConsumer
import handlers.FragmentClickListener
import app.ui.helpers.applyPrimaryButtonTheme
import norronex.NorroNexFragment
import app.meters.consumption.ConsumptionFragment
import clicks.NotificationStatusAction as ClickDispatchListener
import ru.selratra.sdk.uikit.view.AppNotificationView
import profile.TaskRunner
import themes.DarkTheme
import themes.Theme
import utils.AppLifecycleHolder
import views.ViewUtils

class MetersFragment : ContainerTabsFragment() {
    lateinit var sendValuesButton: AppCompatButton
    private lateinit var metersAppNotificationView: AppNotificationView
    private lateinit var buttonFlashView: View
    private lateinit var flashIV2: ImageView


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // One action instance is handed to all three flash controls, so a tap on any of them
        // reaches the same handler; the views used here must already be set by bindViews, or the
        // lateinit access throws.
        val action = CameraPermissionAction(this, 1)
        buttonFlashView.setOnClickListener(FragmentClickListener(this, 12, action))

        appBarView.onClickFlash = TaskRunner(18, action) as () -> Unit
        flashIV2.setOnClickListener(ClickDispatchListener(3, action))

        updateFlashIcon()

        // Devices without a flash hide both the layout icon and the app bar icon, but the click
        // wiring above stays in place.
        val hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        flashIV2.visibility = if(hasFlash) View.VISIBLE else View.GONE
        appBarView.setFlashVisible(hasFlash)

    }

    override fun createTabs(): ArrayList<Pair<String, Fragment>> {
        val tabs = ArrayList<Pair<String, Fragment>>()

        // The meters tab title prefers the "counters" entry and falls back to "reduced_meters"; if
        // neither exists, the meters tab is left out entirely.
        val metersTabTitle = menuStorage.getTitle("counters")
            ?: menuStorage.getTitle("reduced_meters")
        val norroNexTabTitle = menuStorage.getTitle("history")

        if(metersTabTitle !=null) {
            tabs.add(
                Pair(
                    metersTabTitle,
                    meters2.MetersFragment().apply {
                        // Tabs keep a fixed order of meters, history, then consumption, and each
                        // is added only when its title exists, so a menu with none of them yields
                        // an empty list.
                        viewProvider = CameraPermissionAction(this@MetersFragment, 0)
                    }
                )
            )
        }

        if(norroNexTabTitle != null) {
            tabs.add(
                Pair(
                    norroNexTabTitle,
                    NorroNexFragment().apply {
                        // When the menu has meter reduction, the history tab starts as not loaded
                        // and refreshing; otherwise it starts as loaded and not refreshing.
                        val hasMeterReduce = this@MetersFragment.menuStorage.hasMetersReduce()
                        isLoaded = !hasMeterReduce
                        isRefreshing = hasMeterReduce
                    }
                )
            )
        }
        // The consumption chart is the last tab, where the menu names it.
        menuStorage.getTitle("consumption")?.let { tabs.add(Pair(it, ConsumptionFragment())) }
        return tabs
    }

    override fun getTitle(): String? = menuStorage.getTitle("meters")


    override fun initComponents() {
        (requireActivity().application as BaseApp).appComponent().let {
            // createTabs and getTitle both read menuStorage, so they rely on it being assigned
            // here first.
            menuStorage = it.menuStorageProvider.get()
            sharedPreferencesManager = it.preferencesProvider.get()
            organizationPresenter = it.organizationPresenter()
            pushPresenter = it.pushPresenter()
        }
    }

    override fun onFragmentSelected(fragment: Fragment) {
        val callback = CallbackConsumer(this, 10, fragment)
        try {
            callback.invoke()
        } catch (e: Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1 with a non-empty result whose first entry is granted counts; a
        // denial, or a cancelled request with empty grantResults, changes nothing.
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val activity = this.activity
            if (activity != null && activity is MainActivity) {
                // The activity hook runs only when the host is MainActivity; the icon refresh
                // below runs after any grant, whatever the host.
                activity.mainActivityAction.invoke()
            }

            updateFlashIcon()
        }
    }


    fun updateFlashIcon() {
        // A null multiCallback and a guard that is not true both count as off.
        val isOn = AppLifecycleHolder.multiCallback?.guard == true

        // On uses the primary colour and off uses the default icon colour, each in its dark
        // variant when the start theme is DarkTheme; for example, off under DarkTheme gives
        // colorDesignSystemIconDefaultDark.
        flashIV2.apply {
            setImageResource(if (isOn) R.drawable.ic_torch_v_1_5 else R.drawable.ic_torch_off_v_1_5)
            ViewUtils.tintView(
                this,
                if (isOn) {
                    if (resolveStartTheme() is DarkTheme) R.color.colorDesignSystemPrimaryDark else R.color.colorDesignSystemPrimary
                } else {
                    if (resolveStartTheme() is DarkTheme) R.color.colorDesignSystemIconDefaultDark else R.color.colorDesignSystemIconDefault
                }
            )
        }

        // The app bar icon gets the same drawable and colour as flashIV2, so the two always match.
        val appBar = appBarView
        val theme = resolveStartTheme()
        val appBarFlashIcon = appBar.flash
        appBarFlashIcon.setImageResource(if (isOn) R.drawable.ic_torch_v_1_5 else R.drawable.ic_torch_off_v_1_5)
        val color = if (isOn) {
            if (theme is DarkTheme) R.color.colorDesignSystemPrimaryDark else R.color.colorDesignSystemPrimary
        } else if (theme is DarkTheme) {
            R.color.colorDesignSystemIconDefaultDark
        } else {
            R.color.colorDesignSystemIconDefault
        }
        ViewUtils.tintView(appBarFlashIcon, color)
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        // The icon tint depends on the theme, so it is recomputed after every theme change.
        sendValuesButton.applyPrimaryButtonTheme(theme)
        updateFlashIcon()
    }


    override fun bindViews(view: View) {
        super.bindViews(view)
        sendValuesButton = view.findViewById(R.id.sendValuesButton)
        metersAppNotificationView = view.findViewById(R.id.metersAppNotificationView)
        buttonFlashView = view.findViewById(R.id.buttonFlashView)
        flashIV2 = view.findViewById(R.id.flashIV2)
    }

    override fun getTitleResId(): Int = R.layout.fragment_container_meters
}
