/*
 * Contract for reading image orientation, image type and alpha presence from either a ByteBuffer
 * or an InputStream, each query having a buffer and a stream variant. The orientation and alpha
 * queries also take a ByteArrayPool, and every query may throw IOException.
 */
package app.image.decode;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

public interface ImageHeaderReader {
    int getOrientation(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException;

    int getOrientationStream(InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser$ImageType getTypeStream(InputStream inputStream) throws IOException;

    boolean hasAlpha(InputStream inputStream, ByteArrayPool byteArrayPool) throws IOException;

    boolean hasAlphaBuffer(ByteBuffer byteBuffer, ByteArrayPool byteArrayPool) throws IOException;
}
