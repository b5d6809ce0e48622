package uploading;

import na.h;

/**
 * Transport runtime's Uploader (the newer one with client metrics, which the build's 3.0.0 lacks):
 * the store whose client metrics are reset after an upload.
 */
public final class UploadController {
    public final h metricsStore;

    public UploadController(h metricsStore) {
        this.metricsStore = metricsStore;
    }
}
