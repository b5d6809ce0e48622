/*
 * Click callback that does nothing when disabled. When enabled, it repeats the details fragment's
 * preview update with the stored text and flags, but with false as the last argument. It returns
 * Unit in both cases.
 */
package videocamera2;

import kotlin.Unit;

import qh.a_2;

public final class WebOpenAction implements a_2 {
    public final boolean enabled;
    public final VideoCameraDetailsFragment presenter;
    public final String url;
    public final boolean fromCache;

    public WebOpenAction(boolean enabled, VideoCameraDetailsFragment presenter, String url, boolean fromCache) {
        this.enabled = enabled;
        this.presenter = presenter;
        this.url = url;
        this.fromCache = fromCache;
    }

    @Override
    public final Object a() {
        if (this.enabled) {
            this.presenter.updatePreview(this.url, this.enabled, this.fromCache, false);
        }
        return Unit.INSTANCE;
    }
}
