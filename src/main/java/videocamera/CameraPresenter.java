package videocamera;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraItem;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraList;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraListKeyValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pass.CallbackConsumer;

import r2.DocumentInteractor;

import settings.requestable.SwitchCallback;

/**
 * Presenter of the camera list (GET /2.0/cameras): VideoCameraListFragment shows the result, and
 * MoreFragment ("cameras" menu item) loads it to pick the screen to open. MenuItemClickHandler
 * knew it as VideoCameraListPresenter.
 */
public final class CameraPresenter extends BasePresenter {
    /** Read by the no-op default callbacks (CallbackConsumer kinds 5 to 7); carries no meaning. */
    public static final int DEFAULT_FLAG = 0;

    public final DocumentInteractor interactor;

    public CameraPresenter(DocumentInteractor interactor) {
        Intrinsics.checkNotNullParameter(interactor, "videoCameraInteractor");
        this.interactor = interactor;
    }

    /** Loads the cameras for the attached VideoCameraListFragment, which shows state first. */
    public final void loadCameras(int state) {
        load(this, state, null, null, null, 14);
    }

    /**
     * Loads the cameras. state (0: none) goes to the view before the request. An empty list
     * shows state 3 and hands the server's empty message to onEmpty; otherwise the view shows the
     * cameras in state 4 and onSuccess gets them; an error shows state 2, goes through
     * onBaseError and then to onError. Each set bit of defaults replaces one argument with its
     * default: 1 state (0), 2 onEmpty, 4 onError, 8 onSuccess (no-ops).
     */
    public static void load(CameraPresenter presenter, int state, Function1 onEmpty, Function1 onError,
            Function1 onSuccess, int defaults) {
        int loadState = (defaults & 1) != 0 ? 0 : state;
        Function1 emptyCallback = (defaults & 2) != 0 ? new CallbackConsumer(5) : onEmpty;
        Function1 errorCallback = (defaults & 4) != 0 ? new CallbackConsumer(6) : onError;
        Function1 successCallback = (defaults & 8) != 0 ? new CallbackConsumer(7) : onSuccess;
        if (loadState != 0) {
            CameraViewHolder view = (CameraViewHolder) presenter.getView();
            if (view != null) {
                view.showState(loadState);
            }
        }
        DocumentInteractor interactor = presenter.interactor;
        Function1 baseError = new SwitchCallback(presenter, 5, errorCallback);
        presenter.safeSubscribe(
                interactor.wrapObservable(interactor.wrapCompletable(interactor.documentRepository.api.getVideoCameraList())),
                (Function1<VideoCameraList, Unit>) content -> {
                    List<VideoCameraInfo> cameras = toCameras(content);
                    CameraViewHolder view = (CameraViewHolder) presenter.getView();
                    if (cameras.isEmpty()) {
                        if (view != null) {
                            view.showState(3);
                        }
                        emptyCallback.invoke(content.getEmpty());
                    } else {
                        if (view != null) {
                            ((VideoCameraListFragment) view).showCameras(cameras);
                            view.showState(4);
                        }
                        successCallback.invoke(cameras);
                    }
                    return Unit.INSTANCE;
                },
                (Function1<Throwable, Unit>) error -> {
                    CameraViewHolder view = (CameraViewHolder) presenter.getView();
                    if (view != null) {
                        view.showState(2);
                    }
                    baseError.invoke(error);
                    return Unit.INSTANCE;
                });
    }

    /**
     * One VideoCameraInfo per camera group (title and value of the group), whose images are the
     * group's cameras: preview URL, public title, surveillance area and camera id. Groups without
     * cameras are left out; a group's id is its position in the response.
     */
    private static List<VideoCameraInfo> toCameras(VideoCameraList content) {
        List<VideoCameraInfo> cameras = new ArrayList<>();
        List<VideoCameraListKeyValue> groups = content.getList();
        if (groups == null) {
            return cameras;
        }
        for (int index = 0; index < groups.size(); index++) {
            VideoCameraListKeyValue group = groups.get(index);
            List<VideoCameraItem> items = group.getList();
            if (items == null || items.isEmpty()) {
                continue;
            }
            List<VideoCameraInfo.Image> images = new ArrayList<>();
            for (VideoCameraItem item : items) {
                images.add(new VideoCameraInfo.Image(item.getPublicTitle(), item.getGetUrlPreview(), null,
                        item.getId(), item.getSurveillanceArea()));
            }
            String value = group.getValue() != null ? group.getValue() : "";
            cameras.add(new VideoCameraInfo(String.valueOf(index), group.getTitle(), images, value, items));
        }
        return cameras;
    }
}
