/*
 * Sets up push delivery for an Android screen: it fetches the Firebase Cloud Messaging token,
 * registers or removes the device with the server through the CheckoutInteractor's
 * paymentRepository, and asks for or explains the notification permission. The token stored in
 * BaseApp is the shared state: a successful registration stores it, a failed registration and
 * every removal path clear it, and registerInFcmIfRequire contacts Firebase only when no token is
 * stored. Server calls are wrapped by wrapSingle and mapError and run through BasePresenter's
 * safeSubscribe. From Android 13 the runtime POST_NOTIFICATIONS permission is requested; below
 * that only the app-level notification switch is checked.
 */
package app.selratra.ru.selratra.fcm

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.DeviceApiModel
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.base.BasePresenter
import com.google.firebase.messaging.FirebaseMessaging
import dialogs.showAlertDialog
import r2.CheckoutInteractor
import app.ui.helpers.areNotificationsEnabled
import app.ui.helpers.openNotificationSettings
import themes.LightTheme
import themes.Theme

class PushPresenter(private val pushUseCase: CheckoutInteractor) : BasePresenter() {
    /**
     * Set only by registerForActivityResult and read by requestPermissionsPushNotifications, so
     * calling handlePushNotAvailable on API 33+ before registration throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pushNotificationPermissionLauncher: ActivityResultLauncher<String>

    fun registerForActivityResult(activity: AppCompatActivity, block: (Boolean) -> Unit) {
        // AndroidX requires this registration before the activity reaches STARTED; the callback
        // receives true when the user grants the permission.
        val pushNotificationPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            block(it)
        }
        this.pushNotificationPermissionLauncher = pushNotificationPermissionLauncher
    }

    private fun requestPermissionsPushNotifications() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below it nothing is
        // launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val launcher = pushNotificationPermissionLauncher
            val permission = Manifest.permission.POST_NOTIFICATIONS
            launcher.launch(permission)
        }
    }

    fun registerInFcmIfRequire() {
        // Nothing is fetched while a token is stored; because a failed registration clears the
        // token, the next call tries again.
        if (!hasFcmToken())
            registerInFcm()
    }

    fun registerInFcm(){
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(
                { task ->
                    if (!task.isSuccessful) {
                        // A failed task with a null exception falls through with no effect, as
                        // does a successful task whose result is null.
                        val exception = task.exception
                        if (exception != null) {
                            log("fcm error = $exception")
                            return@addOnCompleteListener
                        }
                    } else {
                        val token: String? = task.result
                        if (token != null) {
                            log("fcm token = $token")
                            deviceRegistrationSilent(token)
                        }
                    }
                }
            )
    }

    fun deviceRegistrationSilent(token: String) {
        // The server receives the platform, OS release, manufacturer, model, screen size from
        // BaseApp and an app version string.
        val deviceInfo = DeviceApiModel.DeviceInfo(
            "Android",
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.MODEL,
            BaseApp.instance.getScreenSize(),
            mobileVersion = "2.7.3",
        )
        val deviceRegistration = DeviceApiModel.DeviceRegistrationRequest(token, deviceInfo)
        safeSubscribe(
            pushUseCase.mapError(
                pushUseCase.wrapSingle(pushUseCase.paymentRepository.deviceRegistration(deviceRegistration))
            ),
            {
                // On this path the token is stored only once the server accepts it; the error
                // branch removes it so registerInFcmIfRequire retries later.
                BaseApp.instance.setFCMToken(token)
                onDeviceRegistered()
            },
            {
                BaseApp.instance.removeFCMToken()
            }
        )
    }

    private fun removeTokenThen(block: () -> Unit) {
        BaseApp.instance.removeFCMToken()
        block()
    }

    fun getFcmToken(): String? = BaseApp.instance.getFCMToken()

    fun updateFcmToken(token: String) {
        // The token is saved before the server answers; if registration fails,
        // deviceRegistrationSilent's error branch removes it again.
        BaseApp.instance.setFCMToken(token)
        deviceRegistrationSilent(token)
    }

    private fun onDeviceRegistered(){

    }

    /**
     * The default token is the stored one, or empty when none is stored.
     */
    fun deviceRemovingSilent(
        token: String = BaseApp.instance.getFCMToken() ?: "",
        silentOnComplete: () -> Unit = {},
    ) {
        val onComplete = { removeTokenThen(silentOnComplete) }
        // With no token there is nothing to unregister on the server, so only the local clear and
        // the callback run.
        if (token.isEmpty()) {
            onComplete()
            return
        }
        val removing = DeviceApiModel.DeviceRemovingRequest(token)
        // Success and error both end in onComplete, so the stored token is cleared and
        // silentOnComplete runs whatever the server answers.
        safeSubscribe(
            pushUseCase.mapError(
                pushUseCase.wrapSingle(pushUseCase.paymentRepository.deviceRemoving(removing))
            ),
            { onComplete() },
            { onComplete() }
        )
    }

    /**
     * Loads the menu for the session's account, organization and address; errors are swallowed, so
     * silentOnSuccess runs only when loading succeeds.
     */
    fun updateMenu(silentOnSuccess: () -> Unit = {}) {
        val menuApi = pushUseCase.formRepository
        val session = pushUseCase.session
        safeSubscribe(
            pushUseCase.mapError(
                pushUseCase.wrapSingle(
                    menuApi.loadMenu(
                        session.accountId,
                        session.organizationId,
                        session.organizationAddress
                    )
                )
            ),
            { silentOnSuccess() },
            {}
        )
    }

