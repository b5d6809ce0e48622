/*
 * Holds one appeal row as an immutable Parcelable value, with a nested Status made of a caption
 * and a badge colour. writeToParcel and CREATOR must keep the same field order: id, number, title,
 * date, author, topic, userType, status name, status colour, then the read flag as 0 or 1. equals,
 * hashCode and toString cover the nine constructor fields. The mutable expanded flag is left out
 * of all three and out of the parcel, so it comes back false after a round trip.
 */
package appeals;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One row of the appeals list as shown and as passed to the appeal details screen.
 */
public final class AppealItem implements Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value into the wrong field.
     */
    public static final Parcelable.Creator<AppealItem> CREATOR = new Parcelable.Creator<AppealItem>() {
        @Override
        public AppealItem createFromParcel(Parcel parcel) {
            long id = parcel.readLong();
            String number = parcel.readString();
            String title = parcel.readString();
            String date = parcel.readString();
            String author = parcel.readString();
            String topic = parcel.readString();
            String userType = parcel.readString();
            // Status is rebuilt from its two parcelled parts, the name string then the colour int,
            // because Status itself is not Parcelable.
            Status status = new Status(parcel.readString(), parcel.readInt());
            // Any nonzero int reads as true, while writeToParcel writes only 1 or 0.
            boolean isRead = parcel.readInt() != 0;
            return new AppealItem(id, number, title, date, author, topic, userType, status, isRead);
        }

        @Override
        public AppealItem[] newArray(int size) {
            return new AppealItem[size];
        }
    };

    public final long id;
    /** The appeal's number in decimal digits. */
    public final String number;
    public final String title;
    public final String date;
    public final String author;
    public final String topic;
    /** "user" or "company". */
    public final String userType;
    public final Status status;
    public final boolean isRead;
    public boolean expanded; // whether the row is shown expanded (UI state, not parcelled)

    public AppealItem(long id, String number, String title, String date, String author, String topic,
                      String userType, Status status, boolean isRead) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.date = date;
        this.author = author;
        this.topic = topic;
        this.userType = userType;
        this.status = status;
        this.isRead = isRead;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(number);
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(author);
        parcel.writeString(topic);
        parcel.writeString(userType);
        // status must be non-null here, since its name and colour are read directly.
        parcel.writeString(status.name);
        parcel.writeInt(status.color);
        parcel.writeInt(isRead ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppealItem)) {
            return false;
        }
        AppealItem other = (AppealItem) obj;
        // Compares the primitives first, then the strings and status with null-safe
        // Objects.equals. expanded is ignored, so two rows that differ only in expansion are
        // equal.
        return id == other.id && isRead == other.isRead && Objects.equals(number, other.number)
                && Objects.equals(title, other.title) && Objects.equals(date, other.date)
                && Objects.equals(author, other.author) && Objects.equals(topic, other.topic)
                && Objects.equals(userType, other.userType) && Objects.equals(status, other.status);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal items get equal hashes.
        return Objects.hash(id, number, title, date, author, topic, userType, status, isRead);
    }

    @Override
    public String toString() {
        return "AppealItem(id=" + id + ", number=" + number + ", title=" + title + ", date=" + date + ", author="
                + author + ", topic=" + topic + ", userType=" + userType + ", status=" + status + ", isRead="
                + isRead + ")";
    }

    /**
     * The appeal's status as shown on its row: caption and badge colour.
     */
    public static final class Status {
        public final String name;
        public final int color;

        public Status(String name, int color) {
            this.name = name;
            this.color = color;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Status)) {
                return false;
            }
            Status other = (Status) obj;
            // Two statuses are equal only when both colour and caption match.
            return color == other.color && Objects.equals(name, other.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, color);
        }

        @Override
        public String toString() {
            return "Status(name=" + name + ", color=" + color + ")";
        }
    }
}
