package stubs.libvlc;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the phone's graphics buffers behind a Surface made from a TextureView's
 * SurfaceTexture, under Robolectric's NATIVE graphics (the start command's mode), whose
 * SurfaceTexture has no native buffer queue, so such a Surface would never be valid. Here it is
 * valid until released, as on a phone, so LibVLC's video output (AWindow) takes it and lets the
 * player start. Other surfaces, and the LEGACY mode the tests use, keep Robolectric's own shadows.
 * A Robolectric shadow, set in robolectric.properties.
 */
@Implements(value = Surface.class, shadowPicker = ShadowVlcSurface.Picker.class, isInAndroidSdk = false)
public class ShadowVlcSurface extends ShadowNativeSurface {
    @RealObject private Surface surface;
    private boolean fromTexture;

    @Implementation
    protected void __constructor__(SurfaceTexture texture) {
        reflector(SurfaceReflector.class, surface).__constructor__(texture);
        fromTexture = true;
    }

    @Implementation
    protected boolean isValid() {
        return fromTexture || reflector(SurfaceReflector.class, surface).isValid();
    }

    @Override
    @Implementation
    protected void release() {
        fromTexture = false;
        super.release();
    }

    /** The native shadow under NATIVE graphics, Robolectric's legacy one otherwise. */
    public static class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowSurface.class, ShadowVlcSurface.class);
        }
    }

    @ForType(Surface.class)
    interface SurfaceReflector {
        @Direct
        void __constructor__(SurfaceTexture texture);

        @Direct
        boolean isValid();
    }
}
