/*
 * Keeps the badge texts for the menu and for notifications current for an attached view. Attaching
 * registers two local broadcast receivers whose callbacks reload the badges. loadBadges clears the
 * shared badgeCache and then requests the unread push count and the menu state badges; the
 * BadgeUpdateHandler results refill the cache and notify the view. Detaching unregisters both
 * receivers, so attach and detach must be called in pairs.
 */
package app.dispatch;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.selratra.ru.selratra.fcm.FcmUtilsKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import java.util.LinkedHashMap;

import appcontext.AppContext;

import app.receivers.AppBroadcastReceiver;

import app.ui.listener.ActionListener;

import broadcast.ReceiverHolder;

import r2.AppealsInteractor;
import r2.NotificationInteractor;
import r2.PromoInteractor;

import kotlin.jvm.internal.Intrinsics;

import app.api.ProfileApi;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

public final class BadgesPresenter extends BasePresenter{
    public final NotificationInteractor notificationsUseCase;
    public final ProfileApi userRepository;
    public final ReceiverHolder newsReceiver;
    public final ReceiverHolder notificationsReceiver;
    /**
     * Maps a badge key (the notifications key or a menu section id) to its text, or to null for a
     * zero count; BadgeUpdateHandler fills it.
     */
    public final LinkedHashMap<String, String> badgeCache;

    public BadgesPresenter(PromoInteractor promoInteractor, NotificationInteractor notificationInteractor, AppealsInteractor appealsInteractor, ProfileApi profileApi) {
        Intrinsics.checkNotNullParameter(promoInteractor, "newsUseCase");
        Intrinsics.checkNotNullParameter(notificationInteractor, "notificationsViewCase");
        Intrinsics.checkNotNullParameter(appealsInteractor, "appealsUseCase");
        Intrinsics.checkNotNullParameter(profileApi, "userRepository");
        this.notificationsUseCase = notificationInteractor;
        this.userRepository = profileApi;
        this.newsReceiver = new ReceiverHolder(8);
        this.notificationsReceiver = new ReceiverHolder(13);
        this.badgeCache = new LinkedHashMap();
    }

    /**
     * Each callback is assigned before its receiver is registered, so a broadcast delivered right
     * after registration already has a handler.
     */
    public final void registerReceivers(ActionListener actionListener) {
        Intrinsics.checkNotNullParameter(actionListener, "view");
        super.attach((BaseView) actionListener);
        this.newsReceiver.callback = new BadgeUpdateHandler(this, 0);
        ReceiverHolder receiverHolder = this.newsReceiver;
        BaseApp instance = BaseApp.instance;
        LocalBroadcastManager.getInstance(AppContext.getAppInstance()).registerReceiver((AppBroadcastReceiver) receiverHolder.receiver, new IntentFilter("action_news_details"));
        this.notificationsReceiver.callback = new BadgeUpdateHandler(this, 1);
        ReceiverHolder receiverHolder2 = this.notificationsReceiver;
        LocalBroadcastManager.getInstance(AppContext.getAppInstance()).registerReceiver((AppBroadcastReceiver) receiverHolder2.receiver, new IntentFilter("action_notifications_details"));
    }

    @Override
    public final void attach(BaseView baseView) {
        // Routing attach through registerReceivers means every attach also registers the
        // receivers; registerReceivers itself calls the base attach.
        registerReceivers((ActionListener) baseView);
    }

    public final void loadBadges() {
        // Clearing first drops entries for sections that are absent from the new response.
        this.badgeCache.clear();
        MappingFunction eachErrorHandler = new MappingFunction(1);

        BaseApp instance = BaseApp.instance;
        // The push count is requested only when a stored FCM token exists and is non-null; the
        // state badges are requested in every case.
        if (FcmUtilsKt.hasFCMToken(AppContext.getAppInstance())) {
            String fcmToken = FcmUtilsKt.getFCMToken(AppContext.getAppInstance());
            if (fcmToken != null) {
                NotificationInteractor notificationInteractor = this.notificationsUseCase;
                // Errors go to ActionFunction kind 0 wrapping a no-op MappingFunction, so a failed
                // request leaves the cache cleared and shows nothing.
                safeSubscribe(notificationInteractor.wrapObservable(notificationInteractor.wrapCompletable(notificationInteractor.notificationRepository.getPushAmount(fcmToken))), new BadgeUpdateHandler(this, 2), new ActionFunction(0, eachErrorHandler));
            }
        }
        MappingFunction badgesErrorHandler = new MappingFunction(0);
        safeSubscribe(this.userRepository.getStateBadges(), new BadgeUpdateHandler(this, 3), new ActionFunction(1, badgesErrorHandler));
    }

    @Override
    public final void detach() {
        // The base detach runs first, and then both receivers are unregistered.
        super.detach();
        ReceiverHolder receiverHolder = this.newsReceiver;
        BaseApp instance = BaseApp.instance;
        LocalBroadcastManager.getInstance(AppContext.getAppInstance()).unregisterReceiver((AppBroadcastReceiver) receiverHolder.receiver);
        ReceiverHolder receiverHolder2 = this.notificationsReceiver;
        LocalBroadcastManager.getInstance(AppContext.getAppInstance()).unregisterReceiver((AppBroadcastReceiver) receiverHolder2.receiver);
    }
}
