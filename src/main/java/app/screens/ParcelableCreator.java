/*
 * Implements Parcelable.Creator for many unrelated types, with the id field choosing both which
 * type createFromParcel builds and which array newArray allocates. Ids 0 to 28 each name one type
 * and any other id falls to ReceiptsArgs. Each branch reads fields positionally, so its order must
 * match that type's writeToParcel; screen wrappers read their argument through the argument's own
 * CREATOR, and nullable values are preceded by an int flag where 0 means absent. The two switches
 * must stay aligned, or an array of the wrong type is returned.
 */
package app.screens;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import app.selratra.ru.selratra.fcm.Push;

import app.account.delete.SavedState;
import app.account.delete.SavedStateHolder;

import app.appeal.create.AppealArgs;
import app.appeal.create.AppealScreen;

import app.model.presentation.AppealDataPresentationModel;

import app.realestate.account.AccountArg;
import app.realestate.account.ChooseAccountScreen;

import app.status.StatusViewModel;

import pin.PinMode;

import auth.biometric.AuthModeArgs;
import auth.biometric.AuthScreenKey;
import auth.biometric.StepKey;
import auth.biometric.StepScreenKey;

import category.CategoryArgs;
import category.CategoryScreen;
import category.ItemArgs;
import category.ItemScreen;

import documents.PinScreen;
import documents.PinState;

import items.ItemGroupModel;
import items.ItemModel;

import profile.ParcelState;
import profile.ParcelWrapper;

import receipt.PaidReceipt;

import receiptdetails.ReceiptsArgs;

import appeals.AppealItem;

import categories.MainCategoryPresentationModel;

import switches.SwitchArgs;
import switches.SwitchScreen;

import toggle.ToggleArgs;
import toggle.ToggleScreen;

