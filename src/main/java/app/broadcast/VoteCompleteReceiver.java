package app.broadcast;

import app.receivers.AppBroadcastReceiver;

import kotlin.jvm.functions.Function1;

/**
 * A local-broadcast subscription to finished votes: receiver is the AppBroadcastReceiver to
 * register for "action_vote_complete", and it hands the VoteAction carried in each broadcast to
 * listener.
 */
public final class VoteCompleteReceiver {
    public final int kind;
    public Function1 listener;
    public final AppBroadcastReceiver receiver;

    public VoteCompleteReceiver(int kind) {
        this.kind = kind;
        // The vote branch of AppBroadcastReceiver is its last one, reached by this holder's kind.
        this.receiver = new AppBroadcastReceiver(kind, this);
    }
}
