/*
 * Reads one safe-parcel object field by field. readHeader checks the object header and gives the
 * position where the object's data ends. Each field is then read, given its header, by one of the
 * typed readers, or passed over with skipUnknownField. Finally validateEnd checks that the reads
 * stopped exactly at that end position.
 */
package parcelreading;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** The safe-parcel field reader under the name R8 gave it; each member hands on to SafeParcelReader. */
public final class ParcelReader {

    private ParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readSize(Parcel parcel, int header) {
        // Gives the byte size of the field as encoded in its header, which can then be passed to
        // validateSize.
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Checks that a field holds exactly {@code expected} bytes. */
    public static void validateSize(Parcel parcel, int size, int expected) {
        // For example, a size of 12 where 8 is expected throws with the message "Expected size 8
        // got 12 (0xc)".
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves the read position past a field the creator does not handle, using the size held in
        // its header.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void validateEnd(Parcel parcel, int end) {
        // Throws a parse exception unless the read position is exactly at end, which catches
        // fields that were read short or too long.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
