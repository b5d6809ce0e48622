package r8;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * Glide's Downsampler.DecodeCallbacks under the name R8 gave it, with onDecodeComplete renamed e (arguments
 * swapped) and onObtainBounds renamed s; the real members hand on to them.
 */
public interface m_2 extends Downsampler.DecodeCallbacks {
    void e(Bitmap bitmap, BitmapPool bitmapPool);

    void s();

    @Override
    default void onObtainBounds() {
        s();
    }

    @Override
    default void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        e(bitmap, bitmapPool);
    }
}
