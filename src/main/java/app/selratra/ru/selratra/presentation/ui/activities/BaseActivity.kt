/*
 * Base activity that sets orientation from its launch arguments and inflates a content-only layout
 * holding two error views. On a fresh start it sends one navigation command, built either from a
 * screen argument or from a typed payload. On each resume it shows or hides the internet-lost
 * error and binds both error views to errorHandler with the current theme. onResumeFragments then
 * replays the commands waiting in the app's CommandBuffer into the navigator and clears them.
 * binding is assigned in onCreate, so onResume and withInternet depend on onCreate having run
 * first.
 */
package app.selratra.ru.selratra.presentation.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout

import app.selratra.ru.selratra.R

import dispatch.ActionDispatcher

import app.screens2.ContentOnlyViews as MultiTypeHandler

import calendar.CallbackDispatcher

import commands.CommandBuffer
import commands.NavigationCommand

import views.ViewUtils

import app.presentation.house.DispatchingTask

import errors.GlobalErrorHandler

import form.ForwardingCallback

import holders.ServiceHolder

import app.navigation.FragmentNavigator
import app.navigation.ScreenCommand

import vote.result.IdentifiedObserver
import vote.result.TypedPayload

import app.ui.helpers.isNetworkAvailable
import appcontext.AppContext

import app.requests.ui.TaskDispatcher

import screens.ActivityArgumentInitializer
import screens.BaseScreen

import settings.SettingsFunctionAdapter

import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity
import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.LocalErrorView

open class BaseActivity : BaseThemeActivity() {

    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiTypeHandler


    companion object {
        const val initialState: Int = 0
    }


    /**
     * Each lazy runs its ActivityArgumentInitializer once, on first access to value; the three
     * differ only by index 0, 1 and 2. onCreate checks screen before payload, so when both are
     * non-null the screen wins.
     */
    private val screen = lazy(ActivityArgumentInitializer(this, 0))
    private val payload = lazy(ActivityArgumentInitializer(this, 1))
    private val navigator = lazy(ActivityArgumentInitializer(this, 2))

    /**
     * Read only in onCreate, so any change must be made before onCreate runs.
     */
    var defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Its two error views are set anew on every resume, not here.
     */
    val errorHandler = GlobalErrorHandler()

