/*
 * Alert-button callback for the storage-write permission, taking the dialog and the clicked button
 * index. When the system reports that no rationale should be shown for WRITE_EXTERNAL_STORAGE, it
 * opens the app's settings screen; otherwise it does nothing. Both kind branches run the same
 * steps.
 */
package pdf;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.helpers.UiExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionListener implements Function2 {
    public final int kind;
    public final FragmentActivity fragment;

    public StoragePermissionListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.fragment = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DialogInterface dialog = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(dialog, "<unused var>");
                FragmentActivity activity = this.fragment;
                // This returns false when the user denied with "don't ask again" or the permission
                // was never requested. In that case settings is the only place left to grant it,
                // so the settings screen opens.
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    UiExtensionsKt.openAppSettings(activity);
                }
                return Unit.INSTANCE;
            default:
                DialogInterface otherDialog = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(otherDialog, "<unused var>");
                FragmentActivity otherActivity = this.fragment;
                // This repeats the kind 0 check, so the result is the same for any kind.
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(otherActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    UiExtensionsKt.openAppSettings(otherActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
