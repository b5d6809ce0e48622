package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

/** A safe-parcelable named value (long, string or double) with its time and source; ParcelCreator kind 7 reads it, ParcelCreator.writeRecord writes it. */
public final class MeasurementRecord implements Parcelable {
    public static final Parcelable.Creator<MeasurementRecord> CREATOR = new ParcelCreator(7);
    public final int type;
    public final String name;
    public final long time;
    public final Long count;
    public final String label;
    public final String unit;
    public final Double value;

    /** A float value (field 5, no longer written) is kept as the double value. */
    public MeasurementRecord(int type, String name, long time, Long count, Float step, String label, String unit, Double value) {
        this.type = type;
        this.name = name;
        this.time = time;
        this.count = count;
        this.label = label;
        this.unit = unit;
        this.value = step != null ? Double.valueOf(step.doubleValue()) : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeRecord(this, dest);
    }
}
