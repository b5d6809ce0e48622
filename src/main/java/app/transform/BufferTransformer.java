/*
 * Converts an image resource into a byte-array resource, or passes it through unchanged in mode 0.
 * In other modes it walks from the resource to its holder's state and header data buffer, takes
 * the bytes from index 0 up to the buffer's limit, and wraps them in a BytesResource.
 */
package app.transform;

import app.image.bytes.BytesResource;
import app.image.decode.Options;
import app.image.engine.Resource;
import app.image.gif.BufferHolder;
import app.image.gif.ResourceHolder;
import app.image.slice.ByteArraySlice;
import app.image.util.ByteBufferUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferTransformer implements ValueTransformer {
    /**
     * Shared instance for mode 0, which returns its input unchanged.
     */
    public static final BufferTransformer IDENTITY = new BufferTransformer(0);
    public final int mode;

    public BufferTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (mode) {
            case 0:
                return resource;
            default: {
                // A read-only view keeps this read from moving the position or limit of the shared
                // header buffer.
                ByteBuffer buffer = ((BufferHolder) ((ResourceHolder) resource.get()).holder.state).header.data.asReadOnlyBuffer();
                AtomicReference bufferRef = ByteBufferUtil.bufferRef;
                ByteArraySlice slice;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ByteArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                // The backing array is used as is only when it holds exactly the buffer's bytes
                byte[] bytes;
                if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
                    bytes = buffer.array();
                } else {
                    // The copy starts at position 0 and runs up to the limit; for a limit of 100
                    // this copies bytes 0 to 99 into a new 100-byte array, whatever the original
                    // position was.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new BytesResource(bytes);
            }
        }
    }
}
