/*
 * Drives the camera details screen. loadCamera() records a state and shows any non-zero one, and
 * it can rebuild the image grid from the cached camera info. It then either requests details for
 * the given id, with success and errors handled by CameraResultHandler, or shows error code 3 when
 * no id is given. The view is read through getView() and cast to VideoCameraDetailsFragment, and
 * each view update is skipped when no view is attached. CameraResultHandler writes the details and
 * state fields.
 */
package videocamera2;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraDetails;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;

import app.screens2.MultiTypeHandler;

import app.selratra.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import pass.ui.ImageItem;
import pass.ui.VideoCameraPreviewAction;
import pass.ui.VideoState;

import app.api.ApiProvider;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

import app.ui.list2.DefaultValueProvider;

import r2.DocumentInteractor;
import kotlin.collections.CollectionsKt;

public final class VideoCameraPresenter extends BasePresenter {
    /**
     * 0 means there is no error to show. CameraResultHandler sets 3 for an empty camera or a
     * failed request, and 4 for loaded details.
     */
    public int state;

    public static final int INITIAL_STATE;

    public VideoCameraInfo info;
    public VideoCameraDetails details;
    public final DocumentInteractor useCase;

    static {
        INITIAL_STATE = 0;
    }

    public VideoCameraPresenter(DocumentInteractor useCase) {
        super();
        Intrinsics.checkNotNullParameter(useCase, "videoCameraUseCase");
        this.useCase = useCase;
    }

    /**
     * Bit 8 of select replaces state with 1, and bit 2 turns on the grid rebuild. For example,
     * select 10 gives loadCamera(1, str, true), and select 0 passes state unchanged with no
     * rebuild.
     */
    public static void loadCameraDefaults(VideoCameraPresenter presenter, String str, int state, int select) {
        presenter.loadCamera((select & 8) != 0 ? 1 : state, str, (select & 2) != 0);
    }

