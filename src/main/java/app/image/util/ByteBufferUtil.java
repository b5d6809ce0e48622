/*
 * Moves data between files, streams and ByteBuffers. mapFile maps a whole file read-only.
 * readStream copies a whole stream into a direct buffer, borrowing a 16 KiB scratch array through
 * sharedBuffer. writeToFile writes a buffer out from position 0. rewind is shared by readStream
 * and writeToFile.
 */
package app.image.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferUtil {
    /**
     * Holds at most one spare 16384-byte read array; a caller takes it with getAndSet(null), so
     * two concurrent readStream calls never share it.
     */
    public static final AtomicReference sharedBuffer = new AtomicReference(null);

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            long length = file.length();
            // Mappings and ByteBuffers are indexed by int, so files over Integer.MAX_VALUE bytes
            // are rejected before anything is opened.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            // An empty file is rejected as well, so callers never receive a zero-length mapping.
            if (length == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // load() asks the OS to bring the mapped pages into memory now; the mapping stays
            // valid after the channel and file are closed below.
            MappedByteBuffer byteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
            try {
                fileChannel.close();
            } catch (IOException unused) {
            }
            try {
                randomAccessFile.close();
            } catch (IOException unused2) {
            }
            return byteBuffer;
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused3) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused4) {
                }
            }
            throw th;
        }
    }

    public static ByteBuffer readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = sharedBuffer;
        byte[] bArr = (byte[]) atomicReference.getAndSet(null);
        // Either this is the first call or another call holds the shared array, so this call
        // allocates its own.
        if (bArr == null) {
            bArr = new byte[16384];
        }
        while (true) {
            int i3 = inputStream.read(bArr);
            // Only a negative count ends the loop; a read of 0 bytes just repeats.
            if (i3 < 0) {
                break;
            }
            byteArrayOutputStream.write(bArr, 0, i3);
        }
        // The array goes back to sharedBuffer only after a full read; if read throws, the array is
        // dropped and a later call allocates a new one.
        atomicReference.set(bArr);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // put leaves the position at the end, so rewind is needed before anyone reads; a
        // 40000-byte stream gives a buffer with position 0 and limit 40000.
        return rewind(ByteBuffer.allocateDirect(byteArray.length).put(byteArray));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Going through Buffer binds the call to Buffer.position(int) rather than the ByteBuffer
        // override that newer Java versions add; the limit is unchanged.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeToFile(ByteBuffer byteBuffer, File file) throws IOException {
        // Rewinding first means the bytes from 0 up to the limit are written, whatever position
        // the caller left.
        rewind(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            // Mode rw creates a missing file but does not truncate an existing one, so bytes past
            // the written length remain.
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) pushes file content to the storage device without requiring metadata
            // updates.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused3) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused4) {
                }
            }
            throw th;
        }
        try {
            fileChannel.close();
        } catch (IOException unused) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException unused2) {
        }
    }

}
