package events;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.selratra.ru.selratra.presentation.app.BaseApp;

import orderform.OrderFormNoArgs;

/**
 * Local-broadcast sender of the "service order created" event (a merged lambda class with a
 * kind, kind 12 for orders); the categories screen's receiver (ReceiverHolder 12) picks it up.
 */
public final class Event {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }

    /** Sends "action_service_create_order" with a fresh OrderFormNoArgs under "extra_value"; event plays no part. */
    public static void post(Event event) {
        Intent intent = new Intent("action_service_create_order");
        intent.putExtra("extra_value", new OrderFormNoArgs());
        LocalBroadcastManager.getInstance(BaseApp.Companion.appContext()).sendBroadcast(intent);
    }
}
