/*
 * Runs the splash screen. Before the base class starts, onCreate builds the presenter and other
 * dependencies from the application component. It then inflates the layout, checks that every
 * required child view exists and throws if one does not, attaches the presenter and runs the first
 * StartupTask once the device is online. The SplashView callbacks then move on to the main or
 * login screen. Connection errors appear in the global error view, whose retry action starts a new
 * StartupTask. The presenter stays attached until onDestroy.
 */
package app.selratra.ru.selratra.presentation.ui.activities.splash

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.StringRes

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.withBaseApp
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity

import app.selratra.base.ErrorHandlingActivity
import app.selratra.util.AppUtils
import app.ui.list2.ActionValue2
import app.ui.helpers.changeVisibility
import app.ui.helpers.openUrl
import app.screens2.SplashScreenViews as MultiStateHolder
import app.counter.listeners.PinCodeListener
import modules.ResourceModule as ContextModule
import splash.SplashPresenter
import splash.SplashView
import splash.StartupTask
import splash.ThemeBackgroundTask
import app.theme.transition.AppTheme
import themes.Theme
import views.ViewUtils

import ru.selratra.sdk.uikit.view.GlobalErrorV2View
import ru.selratra.sdk.uikit.view.GlobalErrorView
import ru.selratra.sdk.uikit.view.LocalErrorView
import ru.selratra.sdk.uikit.view.LogoV1View

class SplashScreenActivity : ErrorHandlingActivity(), SplashView, PinCodeListener {

    lateinit var presenter: SplashPresenter
    lateinit var binding: MultiStateHolder

    /**
     * Each call creates and runs a new StartupTask. showLocalErrorMessage calls it from its retry
     * handler.
     */
    override var onClickRepeatAfterInternetConnectionError: () -> Unit = {
        StartupTask(this, 3).invoke()
    }

    override val globalErrorInternetConnectionView: GlobalErrorView
        get() = binding.globalErrorView as GlobalErrorView