    /**
     * Passes the result on to every fragment currently held by supportFragmentManager, after the
     * activity's own handling.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments
                .forEach {
                    it.onActivityResult(requestCode, resultCode, data)
                }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Worked cases: any non-null screen gives portrait; no screen and payload type 1 gives
        // sensor; type 9 gives unspecified; type 5 gives portrait; a null payload or null type
        // gives defaultOrientation.
        val orientation = when {
            screen.value != null -> {
                if (screen.value == null) defaultOrientation else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            payload.value == null -> defaultOrientation
            else -> when ((payload.value as TypedPayload?)?.type) {
                null -> defaultOrientation
                1 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                9 -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // an unspecified orientation leaves the current one untouched
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            requestedOrientation = orientation
        }

        // Inflated without a parent; the root must be a RelativeLayout, or the cast when building
        // binding throws ClassCastException.
        val root = layoutInflater.inflate(R.layout.layout_content_only, null, false)

        val primary: GlobalErrorV2View
        val container: FrameLayout

        val secondary: LocalErrorView

        // Each required view is searched recursively under root; a missing one throws with the
        // resource name of its id.
        container = ViewUtils.findViewByIdRecursive<FrameLayout>(root, R.id.container_content)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.container_content)}")

        primary = ViewUtils.findViewByIdRecursive<GlobalErrorV2View>(root, R.id.globalErrorV2View)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.globalErrorV2View)}")

        secondary = ViewUtils.findViewByIdRecursive<LocalErrorView>(root, R.id.localErrorView)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.localErrorView)}")

        binding = MultiTypeHandler(root as RelativeLayout, primary, secondary)
        setContentView(root)

        // Skipped when restoring from saved state, so a recreated activity does not push its
        // initial screen a second time.
        if (savedInstanceState == null) {
            when {
                // With neither a screen nor a payload, no initial command is sent.
                screen.value != null -> {
                    val initialCommands = arrayOf(NavigationCommand((screen.value as BaseScreen).toScreenCommand()))
                    (navigator.value as FragmentNavigator).executeBatch(initialCommands)
                }
                payload.value != null -> {
                    val payloadValue = payload.value as TypedPayload
                    // the payload type selects the initial screen
                    val initialCommand = when (payloadValue.type) {
                        0 -> ScreenCommand(IdentifiedObserver(0, payloadValue))
                        1 -> ScreenCommand(IdentifiedObserver(2, payloadValue))
                        2 -> ScreenCommand(DispatchingTask(14, payloadValue))
                        3 -> ScreenCommand(DispatchingTask(20, payloadValue))
                        4 -> ScreenCommand(DispatchingTask(22, payloadValue))
                        5 -> ScreenCommand(ActionDispatcher(4, payloadValue))
                        6 -> ScreenCommand(ActionDispatcher(19, payloadValue))
                        7 -> ScreenCommand(SettingsFunctionAdapter(27, payloadValue))
                        8 -> ScreenCommand(SettingsFunctionAdapter(28, payloadValue))
                        9 -> ScreenCommand(TaskDispatcher(9, payloadValue))
                        10 -> ScreenCommand(TaskDispatcher(25, payloadValue))
                        else -> ScreenCommand(ForwardingCallback(1, payloadValue))
                    }
                    // The single command is wrapped in a one-element array because executeBatch
                    // takes a batch.
                    val initialCommands = arrayOf(NavigationCommand(initialCommand))
                    (navigator.value as FragmentNavigator).executeBatch(initialCommands)
                }
            }
        }
    }

    final override fun onPause() {
        val commandBuffer = (AppContext.getAppInstance().callbacks.content as ServiceHolder).content as CommandBuffer
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        // Checked on every resume, so the local error reflects connectivity after the user
        // returns.
        when {
            !isNetworkAvailable(this) -> {
                displayLocalErrorInternetLost()
            }
            else -> {
                binding.secondary.hide()
            }
        }

        // Rebinding on each resume picks up a theme changed while the activity was paused.
        errorHandler.globalErrorView.apply {
            view = binding.primary
            theme = getAppThemeCurrent()
        }

        errorHandler.localErrorView.apply {
            view = binding.secondary
            theme = getAppThemeCurrent()
        }

    }

    final override fun onResumeFragments() {
        super.onResumeFragments()

        // callbacks.content must be a ServiceHolder whose content is a CommandBuffer; otherwise
        // one of these casts throws ClassCastException.
        val pojavaKartinokVObjektivu  = AppContext.getAppInstance().callbacks.content
        val glazKitayskogoMladentsa  = pojavaKartinokVObjektivu  as ServiceHolder
        val glazaKetikataTealkogoPlawuna = glazKitayskogoMladentsa.content as CommandBuffer


        val commands = navigator.value as FragmentNavigator
        // replay commands queued while no navigator was attached
        val glazaBoleznyeShorohoyNesivshegoPro = glazaKetikataTealkogoPlawuna.pendingCommands
        // Each pending entry goes to executeBatch as it is, in queue order.
        glazaBoleznyeShorohoyNesivshegoPro.forEach { command ->
            commands.executeBatch(command)
        }
        // Cleared after the loop so the same commands are not replayed on the next resume.
        glazaBoleznyeShorohoyNesivshegoPro.clear()
    }


    /**
     * Runs [action] when the network is available, otherwise shows the internet-lost error.
     *
     * @param action Callback for network presence
     */
    fun withInternet(action: () -> Unit) {
        // Same connectivity check as in onResume; action runs only when the network is up, right
        // after the local error is hidden.
        when {
            !isNetworkAvailable(this) -> {
                displayLocalErrorInternetLost()
            }
            else -> {
                binding.secondary.hide()
                action()
            }
        }
    }

    /**
     * Shows the local error about the lost internet connection.
     */
    fun displayLocalErrorInternetLost() {
        // Error title and description
        val title = getString(R.string.error_info_title_internet_lost)
        val description = getString(R.string.error_info_description_internet_lost)

        val activity = this

        // Every call shows error code 10002 with the same two CallbackDispatcher instances (11 and
        // 12); the remaining arguments are null.
        errorHandler.showError(
                activity,
                null,
                10002,
                null,
                null,
                CallbackDispatcher(11),
                CallbackDispatcher(12)
        )

    }
}
