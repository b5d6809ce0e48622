/*
 * Exposes a ByteBuffer as an InputStream. Every read or skip advances the buffer's own position,
 * so the buffer and the stream share one cursor. mark and reset save and restore that position.
 */
package app.image.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set; reset throws until mark has been called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(int i3) {
        // The read limit is ignored, so the mark stays valid however far the stream reads.
        this.markPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 turns a signed byte into 0..255, so a byte of -1 returns 255 rather
        // than the end-of-stream -1.
        return byteBuffer.get() & 255;
    }

    @Override
    public final synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(position);
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Clamps to what remains: skipping 100 with 30 bytes left moves to the limit and returns
        // 30.
        long jMin = Math.min(j, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + jMin));
        return jMin;
    }

    @Override
    public final int read(byte[] bArr, int i3, int i5) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most i5 bytes into bArr from offset i3; with 10 bytes remaining and i5 = 64 it
        // returns 10.
        int iMin = Math.min(i5, byteBuffer.remaining());
        byteBuffer.get(bArr, i3, iMin);
        return iMin;
    }
}
