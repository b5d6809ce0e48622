/*
 * Forwards every InputStream call to wrapped and stores any IOException from read or skip in
 * exception before rethrowing it, so the failure can still be checked later even if a caller
 * swallowed it. release clears both fields and pushes the instance onto the static pool.
 */
package app.image.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import r8.y_2;

public final class RecyclingInputStream extends InputStream {
    /**
     * Shared by all instances and locked on itself inside release.
     */
    public static final ArrayDeque pool;
    /**
     * Must be set before any stream method runs; after release it is null, and each forwarding
     * call would throw NullPointerException.
     */
    public y_2 wrapped;
    public IOException exception;

    static {
        char[] cArr = e9.p_2.a;
        pool = new ArrayDeque(0);
    }

    public final void release() {
        // Clearing exception keeps a failure from carrying over to the next user of this instance.
        this.exception = null;
        this.wrapped = null;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override
    public final int available() {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        // Unlike read and skip, close does not record its IOException.
        this.wrapped.close();
    }

    @Override
    public final void mark(int i3) {
        this.wrapped.mark(i3);
    }

    @Override
    public final boolean markSupported() {
        this.wrapped.getClass();
        // Returns true without asking wrapped; the getClass call only throws when wrapped is null.
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.read();
        } catch (IOException e) {
            // The error is stored and then rethrown unchanged.
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i3, int i5) throws IOException {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.wrapped.read(bArr, i3, i5);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
