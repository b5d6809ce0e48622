/*
 * Wraps a stream that should yield expectedLength bytes, counts what each read returns, and throws
 * when the end of stream arrives early. Every read path passes its result to onBytesRead, which
 * keeps the count.
 */
package app.image.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    public final void onBytesRead(int i3) throws IOException {
        // A negative value means end of stream: with expected 100 and 60 bytes read this throws,
        // while reading 100 or more passes.
        if (i3 >= 0) {
            this.bytesRead += i3;
            return;
        }
        long j = this.expectedLength;
        int i5 = this.bytesRead;
        if (j - i5 > 0) {
            throw new IOException("Failed to read all expected data, expected: " + j + ", but read: " + i5);
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // available.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), this.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int i3 = super.read();
        onBytesRead(i3 >= 0 ? 1 : -1);
        return i3;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        // Routed through the three-argument read, so the bytes are counted once.
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final synchronized int read(byte[] bArr, int i3, int i5) throws IOException {
        int i6 = super.read(bArr, i3, i5);
        onBytesRead(i6);
        return i6;
    }
}
