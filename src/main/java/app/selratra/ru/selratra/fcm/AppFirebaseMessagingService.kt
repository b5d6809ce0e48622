/*
 * Receives Firebase data messages, turns their key/value payload into a PushInfo and passes it to
 * getNotification. It only does so when a "TOKEN" value is stored, the push type is supported, and
 * the message's app_source equals this build's flavor name. Injection runs in onCreate. If
 * injection throws, pushPresenter stays uninitialized, so the token and destroy paths check
 * isInitialized before using it. Each lifecycle callback delegates to a helper that catches and
 * discards any Exception.
 */
package app.selratra.ru.selratra.fcm

import app.selratra.ru.selratra.presentation.app.BaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.Serializable
import javax.inject.Inject
import app.selratra.util.AppUtils

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushPresenter: PushPresenter

    companion object {
        const val TAG = "Push"
    }

    /**
     * Every field is read from remoteMessage.data, and a missing key becomes "". type, id, orgId
     * and accountId have a second key that is read only when the first is missing or empty. For
     * example, no "type" and notify_type "news" gives type "news".
     */
    private fun getPushInfo(remoteMessage: RemoteMessage): PushInfo {
        val pushInfo = PushInfo()

        (remoteMessage.data["title"])?.let { pushInfo.title = it }
        (remoteMessage.data["body"])?.let { pushInfo.description = it }
        (remoteMessage.data["preview"])?.let { pushInfo.description = it }

        var type = remoteMessage.data["type"] ?: ""
        if (type.isEmpty()) {
            type = remoteMessage.data["notify_type"] ?: ""
        }

        var id = remoteMessage.data["id"] ?: ""
        if (id.isEmpty()) {
            id = remoteMessage.data["requests_id"] ?: ""
        }

        val lkAdsId = remoteMessage.data["lk_ads_id"] ?: ""

        val uuid = remoteMessage.data["uuid"] ?: ""

        var orgId = remoteMessage.data["organization_id"] ?: ""
        if (orgId.isEmpty()) {
            orgId = remoteMessage.data["organizations_id"] ?: ""
        }

        var accountId = remoteMessage.data["accounts_id"] ?: ""
        if (accountId.isEmpty()) {
            accountId = remoteMessage.data["account_id"] ?: ""
        }

        val month = remoteMessage.data["calculations_period_month"] ?: ""
        val year = remoteMessage.data["calculations_period_year"] ?: ""

        val showReceiptsViewButton = remoteMessage.data["show_receipts_view_button"] ?: ""
        val showPayButton = remoteMessage.data["show_pay_button"] ?: ""

        val appSource = remoteMessage.data["app_source"] ?: ""

        pushInfo.push = Push(
            type, id, orgId, accountId, month, year, showReceiptsViewButton, showPayButton, appSource
        )

        pushInfo.push.lkAdsId = lkAdsId
        pushInfo.push.uuid = uuid
        // The creation time is the moment of parsing on this device and is not taken from the
        // payload.
        pushInfo.push.creatingTimeInMills = System.currentTimeMillis()

        return pushInfo
    }

    private fun debugLog(value: String) {}

    override fun onCreate() {
        super.onCreate()
        safetyOnInjecting()
    }

    override fun onDestroy() {
        super.onDestroy()
        safetyOnDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        safetyOnMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        safetyUpdateFcmToken(token)
    }

    private fun safetyOnDestroy() {
        try {
            // This guard is needed because safetyOnInjecting may have failed and left
            // pushPresenter unset.
            if (::pushPresenter.isInitialized) {
                pushPresenter.detach()
            }
        } catch (e: Exception) {}
    }

    private fun safetyOnInjecting() {
        try {
            (application as BaseApp).appComponent().inject(this)
        } catch (e: Exception) {}
    }

    private fun safetyOnMessage(remoteMessage: RemoteMessage) {
        try {
            debugLog("remote message = " + remoteMessage.data)

            // Without a stored "TOKEN" value, the message is dropped before any parsing happens.
            if (!hasToken()) {
                return
            }

            val pushInfo = getPushInfo(remoteMessage)

            val typeSupported = pushInfo.push.isTypeSupported
            // A payload without app_source yields "", so it passes this check only if
            // getFlavorAppName also returns "".
            val sameAppSource = pushInfo.push.appSource == AppUtils.getFlavorAppName()
            if (typeSupported && sameAppSource) {
                // getPushNotifyId advances a stored counter on each call, so each shown message
                // gets a new id.
                getNotification(pushInfo.push, pushInfo.title, pushInfo.description, notifyId = getPushNotifyId())
            }
        } catch (e: Exception) {}
    }

    private fun safetyUpdateFcmToken(token: String) {
        try {
            if (::pushPresenter.isInitialized) {
                // The token update is passed as a lambda to deviceRemovingSilent rather than being
                // called directly.
                pushPresenter.deviceRemovingSilent { pushPresenter.updateFcmToken(token) }
                debugLog("FCM update token from firebase service = $token")
            }
        } catch (e: Exception) {}
    }

    /**
     * The defaults let a message without title or body still carry text, and they give an empty
     * Push until getPushInfo replaces it.
     */
    data class PushInfo(
        var title: String = defaultNotificationTitle,
        var description: String = defaultNotificationMessage,
        var push: Push = Push.empty()
    ) : Serializable
}
