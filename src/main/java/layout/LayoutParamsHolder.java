/*
 * Layout params that add sizing fields and can be saved to a parcel. writeToParcel writes the nine
 * added fields first, then the four margins, then the height and width inherited from
 * MarginLayoutParams. The reader has to take them back in exactly that order, or every later value
 * is misread.
 */
package layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import lorrirex.ParcelCreator;

/** Parcelable margin layout params with weights, gravity, size limits and a visibility flag; ParcelCreator kind 19 reads them in writeToParcel's order. */
public final class LayoutParamsHolder extends ViewGroup.MarginLayoutParams implements Parcelable {
    public static final Parcelable.Creator<LayoutParamsHolder> CREATOR = new ParcelCreator(19);
    public float weight;
    public float baseWeight;
    public int gravity;
    public float maxHeightRatio;
    public int padding;
    public int spacing;
    public int maxWidth;
    public int maxHeight;
    public boolean visible;

    /**
     * Only width and height are set here. The added fields keep their Java defaults (0, 0f, false)
     * and the margins start at 0 until a caller assigns them.
     */
    public LayoutParamsHolder(int width, int height) {
        super(width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.weight);
        dest.writeFloat(this.baseWeight);
        dest.writeInt(this.gravity);
        dest.writeFloat(this.maxHeightRatio);
        dest.writeInt(this.padding);
        dest.writeInt(this.spacing);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.maxHeight);
        // The visibility flag takes a single byte, 1 or 0, unlike the ints around it.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        // The inherited fields follow: the margins in bottom, left, right, top order, then height
        // before width. Swapping any two of them would restore the wrong values.
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }
}
