package broadcast;

import app.receivers.AppBroadcastReceiver;

import kotlin.jvm.functions.Function1;

/**
 * A local-broadcast subscription: receiver is the AppBroadcastReceiver to register, and it hands
 * the action carried in each matching broadcast to callback. kind 8 listens for news details
 * actions, kind 29 for created or updated appeals, kind 12 for service orders, any other kind for
 * notification details actions.
 */
public final class ReceiverHolder {
    public Function1 callback;
    public final AppBroadcastReceiver receiver;

    public ReceiverHolder(int kind) {
        // AppBroadcastReceiver reads a news action in its kind 5, an appeal action in its kind 4,
        // an order form in its kind 6 and a notification action in its kind 7, from this holder's
        // callback.
        this.receiver = new AppBroadcastReceiver(kind == 8 ? 5 : kind == 29 ? 4 : kind == 12 ? 6 : 7, this);
    }
}
