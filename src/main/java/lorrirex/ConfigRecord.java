/*
 * Holds one configuration snapshot of strings, numeric limits, switches and a string list, and
 * writes it to a Parcel in the safe-parcel format. writeToParcel writes each of the 31 fields
 * under its own numeric id, all between one object header and its finish. The ids start at 2 and
 * skip 13, 17, 19, 20, 24 and 33, so those ids never appear in a parcel written here.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** A safe-parcelable configuration record of 31 fields (ids 2 to 38); ParcelCreator kind 8 reads it. */
public final class ConfigRecord implements Parcelable {
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new ParcelCreator(8);
    public final String domain;
    public final String pattern;
    public final String title;
    public final String key;
    public final long sampleRate;
    public final long completionLimit;
    public final String environment;
    public final boolean enabled;
    public final boolean retryOnNetwork;
    public final long expiry;
    public final String compression;
    public final long widthLimit;
    public final int width;
    public final boolean sendLocation;
    public final boolean enforceTls;
    /**
     * Boxed, so it can be null. writeBooleanObject with false then drops the field entirely, while
     * the primitive booleans are always written.
     */
    public final Boolean optionalFlag;
    public final long dispatchLimit;
    /**
     * Written as a string list under id 23. A null list is omitted from the parcel rather than
     * written as null.
     */
    public final List<String> stripFields;
    public final String versionCheck;
    public final String source;
    public final String proxyHeaders;
    public final boolean restricted;
    public final long spanLimit;
    public final int eventLimit;
    public final String tag;
    public final int depth;
    public final long heightLimit;
    public final String note;
    public final String processName;
    public final long lastUpdate;
    public final int mode;

    /**
     * Takes all 31 values in field-id order and assigns each one as given; the list is stored as
     * the same reference the caller passed.
     */
    public ConfigRecord(String domain, String pattern, String title, String key, long sampleRate, long completionLimit, String environment, boolean enabled, boolean retryOnNetwork, long expiry, String compression, long widthLimit, int width, boolean sendLocation, boolean enforceTls, Boolean optionalFlag, long dispatchLimit, List<String> stripFields, String versionCheck, String source, String proxyHeaders, boolean restricted, long spanLimit, int eventLimit, String tag, int depth, long heightLimit, String note, String processName, long lastUpdate, int mode) {
        this.domain = domain;
        this.pattern = pattern;
        this.title = title;
        this.key = key;
        this.sampleRate = sampleRate;
        this.completionLimit = completionLimit;
        this.environment = environment;
        this.enabled = enabled;
        this.retryOnNetwork = retryOnNetwork;
        this.expiry = expiry;
        this.compression = compression;
        this.widthLimit = widthLimit;
        this.width = width;
        this.sendLocation = sendLocation;
        this.enforceTls = enforceTls;
        this.optionalFlag = optionalFlag;
        this.dispatchLimit = dispatchLimit;
        this.stripFields = stripFields;
        this.versionCheck = versionCheck;
        this.source = source;
        this.proxyHeaders = proxyHeaders;
        this.restricted = restricted;
        this.spanLimit = spanLimit;
        this.eventLimit = eventLimit;
        this.tag = tag;
        this.depth = depth;
        this.heightLimit = heightLimit;
        this.note = note;
        this.processName = processName;
        this.lastUpdate = lastUpdate;
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves space for the header and returns its position.
        // finishObjectHeader later goes back and writes the object's byte length there, so every
        // field write must sit between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Each writeString passes false, so a null string is left out of the parcel instead of
        // being written as a null entry.
        SafeParcelWriter.writeString(dest, 2, this.domain, false);
        SafeParcelWriter.writeString(dest, 3, this.pattern, false);
        SafeParcelWriter.writeString(dest, 4, this.title, false);
        SafeParcelWriter.writeString(dest, 5, this.key, false);
        SafeParcelWriter.writeLong(dest, 6, this.sampleRate);
        SafeParcelWriter.writeLong(dest, 7, this.completionLimit);
        SafeParcelWriter.writeString(dest, 8, this.environment, false);
        SafeParcelWriter.writeBoolean(dest, 9, this.enabled);
        SafeParcelWriter.writeBoolean(dest, 10, this.retryOnNetwork);
        SafeParcelWriter.writeLong(dest, 11, this.expiry);
        SafeParcelWriter.writeString(dest, 12, this.compression, false);
        // Ids jump from 12 to 14 here. A reader matches fields by id, so changing the number on
        // any write changes which field the value lands in.
        SafeParcelWriter.writeLong(dest, 14, this.widthLimit);
        SafeParcelWriter.writeInt(dest, 15, this.width);
        SafeParcelWriter.writeBoolean(dest, 16, this.sendLocation);
        SafeParcelWriter.writeBoolean(dest, 18, this.enforceTls);
        // The only boxed field. With false, a null optionalFlag writes nothing under id 21.
        SafeParcelWriter.writeBooleanObject(dest, 21, this.optionalFlag, false);
        SafeParcelWriter.writeLong(dest, 22, this.dispatchLimit);
        SafeParcelWriter.writeStringList(dest, 23, this.stripFields, false);
        SafeParcelWriter.writeString(dest, 25, this.versionCheck, false);
        SafeParcelWriter.writeString(dest, 26, this.source, false);
        SafeParcelWriter.writeString(dest, 27, this.proxyHeaders, false);
        SafeParcelWriter.writeBoolean(dest, 28, this.restricted);
        SafeParcelWriter.writeLong(dest, 29, this.spanLimit);
        SafeParcelWriter.writeInt(dest, 30, this.eventLimit);
        SafeParcelWriter.writeString(dest, 31, this.tag, false);
        SafeParcelWriter.writeInt(dest, 32, this.depth);
        SafeParcelWriter.writeLong(dest, 34, this.heightLimit);
        SafeParcelWriter.writeString(dest, 35, this.note, false);
        SafeParcelWriter.writeString(dest, 36, this.processName, false);
        SafeParcelWriter.writeLong(dest, 37, this.lastUpdate);
        // mode is the last field written. finishObjectHeader follows, so the recorded length
        // covers every field above.
        SafeParcelWriter.writeInt(dest, 38, this.mode);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
