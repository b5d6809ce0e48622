/*
 * Handles the result of the camera details request made by VideoCameraPresenter. Kind 0 receives
 * the loaded details and stores them on the presenter. It then binds the preview to the details
 * fragment and sets the presenter state to 3 when the details' camera is empty, or to 4 otherwise.
 * Any other kind receives the error, passes it to the presenter's base error handling and shows
 * error code 3. Both branches update the view only when the presenter still has one attached.
 */
package videocamera2;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraDetails;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;

import app.screens2.MultiTypeHandler;

import app.selratra.base.BasePresenter;

import kotlin.Unit;

import pass.ui.UrlVideoContent;
import pass.ui.VideoPreviewRunnable;
import pass.ui.VideoState;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list2.DefaultValueProvider;

public final class CameraResultHandler implements b_2 {
    public final int kind;
    public final VideoCameraPresenter presenter;

    public CameraResultHandler(VideoCameraPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object D(Object obj) {
        int state;
        switch (this.kind) {
            case 0: {
                VideoCameraDetails details = (VideoCameraDetails)obj;
                Intrinsics.checkNotNullParameter(details, "details");
                this.presenter.details = details;

                // An empty camera skips all binding, and state 3 is then shown to the view below.
                if (details.getCamera().isEmpty()) {
                    state = 3;
                } else {
                    VideoCameraView viewBase = (VideoCameraView)this.presenter.getView();
                    if (viewBase != null) {
                        VideoCameraDetailsFragment videoFragment = (VideoCameraDetailsFragment)viewBase;
                        String imageUrlVal = details.getImage();
                        if (imageUrlVal != null) {
                            ((CharSequence)imageUrlVal).length();
                        }
                        String cameraSteamRtsp = details.getCameraSteamRtsp();
                        String cameraSteamHtml = details.getCameraSteamHtml();
                        // Only an RTSP stream is available
                        boolean rtspState = cameraSteamRtsp != null && cameraSteamRtsp.length() != 0
                                && (cameraSteamHtml == null || cameraSteamHtml.length() == 0);
                        // rtspState above is true for RTSP "x" with an empty HTML stream. It is
                        // false once any HTML stream is present, even if RTSP is set.
                        UrlVideoContent urlState = new UrlVideoContent(cameraSteamHtml, cameraSteamRtsp);
                        String cameraLabel = details.getPublicTitle();
                        // True when either stream string is non-empty; it is passed to the preview
                        // state, to updatePreview and to the web-open click handler.
                        boolean htmlOrRtspState = cameraSteamHtml != null && cameraSteamHtml.length() != 0
                                || cameraSteamRtsp != null && cameraSteamRtsp.length() != 0;

                        int orientation = videoFragment.getResources().getConfiguration().orientation;
                        VideoState cameraState = new VideoState(
                                imageUrlVal,
                                R.drawable.ic_video_camera_empty_preview,
                                false,
                                videoFragment.state.mode == ControlsMode.WITH_CONTROLS && !videoFragment.getCameraProperties().isEmpty(),
                                htmlOrRtspState,
                                cameraLabel,
                                urlState,
                                videoFragment.requireContext().getResources().getDisplayMetrics().widthPixels,
                                videoFragment.getTheme(),
                                1024);
                        MultiTypeHandler binding = videoFragment.contentBinding;
                        if (binding != null) {
                            VideoCameraPreviewView imageGroupGrid = ((ImageGroupGridView)binding.secondary).getVideoCameraPreview();
                            imageGroupGrid.videoPlayerView.setVisibility(8);
                            // The two actions, kinds 3 and 4, are bound to the same fragment, and
                            // the preview receives the state just built.
                            imageGroupGrid.bind(
                                    cameraState,
                                    (kotlin.jvm.functions.Function0) new VideoCameraDetailsAction(videoFragment, 3),
                                    (kotlin.jvm.functions.Function0) new VideoCameraDetailsAction(videoFragment, 4),
                                    new DefaultValueProvider(6));
                            // The click handler is given the camera's public title in its url slot
                            // plus both stream flags. A click repeats the updatePreview call
                            // below, but with false as the last argument.
                            imageGroupGrid.setOnClickWebView(new WebOpenAction(htmlOrRtspState, videoFragment, cameraLabel, rtspState));
                            videoFragment.updatePreview(cameraLabel, htmlOrRtspState, rtspState, true);

                            // When a resume is pending, a VideoPreviewRunnable is posted with a
                            // 2000 ms delay, but only if the state now bound on the preview has a
                            // non-empty RTSP URL.
                            if (videoFragment.resumePlayerRtsp) {
                                try {
                                    VideoCameraPreviewView binding2 = null;
                                    MultiTypeHandler bindingView = videoFragment.contentBinding;
                                    if (bindingView != null) {
                                        binding2 = ((ImageGroupGridView)bindingView.secondary)
                                                .getVideoCameraPreview();
                                    }
                                    if (binding2 != null) {
                                        VideoState cameraStateResume = binding2.getCameraState();
                                        UrlVideoContent urlContent;
                                        boolean hasRtsp;
                                        if (cameraStateResume != null && (urlContent = cameraStateResume.urlVideoContent) != null) {
                                            String rtsp = urlContent.rtsp;
                                            hasRtsp = rtsp != null && ((CharSequence) rtsp).length() != 0;
                                        } else {
                                            hasRtsp = false;
                                        }
                                        if (hasRtsp) {
                                            binding2.postDelayed(new VideoPreviewRunnable(binding2, 1), 2000L);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // The resume flag is cleared after one attempt, whether or not a
                            // runnable was posted or an exception was ignored. Without a content
                            // binding the flag stays set.
                            videoFragment.resumePlayerRtsp = false;
                        }
                    }
                    // State 4 is set even when no view is attached, so the presenter still records
                    // that the details loaded.
                    state = 4;
                }
                // The view, if attached, is then given the stored state twice, both times with the
                // same value.
                this.presenter.state = state;
                VideoCameraView videoFragment2 = (VideoCameraView)this.presenter.getView();
                if (videoFragment2 != null) {
                    ((VideoCameraDetailsFragment)videoFragment2).showErrorCode(state);
                }
                videoFragment2 = (VideoCameraView)this.presenter.getView();
                if (videoFragment2 != null) {
                    state = this.presenter.state;
                    ((VideoCameraDetailsFragment)videoFragment2).showErrorCode(state);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable)obj;
                Intrinsics.checkNotNullParameter(error, "error");
                // Base error handling runs first. Then the view, if attached, is shown error code
                // 3, the same code used for an empty camera.
                BasePresenter basePresenter = this.presenter;
                basePresenter.onBaseError(error);
                VideoCameraView errorView = (VideoCameraView)basePresenter.getView();
                if (errorView != null) {
                    ((VideoCameraDetailsFragment)errorView).showErrorCode(3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
