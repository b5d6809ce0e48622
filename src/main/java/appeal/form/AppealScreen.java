/*
 * Navigation screen that carries one AppealArg. createCommand wraps this screen in an
 * ActionDispatcher inside a ScreenCommand, and parceling writes only the argument's data.
 */
package appeal.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;

import dispatch.ActionDispatcher;

import parcel.ParcelCreator;

import screens.BaseScreen;

public final class AppealScreen extends BaseScreen {

	public static final Parcelable.Creator<AppealScreen> CREATOR = new ParcelCreator(24);
	public final AppealArg arg;

	public AppealScreen(AppealArg arg) {
		super();
		this.arg = arg;
	}

	@Override
	public final ScreenCommand createCommand() {
		ActionDispatcher dispatcher = new ActionDispatcher(10, this);
		return new ScreenCommand(dispatcher);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		this.arg.writeToParcel(parcel, i);
	}
}
