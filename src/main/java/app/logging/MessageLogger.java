package app.logging;

import tls.Logger;

import rh.j_2;

/**
 * Stateless; the shared instance writes every message through Logger.instance with the same fixed
 * arguments.
 */
public final class MessageLogger {
    public static final MessageLogger instance = new MessageLogger();

    public final void log(String message) {
        j_2.f(message, "message");
        Logger.instance.write(message, 4, null);
    }
}
