package videocamera2;

import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;

import java.io.Serializable;

/**
 * A selected camera and its stream URL. Title, image and stream URL (the selected image's id once
 * an image is picked) can change after construction, the camera cannot.
 */
public final class CameraSelection implements Serializable {
    public final VideoCameraInfo camera;
    public String title;
    public VideoCameraInfo.Image image;
    public String streamUrl;

    public CameraSelection(String streamUrl, VideoCameraInfo camera, VideoCameraInfo.Image asset, String title) {
        this.title = title;
        this.camera = camera;
        this.image = asset;
        this.streamUrl = streamUrl;
    }
}
