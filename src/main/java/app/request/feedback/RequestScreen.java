/*
 * Parcelable description of the request details screen wrapping a RequestArg. createScreen hands
 * this screen to a TaskDispatcher inside a ScreenCommand, and writeToParcel writes only the
 * argument's fields, so the parcel layout is exactly that of RequestArg.
 */
package app.request.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.requests.ui.TaskDispatcher;

import screens.BaseScreen;

import kotlin.jvm.internal.Intrinsics;

import videocamera.ParcelCreator;

public final class RequestScreen extends BaseScreen {
    public static final Parcelable.Creator<RequestScreen> CREATOR = new ParcelCreator(26);
    public final RequestArg arg;

    public RequestScreen(RequestArg requestArg) {
        Intrinsics.checkNotNullParameter(requestArg, "arg");
        this.arg = requestArg;
    }

    @Override // args.BaseScreen
    public final ScreenCommand createScreen() {
        TaskDispatcher taskDispatcher = new TaskDispatcher(20, this);
        return new ScreenCommand(taskDispatcher);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        this.arg.writeToParcel(parcel, i);
    }
}