    public final void loadCamera(int state, String str, boolean b) {
        this.state = state;
        // State 0 is recorded without touching the view.
        if (state != 0) {
            VideoCameraView viewBase = (VideoCameraView) this.getView();
            if (viewBase != null) {
                ((VideoCameraDetailsFragment)viewBase).showErrorCode(state);
            }
        }
        // The grid rebuild needs both cached camera info and an attached view. Otherwise it is
        // skipped, and only the request below runs.
        if (b) {
            VideoCameraInfo info = this.info;
            if (info != null) {
                VideoCameraView viewBase = (VideoCameraView) this.getView();
                if (viewBase != null) {
                    VideoCameraDetailsFragment videoFrag = (VideoCameraDetailsFragment) viewBase;

                    Theme theme = videoFrag.getTheme();

                    // Images come from the camera info, else from the selection, else from the details state
                    Iterable images;
                    if (!info.getImages().isEmpty()) {
                        images = info.getImages();
                    } else {
                        CameraSelection selection = videoFrag.state.selection;
                        VideoCameraInfo camera;
                        Collection images2;
                        boolean nonEmpty;
                        // The selection's images count only when the selection, its camera and the
                        // image list are all non-null and the list is non-empty.
                        if (selection != null && (camera = selection.camera) != null
                                && (images2 = camera.getImages()) != null) {
                            nonEmpty = !images2.isEmpty();
                        } else {
                            nonEmpty = false;
                        }
                        Iterable empty = CollectionsKt.emptyList();
                        if (nonEmpty) {
                            CameraSelection selection2 = videoFrag.state.selection;
                            if (selection2 != null) {
                                VideoCameraInfo camera2 = selection2.camera;
                                if (camera2 != null) {
                                    images = camera2.getImages();
                                    if (images == null) {
                                        images = empty;
                                    }
                                } else {
                                    images = empty;
                                }
                            } else {
                                images = empty;
                            }
                        } else if (!videoFrag.getDetailsState().camera.getImages().isEmpty()) {
                            // Last fallback is the details state's camera images, else an empty
                            // list, which leaves the grid with no items.
                            images = videoFrag.getDetailsState().camera.getImages();
                        } else {
                            images = empty;
                        }
                    }

                    // The initial capacity is the source's size, or 10 when the source is not a
                    // Collection.
                    ArrayList<ImageItem> images2Arr = new ArrayList<ImageItem>(CollectionsKt.collectionSizeOrDefault(images, 10));
                    for (VideoCameraInfo.Image image2 : (Iterable<VideoCameraInfo.Image>) images) {
                        images2Arr.add(new ImageItem(
                                image2.getName(),
                                image2.getDescription(),
                                image2.getUrl(),
                                image2.getIconResId(),
                                image2.getId(),
                                theme,
                                96));
                    }
                    // Marks the first item whose id equals the details state's selected image id.
                    // With no selected image the comparison is against null, which equals()
                    // rejects, so nothing is marked.
                    Iterator<ImageItem> imgIt = images2Arr.iterator();
                    ImageItem imgOne;
                    while (true) {
                        if (!imgIt.hasNext()) {
                            imgOne = null;
                            break;
                        }
                        imgOne = imgIt.next();
                        VideoCameraInfo.Image selectedImage = videoFrag.getDetailsState().image;
                        if (imgOne.id.equals(selectedImage != null ? selectedImage.getId() : null)) {
                            break;
                        }
                    }
                    if (imgOne != null) {
                        imgOne.isSelected = true;
                    }
                    VideoState selectedPreview =
                            null;
                    // Without a selected image, null is passed to the grid update as the preview.
                    VideoCameraInfo.Image image = videoFrag.getDetailsState().image;
                    if (image != null) {
                        String imageUrl = image.getUrl();
                        Integer ph = image.getIconResId();
                        // The image's own icon is used as the placeholder when set, otherwise the
                        // empty-preview drawable.
                        int phRes = (ph != null) ? ph.intValue()
                                : R.drawable.ic_video_camera_empty_preview;
                        int widthPixels = videoFrag.requireContext().getResources().getDisplayMetrics().widthPixels;
                        int orientation = videoFrag.getResources().getConfiguration().orientation;
                        selectedPreview = new VideoState(
                                imageUrl,
                                phRes,
                                true,
                                true,
                                true,
                                null,
                                null,
                                widthPixels,
                                theme,
                                1408);
                    }
                    MultiTypeHandler binding = videoFrag.contentBinding;
                    if (binding != null) {
                        ImageGroupGridView.update((ImageGroupGridView)binding.secondary, selectedPreview, images2Arr, new LambdaDispatcher(17, videoFrag));
                    }

                    MultiTypeHandler binding2 = videoFrag.contentBinding;
                    if (binding2 != null) {
                        VideoCameraPreviewView view = ((ImageGroupGridView)binding2.secondary).getVideoCameraPreview();
                        // The preview's info, full-mode and play callbacks are set again on every
                        // rebuild.
                        view.setOnInfo(new VideoCameraPreviewAction(view, 4));
                        view.setOnFullMode(new DefaultValueProvider(6));
                        view.setOnPlay(new DefaultValueProvider(6));
                    }
                }
            }
        }
        // With an id, the details request is subscribed through safeSubscribe, with handler kind 0
        // for success and kind 1 for errors. The method then returns, so the error code below is
        // not shown.
        if (str != null) {
            DocumentInteractor uc = this.useCase;
            ApiProvider useCaseObs = uc.documentRepository;
            this.safeSubscribe(
                    uc.wrapObservable(uc.wrapCompletable(useCaseObs.api.getVideoCameraDetails(str))),
                    new CameraResultHandler(this, 0),
                    new CameraResultHandler(this, 1));
            return;
        }

        // Without an id nothing can be requested, so error code 3 is shown.
        VideoCameraView viewBase2 = (VideoCameraView) this.getView();
        if (viewBase2 != null) {
            ((VideoCameraDetailsFragment)viewBase2).showErrorCode(3);
        }
    }
}
