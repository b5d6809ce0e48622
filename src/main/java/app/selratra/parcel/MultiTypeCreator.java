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
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import account.model.PersonalAccountPresentationModel;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.s0_2;

import app.model.presentation.AppealDataPresentationModel;

import com.google.android.material.datepicker.p_2;
import com.google.firebase.messaging.r_2;

import java.util.ArrayList;

import layout.AnchorState;
import layout.GridState;
import layout.SpanItem;

import presentation.model.StatusPresentationModel;

import remote.ReceiverInterface;
import remote.ReceiverProxy;
import remote.ReceiverStub;
import remote.RemoteReceiver;

import result.ResultData;
import result.SenderRequest;

import intrinsics.Checks;

import serialization.ParcelReader;

/** Shared parcel creator; {@code type} selects the class that is read and created. */
public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * The same type value must select matching classes in createFromParcel and newArray.
     * AccountArg uses 0 and MenuScreen uses 1. Any value outside 0..27 falls to
     * PersonalAccountPresentationModel.
     */
    public final int type;

    public MultiTypeCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case must read fields in the same order and with the same types as the matching
        // writer. One mismatch shifts every read after it.
        switch (this.type) {
            case 0:
                Checks.checkParameterNotNull(parcel, "parcel");
                // This mirrors AccountArg.writeToParcel: the string first, then an int where any
                // non-zero value is true.
                return new AccountArg(parcel.readString(), parcel.readInt() != 0);
            case 1:
                Checks.checkParameterNotNull(parcel, "parcel");
                // MenuScreen writes only its AccountArg fields with no marker, so they are read
                // back in place through AccountArg.CREATOR.
                return new MenuScreen(AccountArg.CREATOR.createFromParcel(parcel));
            case 2:
                Checks.checkParameterNotNull(parcel, "parcel");
                return new StatusPresentationModel(parcel.readLong(), parcel.readString(), parcel.readInt());
            case 3:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 4:
                Parcelable.Creator creator = MediaDescription.CREATOR;
                Object source = creator.createFromParcel(parcel);
                if (source == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) source;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                Uri uri = null;
                Uri mediaUri = null;
                if (extras != null) {
                    // The loader must be set before getParcelable, so the extras unparcel with the
                    // class loader of a_2.
                    extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                if (mediaUri != null) {
                    // If extras hold only the two marker keys, they existed just to carry the URI
                    // and become null. Otherwise both markers are removed and the other keys are
                    // kept. Example: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, and {MEDIA_URI,
                    // "k"} gives {"k"}.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    } else {
                        extras = null;
                    }
                }
                // A URI carried in the extras wins over getMediaUri().
                if (mediaUri != null) {
                    uri = mediaUri;
                } else {
                    uri = mediaDescription.getMediaUri();
                }
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                mediaDescriptionCompat.y = source;
                return mediaDescriptionCompat;
            case 5:
                return new MediaMetadataCompat(parcel);
            case 6:
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 7:
                return new MediaSessionCompat$QueueItem(parcel);
            case 8:
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                wrapper.q = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            case 9:
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null));
            case 10:
                ParcelableVolumeInfo volumeInfo = new ParcelableVolumeInfo();
                // The read order is q, s, t, u, r, not declaration order, and it must match the
                // writer.
                volumeInfo.q = parcel.readInt();
                volumeInfo.s = parcel.readInt();
                volumeInfo.t = parcel.readInt();
                volumeInfo.u = parcel.readInt();
                volumeInfo.r = parcel.readInt();
                return volumeInfo;
            case 11:
                return new PlaybackStateCompat(parcel);
            case 12:
                return new androidx.fragment.app.b_2(parcel);
            case 13:
                return new androidx.fragment.app.c_2(parcel);
            case 14:
                k0_2 launchInfo = new k0_2();
                launchInfo.q = parcel.readString();
                launchInfo.r = parcel.readInt();
                return launchInfo;
            case 15:
                p0_2 managerState = new p0_2();
                managerState.u = null;
                managerState.v = new ArrayList();
                managerState.w = new ArrayList();
                managerState.q = parcel.createStringArrayList();
                managerState.r = parcel.createStringArrayList();
                managerState.s = (androidx.fragment.app.b_2[]) parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                managerState.t = parcel.readInt();
                managerState.u = parcel.readString();
                managerState.v = parcel.createStringArrayList();
                managerState.w = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR);
                managerState.x = parcel.createTypedArrayList(k0_2.CREATOR);
                return managerState;
            case 16:
                return new s0_2(parcel);
            case 17:
                RemoteReceiver remoteReceiver = new RemoteReceiver();
                // readStrongBinder can return null. In that case receiver stays null.
                IBinder binder = parcel.readStrongBinder();
                int stubId = ReceiverStub.DEFAULT_ID;
                ReceiverInterface receiver = null;
                if (binder != null) {
                    // A binder from this process yields its local ReceiverInterface directly. Any
                    // other binder is wrapped in a ReceiverProxy that forwards to it.
                    IInterface localInterface = binder.queryLocalInterface(ReceiverInterface.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ReceiverInterface) {
                        receiver = (ReceiverInterface) localInterface;
                    } else {
                        ReceiverProxy proxy = new ReceiverProxy();
                        receiver = proxy;
                        proxy.remote = binder;
                    }
                }
                remoteReceiver.receiver = receiver;
                return remoteReceiver;
            case 18:
                AnchorState anchorState = new AnchorState();
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                // Only exactly 1 reads as true here, unlike the non-zero rule in cases 0 and 28.
                anchorState.anchorFromEnd = parcel.readInt() == 1;
                return anchorState;
            case 19:
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.gapDirection = parcel.readInt();
                spanItem.hasUnwantedGap = parcel.readInt() == 1;
                int gapCount = parcel.readInt();
                // The count is read before the ints. A count of 3 reads 3 ints, while 0 or a
                // negative count reads none and leaves gapPerSpan unset.
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    parcel.readIntArray(gaps);
                    spanItem.gapPerSpan = gaps;
                }
                return spanItem;
            case 20:
                GridState gridState = new GridState();
                gridState.anchorPosition = parcel.readInt();
                gridState.visibleAnchorPosition = parcel.readInt();
                int offsetsSize = parcel.readInt();
                // The size is kept even when it is not positive. The array is read and set only
                // for sizes above 0, and the same holds for the lookup below.
                gridState.spanOffsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    int[] offsets = new int[offsetsSize];
                    parcel.readIntArray(offsets);
                    gridState.spanOffsets = offsets;
                }
                int lookupSize = parcel.readInt();
                gridState.spanLookupSize = lookupSize;
                if (lookupSize > 0) {
                    int[] lookup = new int[lookupSize];
                    parcel.readIntArray(lookup);
                    gridState.spanLookup = lookup;
                }
                gridState.reverseLayout = parcel.readInt() == 1;
                gridState.anchorFromEnd = parcel.readInt() == 1;
                gridState.lastLayoutRtl = parcel.readInt() == 1;
                // Full-span items come back as SpanItem objects, read with SpanItem's class
                // loader.
                gridState.fullSpanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                return gridState;
            case 21:
                Checks.checkParameterNotNull(parcel, "parcel");
                int number = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                return new AppealDataPresentationModel(number, firstText, secondText);
            case 22:
                p_2 start = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                p_2 end = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                p_2 openAt = (p_2) parcel.readParcelable(p_2.class.getClassLoader());
                com.google.android.material.datepicker.d_2 validator = (com.google.android.material.datepicker.d_2) parcel.readParcelable(com.google.android.material.datepicker.d_2.class.getClassLoader());
                // Constructor order differs from read order. The parcel holds start, end, openAt,
                // validator and then an int, while the constructor takes start, end, validator,
                // openAt, int.
                return new com.google.android.material.datepicker.b_2(start, end, validator, openAt, parcel.readInt());
            case 23:
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 24:
                return p_2.a(parcel.readInt(), parcel.readInt());
            case 25:
                Bundle bundle = null;
                // readHeader returns the end position of this object. Each field header is read in
                // turn, and the char cast keeps its low 16 bits as the field id. Id 2 is the
                // bundle, and unknown ids are skipped, so fields added by a writer do not break
                // reading.
                int objectEnd = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                // This runs after the loop and checks that the loop stopped at objectEnd.
                ParcelReader.ensureAtEnd(parcel, objectEnd);
                return new r_2(bundle);
            case 26:
                return new ResultData(parcel);
            case 27:
                Checks.checkParameterNotNull(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender must be present. The Intent read after it may be null.
                Checks.checkNotNull(senderParcelable);
                return new SenderRequest((IntentSender) senderParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            default:
                Checks.checkParameterNotNull(parcel, "parcel");
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                // The two flags follow the five strings. Any non-zero int reads as true.
                boolean firstFlag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                return new PersonalAccountPresentationModel(first, second, third, fourth, fifth, firstFlag, secondFlag);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Each case must create an array of the same class that createFromParcel returns for that
        // type.
        switch (this.type) {
            case 0:
                return new AccountArg[i];
            case 1:
                return new MenuScreen[i];
            case 2:
                return new StatusPresentationModel[i];
            case 3:
                return new MediaBrowserCompat$MediaItem[i];
            case 4:
                return new MediaDescriptionCompat[i];
            case 5:
                return new MediaMetadataCompat[i];
            case 6:
                return new RatingCompat[i];
            case 7:
                return new MediaSessionCompat$QueueItem[i];
            case 8:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 9:
                return new MediaSessionCompat$Token[i];
            case 10:
                return new ParcelableVolumeInfo[i];
            case 11:
                return new PlaybackStateCompat[i];
            case 12:
                return new androidx.fragment.app.b_2[i];
            case 13:
                return new androidx.fragment.app.c_2[i];
            case 14:
                return new k0_2[i];
            case 15:
                return new p0_2[i];
            case 16:
                return new s0_2[i];
            case 17:
                return new RemoteReceiver[i];
            case 18:
                return new AnchorState[i];
            case 19:
                return new SpanItem[i];
            case 20:
                return new GridState[i];
            case 21:
                return new AppealDataPresentationModel[i];
            case 22:
                return new com.google.android.material.datepicker.b_2[i];
            case 23:
                return new com.google.android.material.datepicker.d_2[i];
            case 24:
                return new p_2[i];
            case 25:
                return new r_2[i];
            case 26:
                return new ResultData[i];
            case 27:
                return new SenderRequest[i];
            default:
                return new PersonalAccountPresentationModel[i];
        }
    }
}
