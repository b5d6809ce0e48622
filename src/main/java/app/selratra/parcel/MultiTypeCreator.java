/*
 * One Parcelable.Creator serves many classes: the integer given at construction picks which class
 * createFromParcel rebuilds and which array newArray allocates. Codes 0, 1, 2 and 21 read fields
 * of this app's own models directly, and most of the others hand the parcel to a library creator.
 * Codes that name a library class only by string get their creator through LibraryCreators. Code
 * 25 walks a field-tagged parcel to rebuild a RemoteMessage, code 13 always throws, and any code
 * above 27 reads a PersonalAccountPresentationModel.
 */
package app.selratra.parcel;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import account.model.PersonalAccountPresentationModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import app.model.presentation.AppealDataPresentationModel;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import presentation.model.StatusPresentationModel;



import intrinsics.Checks;

import serialization.ParcelReader;

/** Shared parcel creator; {@code type} selects the class that is read and created. */
public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both methods switch on it, so the two switches must keep the same
     * code for the same class.
     */
    public final int type;

    public MultiTypeCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Only the branches that read fields themselves run the named parcel check; library
        // branches pass the parcel straight on.
        switch (this.type) {
            case 0:
                Checks.checkParameterNotNull(parcel, "parcel");
                // Reads the menu id, then an int that becomes true when nonzero, the order
                // AccountArg.writeToParcel uses.
                return new AccountArg(parcel.readString(), parcel.readInt() != 0);
            case 1:
                Checks.checkParameterNotNull(parcel, "parcel");
                // The screen has no fields of its own in the parcel, so its argument's creator
                // reads the whole record.
                return new MenuScreen(AccountArg.CREATOR.createFromParcel(parcel));
            case 2:
                Checks.checkParameterNotNull(parcel, "parcel");
                // Reads a long, a String and an int, in that order, for the three constructor
                // arguments.
                return new StatusPresentationModel(parcel.readLong(), parcel.readString(), parcel.readInt());
            case 3:
                // Codes 3 to 11 and 17 delegate to the creator each media or support class
                // publishes.
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 4:
                return MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
            case 5:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 6:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 7:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 8:
                return MediaSessionCompat.ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
            case 9:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 10:
                return ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 11:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 12:
                // Fragment 1.3.6 names this saved back-stack record BackStackState.
                return LibraryCreators.of("androidx.fragment.app.BackStackState").createFromParcel(parcel);
            // Code 13 throws in both methods, so no object or array of this kind can be created.
            case 13:
                // The saved named back stack came with fragment 1.4; fragment 1.3.6 has no such class.
                throw new UnsupportedOperationException("No saved named back stack in fragment 1.3.6");
            case 14:
                // LibraryCreators.of looks up a creator by fully qualified class name; nested
                // classes use the "$" form, as in this name.
                return LibraryCreators.of("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").createFromParcel(parcel);
            case 15:
                return LibraryCreators.of("androidx.fragment.app.FragmentManagerState").createFromParcel(parcel);
            case 16:
                return LibraryCreators.of("androidx.fragment.app.FragmentState").createFromParcel(parcel);
            case 17:
                return android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel);
            // Codes 18 and 20 restore layout manager state through the classes' own creators.
            case 18:
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 19:
                return LibraryCreators.of("androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem").createFromParcel(parcel);
            case 20:
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 21:
                // Reads an int, then two strings, matching the constructor's argument order.
                Checks.checkParameterNotNull(parcel, "parcel");
                int number = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                return new AppealDataPresentationModel(number, firstText, secondText);
            case 22:
                return CalendarConstraints.CREATOR.createFromParcel(parcel);
            case 23:
                // Rebuilt from a single long through the factory method, not through a creator.
                return com.google.android.material.datepicker.DateValidatorPointForward.from(parcel.readLong());
            case 24:
                return LibraryCreators.of("com.google.android.material.datepicker.Month").createFromParcel(parcel);
            case 25:
                Bundle bundle = null;
                // The header read returns the parcel position where this object ends; the loop
                // consumes fields until it reaches that position.
                int objectEnd = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the field header; for a
                    // header of 0x00080002 that is 2, so the field is read as the Bundle.
                    if (((char) header) != 2) {
                        // Any field other than 2 is skipped, so unknown fields do not break
                        // reading.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                // Checks that reading stopped exactly at the end position the header gave.
                ParcelReader.ensureAtEnd(parcel, objectEnd);
                // When no field 2 was present, the bundle stays null and the message is built with
                // null.
                return new RemoteMessage(bundle);
            case 26:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 27:
                return IntentSenderRequest.CREATOR.createFromParcel(parcel);
            // Any code above 27 or below 0 lands here: five strings, then two ints turned into
            // flags that are true when nonzero.
            default:
                Checks.checkParameterNotNull(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                return new PersonalAccountPresentationModel(first, second, third, fourth, fifth, firstFlag, secondFlag);
        }
    }

    /**
     * Must mirror createFromParcel code for code, so arrays match the objects the same creator
     * makes.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new AccountArg[i];
            case 1:
                return new MenuScreen[i];
            case 2:
                return new StatusPresentationModel[i];
            case 3:
                return new MediaBrowserCompat.MediaItem[i];
            case 4:
                return new MediaDescriptionCompat[i];
            case 5:
                return new MediaMetadataCompat[i];
            case 6:
                return new RatingCompat[i];
            case 7:
                return new MediaSessionCompat.QueueItem[i];
            case 8:
                return new MediaSessionCompat.ResultReceiverWrapper[i];
            case 9:
                return new MediaSessionCompat.Token[i];
            case 10:
                return new ParcelableVolumeInfo[i];
            case 11:
                return new PlaybackStateCompat[i];
            case 12:
                // Classes reached by name get their arrays from the same looked-up creator.
                return LibraryCreators.of("androidx.fragment.app.BackStackState").newArray(i);
            case 13:
                throw new UnsupportedOperationException("No saved named back stack in fragment 1.3.6");
            case 14:
                return LibraryCreators.of("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").newArray(i);
            case 15:
                return LibraryCreators.of("androidx.fragment.app.FragmentManagerState").newArray(i);
            case 16:
                return LibraryCreators.of("androidx.fragment.app.FragmentState").newArray(i);
            case 17:
                return new android.support.v4.os.ResultReceiver[i];
            case 18:
                return new LinearLayoutManager.SavedState[i];
            case 19:
                return LibraryCreators.of("androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem").newArray(i);
            case 20:
                return new StaggeredGridLayoutManager.SavedState[i];
            case 21:
                return new AppealDataPresentationModel[i];
            case 22:
                return new CalendarConstraints[i];
            case 23:
                return new com.google.android.material.datepicker.DateValidatorPointForward[i];
            case 24:
                return LibraryCreators.of("com.google.android.material.datepicker.Month").newArray(i);
            case 25:
                return new RemoteMessage[i];
            case 26:
                return new ActivityResult[i];
            case 27:
                return new IntentSenderRequest[i];
            default:
                // Matches the default branch of createFromParcel, so unknown codes make
                // PersonalAccountPresentationModel arrays.
                return new PersonalAccountPresentationModel[i];
        }
    }
}
