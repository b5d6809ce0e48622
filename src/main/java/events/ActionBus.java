package events;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.selratra.ru.selratra.presentation.app.BaseApp;

import news.details.NewsIdAction;

/**
 * Local-broadcast sender of screen actions: a news action goes out as "action_news_details" with
 * the action under "extra_value", where the news list's receiver picks it up.
 */
public final class ActionBus {
    public final int kind;

    public ActionBus(int kind) {
        this.kind = kind;
    }

    public static void send(NewsIdAction action) {
        Intent intent = new Intent("action_news_details");
        intent.putExtra("extra_value", action);
        LocalBroadcastManager.getInstance(BaseApp.Companion.appContext()).sendBroadcast(intent);
    }
}