    fun handlePushNotAvailable(context: Context, theme: Theme = LightTheme()) {
        // From API 33 the system prompt comes through the launcher set by
        // registerForActivityResult; below it the alert's positive button can only send the user
        // to system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsPushNotifications()
        } else {
            displayAlertPushNotAvailable(context, theme) { context.openNotificationSettings() }
        }
    }

    private fun displayAlertPushNotAvailable(
        context: Context,
        theme: Theme = LightTheme(),
        block: () -> Unit = {},
    ) {
        val title = context.getString(R.string.info_settings_notification_title_disable)
        val text = context.getString(R.string.info_settings_notification_message_disable)
        val positiveText =
            context.getString(R.string.info_settings_notification_action_enable)
        context.showAlertDialog(
            title, text, theme, positiveText = positiveText,
            positiveListener = { _, _ -> block() }
        )
    }

    fun log(message: String) {
    }

    private fun hasFcmToken() = BaseApp.instance.hasFCMToken()

    /**
     * Exactly one path runs. On API 33+: granted runs blockOnHasPermissions; denied with a
     * rationale expected runs blockOnShowPermissionRationaleDialog; denied without a rationale but
     * with app notifications on launches the system prompt, whose answer goes to
     * blockOnGrantedPermissions or blockOnDeniedPermissions; with notifications off the rationale
     * block runs. Below 33 the app-level switch alone picks between blockOnHasPermissions and the
     * rationale block.
     */
    fun checkNotificationPermission(
        activity: AppCompatActivity,
        blockOnHasPermissions: () -> Unit = {},
        blockOnDeniedPermissions: () -> Unit = {},
        blockOnGrantedPermissions: () -> Unit = {},
        blockOnShowPermissionRationaleDialog: () -> Unit = {},
    ) {
        val areNotificationsEnabled = activity.areNotificationsEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val checkVal = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS,
            )
            val hasPermissions = checkVal == PackageManager.PERMISSION_GRANTED
            if (hasPermissions) {
                blockOnHasPermissions()
            } else {
                val rationale = activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (rationale) {
                    blockOnShowPermissionRationaleDialog()
                } else {
                    if (areNotificationsEnabled) {
                        // Declared lateinit so the callback can refer to the launcher it belongs
                        // to.
                        lateinit var launcher: ActivityResultLauncher<String>
                        // Registering on activityResultRegistry with a key is not tied to the
                        // lifecycle, so it works after the activity has started, but it needs
                        // manual unregistering, which the callback does first.
                        launcher = activity.activityResultRegistry.register(
                            "push_notification_permission",
                            ActivityResultContracts.RequestPermission()
                        ) {
                            launcher.unregister()
                            onPermissionCallbackResult(
                                blockOnGrantedPermissions,
                                blockOnDeniedPermissions,
                                it
                            )
                        }
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        blockOnShowPermissionRationaleDialog()
                    }
                }
            }
        } else {
            if (areNotificationsEnabled) {
                blockOnHasPermissions()
            } else {
                blockOnShowPermissionRationaleDialog()
            }
        }
    }

    companion object {
        /**
         * Turns the RequestPermission boolean into a call to exactly one of the two callbacks.
         */
        private fun onPermissionCallbackResult(
            onGranted: () -> Unit,
            onDenied: () -> Unit,
            isGranted: Boolean,
        ) {
            if (isGranted) {
                onGranted()
            } else
                onDenied()
        }

        // The bodies of this presenter's lambdas as R8 named them; the lambda classes
        // (PushResultConsumer, PushValueSupplier, SessionFileSupplier, LambdaDispatcher 0,
        // DispatchLambda 5, ActionFunction 6, UiActionFunction 5 and 6) call them.

        /** registerForActivityResult's callback. */
        @JvmStatic
        fun onPermissionResult(block: (Boolean) -> Unit, isGranted: Boolean): Any {
            block(isGranted)
            return Unit
        }

        /** deviceRemovingSilent's onComplete: clears the stored token, then runs silentOnComplete. */
        @JvmStatic
        fun requestToken(silentOnComplete: () -> Unit): Any {
            BaseApp.instance.removeFCMToken()
            silentOnComplete()
            return Unit
        }

        /** updateMenu's success callback. */
        @JvmStatic
        fun refreshToken(silentOnSuccess: () -> Unit): Any {
            silentOnSuccess()
            return Unit
        }

        /** deviceRemovingSilent's success callback. */
        @JvmStatic
        fun invokeRemovalCallback(onComplete: () -> Any?): Any {
            onComplete()
            return Unit
        }

        /** deviceRemovingSilent's error callback; an error completes the removal as well. */
        @JvmStatic
        fun onRemovalError(onComplete: () -> Any?, error: Throwable): Any {
            onComplete()
            return Unit
        }

        /** deviceRegistrationSilent's error callback: the token was not accepted, so it is dropped. */
        @JvmStatic
        fun onRegisterError(error: Throwable): Any {
            BaseApp.instance.removeFCMToken()
            return Unit
        }

        /** updateMenu ignores errors. */
        @JvmStatic
        fun onMenuLoadError(error: Throwable): Any = Unit

        /** The positive button of the "notifications are off" alert. */
        @JvmStatic
        fun onAlertActionClicked(block: () -> Any?, dialog: DialogInterface, which: Int): Any {
            block()
            return Unit
        }

        /** handlePushNotAvailable's action below API 33. */
        @JvmStatic
        fun openNotificationSettings(context: Context): Any {
            context.openNotificationSettings()
            return Unit
        }
    }
}
