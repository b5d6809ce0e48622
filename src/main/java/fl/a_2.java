package fl;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/** OkHttp's body left on a stripped response under the name R8 gave it: it keeps the content type and length, and its content cannot be read. */
public final class a_2 extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public a_2(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("Unreadable ResponseBody! This response body was stripped and its content cannot be read.");
    }
}
