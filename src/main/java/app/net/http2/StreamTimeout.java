/*
 * Watches one stream's deadline through okio's AsyncTimeout. When it fires, the stream is
 * cancelled, and a ping task is queued on the connection's writer queue with a pong deadline one
 * second ahead, unless an earlier ping is still awaiting its pong. Callers check for expiry
 * through throwIfTimedOut after the guarded operation.
 */
package app.net.http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import actions.IndexedTask;
import okio.AsyncTimeout;
import tasks.TaskScheduler;
import text.StringBuilderUtils;

public final class StreamTimeout extends AsyncTimeout {
    public final Stream stream;

    public StreamTimeout(Stream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void timedOut() {
        this.stream.closeLater(NotificationStatusAction.CANCEL);
        Connection connection = this.stream.connection;
        synchronized (connection) {
            long received = connection.pongsReceived;
            long sent = connection.pingsSent;
            // Fewer pongs than pings means a check is already pending, so no second ping is sent
            // and the counters stay unchanged.
            if (received < sent) {
                return;
            }
            connection.pingsSent = sent + 1;
            connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
        }
        TaskScheduler.schedule(connection.writerQueue, StringBuilderUtils.concat(new StringBuilder(), connection.connectionName, " ping"), new IndexedTask(3, connection));
    }

    public final void throwIfTimedOut() {
        try {
            if (exit()) {
                // The cause is dropped, so callers always get a SocketTimeoutException with the
                // message timeout.
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
