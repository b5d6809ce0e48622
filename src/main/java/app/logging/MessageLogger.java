package app.logging;

import okhttp3.internal.platform.Platform;

import rh.j_2;

/**
 * Stateless; the shared instance writes every message through Logger.instance with the same fixed
 * arguments.
 */
public final class MessageLogger {
    public static final MessageLogger instance = new MessageLogger();

    public final void log(String message) {
        j_2.f(message, "message");
        Platform.get().log(message, 4, null);
    }
}
