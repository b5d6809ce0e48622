package i8;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Glide's ResourceEncoder under the name R8 gave it: encode renamed i, getEncodeStrategy renamed k with the
 * strategy as R8's unboxed enum (ordinal + 1); the real members hand on to them.
 */
public interface k_2<T> extends ResourceEncoder<T> {
    boolean i(Object resource, File file, Options options);

    int k(Options options);

    @Override
    default boolean encode(Resource<T> resource, File file, Options options) {
        return i(resource, file, options);
    }

    @Override
    default EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.values()[k(options) - 1];
    }
}
