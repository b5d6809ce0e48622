/*
 * Packs three two-argument callbacks into one class, chosen by the constructor integer, with
 * target and extra holding captured values whose types depend on that branch. Branch 0 queues an
 * AppealFileAction on a ReceiptsFragment through runWithInternet. Branch 1 searches a list of
 * ReceiptKeyValue entries for a title and records the position in the presenter's selectedIndex.
 * Any other branch finds a camera and one of its images and hands them to a
 * VideoCameraListFragment as a left-button payload. Every path returns Unit.
 */
package callbacks;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;

import app.appeal.create.AppealFileAction;

import app.selratra.base.BaseMainFragment;

import videocamera2.CameraSelection;

import vote.result.TypedPayload;

import pass.ui.Action2;
import pass.ui.ImageGalleryItem;
import pass.ui.ImageItem;
import pass.ui.ReceiptSummary2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import videocamera.VideoCameraListFragment;

public final class ReceiptsBiFunction implements Function2 {
    public final int branch;
    /**
     * Cast per branch to a ReceiptsFragment, a ReceiptsPresenter or a list of VideoCameraInfo.
     */
    public final Object target;
    /**
     * Cast per branch to a ReceiptList, the ReceiptKeyValue to look for, or a
     * VideoCameraListFragment.
     */
    public final Object extra;

    public ReceiptsBiFunction(Object obj, int i, Object obj2) {
        this.branch = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.branch) {
            case 0:
                ReceiptsFragment receiptsFragment = (ReceiptsFragment) target;
                ReceiptList receiptList = (ReceiptList) extra;
                ReceiptSummary2 receiptSummary2 = (ReceiptSummary2) first;
                Action2 action2 = (Action2) second;
                Intrinsics.checkNotNullParameter(receiptSummary2, "value");
                Intrinsics.checkNotNullParameter(action2, "action");
                receiptsFragment.runWithInternet(new AppealFileAction(receiptsFragment, receiptList, receiptSummary2, action2, 1));
                break;
            case 1:
                ReceiptsPresenter receiptsPresenter = (ReceiptsPresenter) target;
                ReceiptKeyValue receiptKeyValue = (ReceiptKeyValue) extra;
                ((Integer) first).intValue();
                List list = (List) second;
                Intrinsics.checkNotNullParameter(list, "list");
                // Index of the entry with the same title, or -1 if none matches
                Iterator it = list.iterator();
                // Titles are compared with areEqual, so two null titles match; for titles A, B, C
                // and a key titled C the loop ends with i = 2.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ReceiptKeyValue) it.next()).getTitle(), receiptKeyValue.getTitle())) {
                        break;
                    }
                    i++;
                }
                // Overwrites the shared selection that withSelectedYear and ReceiptsFunction read
                // later, storing -1 when no title matched.
                receiptsPresenter.selectedIndex = Integer.valueOf(i);
                break;
            default:
                List list2 = (List) target;
                VideoCameraListFragment videoCameraListFragment = (VideoCameraListFragment) extra;
                ImageGalleryItem imageGalleryItem = (ImageGalleryItem) first;
                ImageItem imageItem = (ImageItem) second;
                Intrinsics.checkNotNullParameter(imageGalleryItem, "value");
                Intrinsics.checkNotNullParameter(imageItem, "image");
                String imageId = imageItem.id;
                // Takes the first camera whose id equals the gallery item's id; cameraMatch ends
                // as null if none does.
                Iterator cameras = list2.iterator();
                Object cameraMatch;
                while (true) {
                    if (!cameras.hasNext()) {
                        cameraMatch = null;
                        break;
                    } else {
                        cameraMatch = cameras.next();
                        if (Intrinsics.areEqual(((VideoCameraInfo) cameraMatch).getId(), imageGalleryItem.id)) {
                            break;
                        }
                    }
                }
                VideoCameraInfo videoCameraInfo = (VideoCameraInfo) cameraMatch;
                // With no matching camera, the callback does nothing beyond returning Unit.
                if (videoCameraInfo != null) {
                    Iterator<VideoCameraInfo.Image> images = videoCameraInfo.getImages().iterator();
                    Object imageMatch;
                    while (true) {
                        if (!images.hasNext()) {
                            imageMatch = null;
                            break;
                        } else {
                            imageMatch = images.next();
                            // An image matches only when its icon resource, URL, name and id all
                            // equal the clicked item's fields; otherwise the loop leaves
                            // imageMatch null.
                            if (Intrinsics.areEqual(((VideoCameraInfo.Image) imageMatch).getIconResId(), imageItem.iconResId) && Intrinsics.areEqual(((VideoCameraInfo.Image) imageMatch).getUrl(), imageItem.url) && Intrinsics.areEqual(((VideoCameraInfo.Image) imageMatch).getName(), imageItem.title) && Intrinsics.areEqual(((VideoCameraInfo.Image) imageMatch).getId(), imageId)) {
                                break;
                            }
                        }
                    }
                    // The CameraSelection carries the clicked image id even when imageMatch is
                    // null, so whatever reads it has to handle a missing image.
                    BaseMainFragment.setLeftButton(videoCameraListFragment, new TypedPayload(9, new CameraSelection(imageId, videoCameraInfo, (VideoCameraInfo.Image) imageMatch, null)));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
