/*
 * Builds and posts the app's push notifications. getNotification picks a color and small icon from
 * a flavor, then sets the title, a big-text body and a timestamp. For receipt pushes it can add
 * view and pay action buttons. On Android 8+ it creates the channel, then posts under notifyId.
 * Every tap target, the body and each button, is a one-shot immutable PendingIntent from
 * getPushHandlingPendingIntent that opens PushHandlingActivity with the push, and each is told
 * apart by its request code.
 */
package app.selratra.ru.selratra.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.Flavor
import app.selratra.ru.selratra.presentation.app.BaseApp

/**
 * Read from BaseApp.instance when this file's top-level properties are first initialized, so the
 * application instance must already exist by then.
 */
val defaultNotificationTitle: String = BaseApp.instance.getString(R.string.push_default_title)
val defaultNotificationMessage: String = BaseApp.instance.getString(R.string.push_default_message)
const val defaultNotificationID = 101
/**
 * Added to notifyId so each action button gets its own request code; with the default 101 the view
 * button uses 1102 and the pay button 2102, so neither replaces the body's PendingIntent.
 */
const val actionsNotificationIDOffsetReceiptView = 1001
const val actionsNotificationIDOffsetReceiptPayView = 2001
const val commonChannelId = "selratra_notification_common_channel_id"
const val commonChannel = "selratra_notification_common"


fun Context.getNotification(
    push: Push,
    title: String = defaultNotificationTitle,
    body: String = defaultNotificationMessage,
    channel: String = commonChannel,
    notifyId: Int = defaultNotificationID,
) {
    val pendingIntent: PendingIntent =
        getPushHandlingPendingIntent(push, notifyId)

    // The flavor comes from a fixed string, so every notification gets the same color and icon.
    val flavor = Flavor.parse("selratra")
    val notificationColor = when (flavor) {
        Flavor.INTERUYUT -> android.R.color.black
        else -> R.color.colorPrimary
    }
    val notificationIcon = when (flavor) {
        Flavor.PSK -> R.drawable.ic_logo_push_psk
        Flavor.KVS -> R.drawable.ic_logo_push_kvs
        Flavor.DOMIUM -> R.drawable.ic_logo_push_dominium
        Flavor.GREENPROSPECT -> R.drawable.ic_logo_push_greenprospect
        Flavor.INTERUYUT -> R.drawable.ic_logo_push_interuyut
        Flavor.PIONER -> R.drawable.ic_logo_push_pioner
        Flavor.RIVERA -> R.drawable.ic_logo_push_rivera
        Flavor.MUPDGB -> R.drawable.ic_logo_push_mupdgb
        Flavor.OURHOUSE -> R.drawable.ic_logo_push_ourhouse
        Flavor.SMART -> R.drawable.ic_logo_push_smart
        else -> R.drawable.ic_logo_selratra_gray
    }
    val notificationBuilder = NotificationCompat.Builder(this, channel)
        .setColor(getColor(notificationColor))
        .setSmallIcon(notificationIcon)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentTitle(title)
        .setContentIntent(pendingIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setAutoCancel(true)
        .setOnlyAlertOnce(true)
        .setShowWhen(true)

    // also returns its non-null receiver, so the elvis branch runs only when no creation time is
    // set and falls back to the current time.
    push.creatingTimeInMills
        ?.also { notificationBuilder.setWhen(it) }
        ?: notificationBuilder.setWhen(System.currentTimeMillis())

    if (push.isTypeReceiptWithAction) {
        if (push.isShowReceiptsViewButton) {
            // The push gets the id, title and body before the action intents are built from it.
            push.notificationId = notifyId
            push.notificationTitle = title
            push.notificationDescription = body
            val actionTitle = getString(R.string.push_action_receipt_view)
            notificationBuilder.addAction(
                -1, actionTitle,
                getPushHandlingPendingIntent(
                    push,
                    notifyId + actionsNotificationIDOffsetReceiptView
                )
            )
        }
        if (push.isShowPayButton) {
            push.notificationId = notifyId
            push.notificationTitle = title
            push.notificationDescription = body
            val actionTitle = getString(R.string.push_action_receipt_pay)
            notificationBuilder.addAction(
                -1, actionTitle,
                getPushHandlingPendingIntent(
                    push,
                    notifyId + actionsNotificationIDOffsetReceiptPayView
                )
            )
        }
    }

    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    // Channels exist only from API 26; the id here must match the one given to the builder, and
    // commonChannelId is passed as the user-visible name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            channel,
            commonChannelId,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager?.createNotificationChannel(notificationChannel)
    }
    // Posting again with the same notifyId replaces the earlier notification, and setOnlyAlertOnce
    // keeps that update from alerting again.
    notificationManager?.notify(notifyId, notificationBuilder.build())
}

/**
 * The system matches PendingIntents by request code and intent, not by extras, so distinct request
 * codes keep different pushes from overwriting each other; FLAG_ONE_SHOT lets each fire once.
 */
fun Context.getPushHandlingPendingIntent(push: Push, requestCode: Int = 0): PendingIntent =
    PendingIntent.getActivity(
        this, requestCode,
        PushHandlingActivity.getStartIntent(this, push, requestCode),
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
