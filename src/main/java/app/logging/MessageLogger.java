/*
 * Shared instance that logs a message through OkHttp's Platform logger; a null message fails the
 * Kotlin null check and throws before anything is logged.
 */
package app.logging;

import okhttp3.internal.platform.Platform;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLogger {
    public static final MessageLogger instance = new MessageLogger();

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Platform.get().log(message, 4, null);
    }
}