import widget.IntegerSavedState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Set once per static CREATOR field; for example WrappedArgs uses 0.
     */
    public final int id;

    public ParcelableCreator(int id) {
        this.id = id;
    }

    /**
     * Most branches check the parcel for null first; ids 5 and 18 do not, and pass it straight on.
     */
    public Object createFromParcel(Parcel parcel) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Mirrors WrappedArgs.writeToParcel, which writes only its ParcelableFlag.
                return new WrappedArgs(ParcelableFlag.CREATOR.createFromParcel(parcel));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The mode is stored by enum name; an unknown name makes valueOf throw
                // IllegalArgumentException. Java evaluates arguments left to right, so the mode
                // string is read before the second string.
                return new AuthModeArgs(PinMode.valueOf(parcel.readString()), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AuthScreenKey(AuthModeArgs.CREATOR.createFromParcel(parcel));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The stored int is read only to move past it; the key is always built with 0. Ids
                // 6 and 10 follow the same pattern.
                parcel.readInt();
                return new StepKey(0);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new StepScreenKey(StepKey.CREATOR.createFromParcel(parcel));
            case 5:
                // The constructor consumes its share of the parcel first, then the boxed value is
                // read with readValue, which can yield null.
                IntegerSavedState savedState = new IntegerSavedState(parcel);
                savedState.value = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                return savedState;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return new SavedState(0);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SavedStateHolder(SavedState.CREATOR.createFromParcel(parcel));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Any nonzero int becomes true, matching a writer that stores 1 or 0.
                return new PinState(parcel.readInt() != 0);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PinScreen(PinState.CREATOR.createFromParcel(parcel));
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return new ParcelState(0);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ParcelWrapper(ParcelState.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ToggleArgs(parcel.readInt() != 0);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ToggleScreen(ToggleArgs.CREATOR.createFromParcel(parcel));
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Read order is flag, optional AppealItem, flag, optional
                // AppealDataPresentationModel, string; a flag of 0 skips the object entirely, so
                // nothing else is read for it.
                return new AppealArgs((AppealItem) (parcel.readInt() == 0 ? null : AppealItem.CREATOR.createFromParcel(parcel)), (AppealDataPresentationModel) (parcel.readInt() == 0 ? null : AppealDataPresentationModel.CREATOR.createFromParcel(parcel)), parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AppealScreen(AppealArgs.CREATOR.createFromParcel(parcel));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AccountArg(parcel.readInt() != 0);
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ChooseAccountScreen(AccountArg.CREATOR.createFromParcel(parcel));
            case 18:
                // Delegates whole to the library's ParcelImpl creator without reading anything
                // itself.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CategoryArgs(MainCategoryPresentationModel.CREATOR.createFromParcel(parcel));
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CategoryScreen(CategoryArgs.CREATOR.createFromParcel(parcel));
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The string is read before the nested ItemModel because of left-to-right argument
                // evaluation.
                return new ItemArgs(parcel.readString(), ItemModel.CREATOR.createFromParcel(parcel));
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ItemScreen(ItemArgs.CREATOR.createFromParcel(parcel));
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Example: ints 1 then 5 after the string give Integer 5; a single 0 gives null
                // and reads no further int.
                return new StatusViewModel(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SwitchArgs(parcel.readInt() != 0);
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SwitchScreen(SwitchArgs.CREATOR.createFromParcel(parcel));
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Order is long, two strings, a nested StatusViewModel read through its own
                // creator, then a final string.
                return new PaidReceipt(parcel.readLong(), parcel.readString(), parcel.readString(), StatusViewModel.CREATOR.createFromParcel(parcel), parcel.readString());
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Locals fix the read order (string, two ints, count) even though the constructor
                // takes the ints before the string.
                String readString = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                // The count sizes the list; a negative count makes the ArrayList constructor throw
                // before any item is read.
                ArrayList arrayList = new ArrayList(readInt3);
                // Reads exactly readInt3 ItemModels; a count of 0 yields an empty list.
                for (int i = 0; i != readInt3; i++) {
                    arrayList.add(ItemModel.CREATOR.createFromParcel(parcel));
                }
                return new ItemGroupModel(readInt, readInt2, readString, arrayList);
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Order is long, three strings, a boolean stored as int, then a string.
                return new ItemModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
            default:
                // Any id outside 0 to 28 lands here and builds ReceiptsArgs.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt4 = parcel.readInt();
                int readInt5 = parcel.readInt();
                boolean flag = parcel.readInt() != 0;
                // Each optional Long is a presence int followed by the long only when nonzero; the
                // first is held in a local so it is read before the second.
                Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // The Push is read last, as a Java-serialized object, and cast without a type
                // check beyond the cast itself.
                return new ReceiptsArgs(readInt4, readInt5, flag, valueOf, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), (Push) parcel.readSerializable());
        }
    }

    /**
     * Returns an array of the same type createFromParcel builds for this id, with length i.
     */
    public Object[] newArray(int i) {
        switch (this.id) {
            case 0:
                return new WrappedArgs[i];
            case 1:
                return new AuthModeArgs[i];
            case 2:
                return new AuthScreenKey[i];
            case 3:
                return new StepKey[i];
            case 4:
                return new StepScreenKey[i];
            case 5:
                return new IntegerSavedState[i];
            case 6:
                return new SavedState[i];
            case 7:
                return new SavedStateHolder[i];
            case 8:
                return new PinState[i];
            case 9:
                return new PinScreen[i];
            case 10:
                return new ParcelState[i];
            case 11:
                return new ParcelWrapper[i];
            case 12:
                return new ToggleArgs[i];
            case 13:
                return new ToggleScreen[i];
            case 14:
                return new AppealArgs[i];
            case 15:
                return new AppealScreen[i];
            case 16:
                return new AccountArg[i];
            case 17:
                return new ChooseAccountScreen[i];
            case 18:
                return new ParcelImpl[i];
            case 19:
                return new CategoryArgs[i];
            case 20:
                return new CategoryScreen[i];
            case 21:
                return new ItemArgs[i];
            case 22:
                return new ItemScreen[i];
            case 23:
                return new StatusViewModel[i];
            case 24:
                return new SwitchArgs[i];
            case 25:
                return new SwitchScreen[i];
            case 26:
                return new PaidReceipt[i];
            case 27:
                return new ItemGroupModel[i];
            case 28:
                return new ItemModel[i];
            // Must match the default branch of createFromParcel.
            default:
                return new ReceiptsArgs[i];
        }
    }
}
