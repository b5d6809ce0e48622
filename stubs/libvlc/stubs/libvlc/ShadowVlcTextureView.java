package stubs.libvlc;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Stand-in for the phone's hardware renderer giving a TextureView its SurfaceTexture, which
 * Robolectric does not do ("TextureView is not supported in Robolectric"). LibVLC's video output
 * (AWindow, used by VLCVideoLayout) holds playback until its TextureView has a surface; here the
 * view has one from the start, as a drawn view has on a phone. A Robolectric shadow, set in
 * robolectric.properties.
 */
@Implements(TextureView.class)
public class ShadowVlcTextureView extends ShadowTextureView {
    private SurfaceTexture surface;

    @Implementation
    protected SurfaceTexture getSurfaceTexture() {
        if (surface == null) surface = new SurfaceTexture(false);
        return surface;
    }
}
