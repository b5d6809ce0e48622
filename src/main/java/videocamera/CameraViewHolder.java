package videocamera;

import app.selratra.base.BaseView;

/**
 * The view CameraPresenter drives: VideoCameraListFragment, whose screen states it sets (1
 * progress, 2 error, 3 empty, 4 content, 5 refreshing).
 */
public interface CameraViewHolder extends BaseView {
    void showState(int state);
}