    /**
     * Whichever flavor block applies registers the Play Store callback before the base theme is
     * returned. setupFlavor is also called from onCreate and goToLoginScreen.
     */
    override fun getStartTheme(): AppTheme {
        withWhiteLabels {
            setupFlavor(this)
        }
        withBaseApp {
            setupFlavor(this)
        }
        return super.getStartTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These dependencies are assigned before super.onCreate, so they are already set when the
        // base class's onCreate runs.
        val applicationComponent = (application as BaseApp).appComponent()
        sharedPreferencesManager = applicationComponent.securePrefsProvider.get()
        pushPresenter = applicationComponent.providePushPresenter()
        supportPresenter = applicationComponent.provideSupportPresenter()
        presenter = SplashPresenter(
            ContextModule(applicationComponent.context, 9, false),
            applicationComponent.applicationInteractorProvider.get(),
            applicationComponent.securePrefsProvider.get()
        )

        super.onCreate(savedInstanceState)

        setTheme(getAppThemeCurrent())

        // The layout is inflated without a parent. Its root must be a RelativeLayout, or the cast
        // on the next line throws.
        val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        val layout = view as RelativeLayout
        // Id of the first required child that could not be found
        var missingId = R.id.globalErrorV2View
        // missingId moves forward before each lookup, so a failed check leaves it on the view that
        // was being looked for. For example, if localErrorView is absent, the exception names
        // localErrorView. The V2 view is only checked for; it is not kept.
        if (ViewUtils.findChildViewById<GlobalErrorV2View>(view, R.id.globalErrorV2View) != null) {
            missingId = R.id.globalErrorView
            val globalErrorView = ViewUtils.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
            if (globalErrorView != null) {
                missingId = R.id.localErrorView
                if (ViewUtils.findChildViewById<LocalErrorView>(view, R.id.localErrorView) != null) {
                    missingId = R.id.logoIV
                    val logoImageView = ViewUtils.findChildViewById<ImageView>(view, R.id.logoIV)
                    if (logoImageView != null) {
                        missingId = R.id.logoView
                        val logoView = ViewUtils.findChildViewById<LogoV1View>(view, R.id.logoView)
                        if (logoView != null) {
                            // The same RelativeLayout is passed as both of the first two
                            // arguments.
                            binding = MultiStateHolder(layout, layout, globalErrorView, logoImageView, logoView)
                            setContentView(layout)

                            withWhiteLabels {
                                setupFlavor(this)
                            }

                            // The presenter is attached and the error manager is set up before the
                            // startup task is queued.
                            presenter.attach(this)
                            initErrorManager()
                            // The first version check is made inside withInternet rather than called
                            // directly.
                            withInternet {
                                StartupTask(this, 1).invoke()
                            }
                            // Returning here skips the exception that follows, which is reached
                            // only when a lookup returns null.
                            return
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, which makes the missing view
        // easy to identify in the crash.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun goToMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Notifications are cancelled and secure preferences are cleared before the login screen
     * opens.
     */
    override fun goToLoginScreen() {
        AppUtils.cancelNotifications()
        sharedPreferencesManager.clear2()

        val intent = Intent(this, LoginActivity::class.java)

        // The logo's transitionViews become the shared-element pairs.
        val logoView = binding.logoView
        // Each transition pair becomes a shared element, with its first value cast to View and its
        // second to a nullable transition name.
        val pairs = logoView.getTransitionViews().map {
            android.util.Pair.create(it.first as View, it.second as String?)
        }.toTypedArray()
        var options: Bundle? = ActivityOptions.makeSceneTransitionAnimation(
            this, *pairs
        ).toBundle()

        // White-label builds drop the scene-transition bundle, so LoginActivity starts without
        // shared-element animation.
        withWhiteLabels {
            options = null
        }

        startActivity(
            intent,
            options
        )
        setupFlavor(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only after the base class has finished its own teardown.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // The current theme is applied again on every resume, and useAppTheme restyles the
        // background through ThemeBackgroundTask.
        setTheme(getAppThemeCurrent())
        useAppTheme(currentTheme)
    }

    override fun displayLocalErrorViewForVpn() {
        super.displayLocalErrorViewForVpn()
        showLocalErrorMessage(R.string.error_internet_disconnecting_by_vpn)
    }

    override fun displayLocalErrorInternetLost() {
        super.displayLocalErrorInternetLost()
        showLocalErrorMessage(R.string.error_internet_disconnecting)
    }

    fun showLocalErrorMessage(@StringRes stringRes: Int) {
        val errorValue = ActionValue2(stringRes, 8, getAppThemeCurrent())

        // The retry handler first hides the error view, then runs the retry lambda, which starts a
        // new StartupTask. The view is shown only after the handler is in place.
        val errorView = binding.globalErrorView as GlobalErrorView
        errorView.showError(errorValue) {
            errorView.changeVisibility(false)
            onClickRepeatAfterInternetConnectionError()
        }
        errorView.changeVisibility(true)
    }

    fun openPlayMarket() {
        try {
            // The store app is tried first through the market URI. If no activity can handle it,
            // the web store page is opened instead. In both cases the activity then finishes.
            val uri = Uri.parse("market://details?id=$packageName")
            startActivity(Intent("android.intent.action.VIEW", uri))
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
        finish()
    }

    override fun useAppTheme(theme: Theme) {
        ViewUtils.runSafely(this) {
            ThemeBackgroundTask(this, theme, 1).invoke()
        }
    }

    companion object {

        const val DEFAULT_FLAG2 = 0

        /**
         * Both flavor blocks register the same callback, which opens the store when the app is
         * terminated.
         */
        fun setupFlavor(activity: SplashScreenActivity) {
            val actionCallback: () -> Unit = {
                activity.openPlayMarket()
            }
            withBaseApp {
                activity.registerCallbackOnTerminateApp(actionCallback)
            }
            withWhiteLabels {
                activity.registerCallbackOnTerminateApp(actionCallback)
            }
        }
    }
}
