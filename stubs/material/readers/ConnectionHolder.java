// Stand-in for OkHttp's Http2Connection.ReaderRunnable, whose outer connection 4.12 here doesn't expose.
package readers;

import okhttp3.internal.http2.Http2Connection;

/** OkHttp's HTTP/2 reader runnable under the name R8 gave it: holds the connection whose peer settings it applies. */
public final class ConnectionHolder {
    public final Http2Connection connection;

    public ConnectionHolder(Http2Connection connection) {
        this.connection = connection;
    }
}
