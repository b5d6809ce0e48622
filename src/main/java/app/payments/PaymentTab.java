/*
 * Describes one payment history tab and lets it travel in a Bundle as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order: type, tabName, sort,
 * then a presence flag for the message followed by its three strings.
 */
package app.payments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment history tab: type (the key that selects its payments), title, sort order and its
 * message. Parcelable so that it can travel in a tab fragment's arguments.
 */
public final class PaymentTab implements Parcelable {
    public static final Parcelable.Creator<PaymentTab> CREATOR = new Parcelable.Creator<PaymentTab>() {
        @Override
        public PaymentTab createFromParcel(Parcel in) {
            String type = in.readString();
            String tabName = in.readString();
            int sort = in.readInt();
            // A flag of 0 means no message was written, so the three strings are read only for any
            // other flag. Reading them unconditionally would consume data that belongs to whatever
            // follows in the parcel.
            TabMessage message = in.readInt() == 0 ? null : new TabMessage(in.readString(), in.readString(), in.readString());
            return new PaymentTab(type, tabName, sort, message);
        }

        @Override
        public PaymentTab[] newArray(int size) {
            return new PaymentTab[size];
        }
    };

    public final String type;
    public final String tabName;
    public final int sort;
    public final TabMessage message;

    public PaymentTab(String type, String tabName, int sort, TabMessage message) {
        this.type = type;
        this.tabName = tabName;
        this.sort = sort;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(tabName);
        out.writeInt(sort);
        // The flag precedes the optional strings so the reader knows whether to consume them. A
        // null message writes 0 and nothing more.
        out.writeInt(message == null ? 0 : 1);
        if (message != null) {
            out.writeString(message.title);
            out.writeString(message.text);
            out.writeString(message.type);
        }
    }
}
