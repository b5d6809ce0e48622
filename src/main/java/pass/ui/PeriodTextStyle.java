/*
 * Text style value for a period label: a size resource id and a color resource id, with the type
 * always printed as period in toString.
 */
package pass.ui;

public final class PeriodTextStyle {
    public final int sizeResId;
    public final Integer colorResId;

    public PeriodTextStyle(int sizeResId, Integer num) {
        this.sizeResId = sizeResId;
        this.colorResId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // colorResId is compared and hashed with its own methods, so equals and hashCode need
            // it non-null; the hash starts from a fixed seed plus sizeResId, times 31.
            return (obj instanceof PeriodTextStyle) && this.sizeResId == ((PeriodTextStyle) obj).sizeResId && this.colorResId.equals(((PeriodTextStyle) obj).colorResId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (-678739361 + this.sizeResId) * 31;
        return this.colorResId.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextStyle(type=period, sizeResId=");
        sb.append(this.sizeResId);
        sb.append(", colorResId=");
        sb.append(this.colorResId);
        sb.append(')');
        return sb.toString();
    }
}
