/*
 * Value object for a camera no-signal placeholder: a localized description, an icon resource and
 * an info icon that is always null. The instance initializer sets all three fields, so instances
 * created under the same resources compare equal.
 */
package pass.ui;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import kotlin.jvm.internal.Intrinsics;

public final class NoSignalPlaceholder {
    public final String description;
    public final Integer iconResId;
    public final Integer infoIconResId;

    {
        BaseApp baseApp = BaseApp.instance;
        // The description is read from resources each time an instance is built, so it follows the
        // locale active at that moment.
        this.description = w1.a_2.h(R.string.video_camera_no_signal, "getString(...)");
        this.iconResId = Integer.valueOf(R.drawable.ic_video_camera_no_signal);
        this.infoIconResId = null;
    }

    public NoSignalPlaceholder(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoSignalPlaceholder)) {
            return false;
        }
        NoSignalPlaceholder noSignalPlaceholder = (NoSignalPlaceholder) obj;
        return Intrinsics.areEqual(this.description, noSignalPlaceholder.description) && Intrinsics.areEqual(this.iconResId, noSignalPlaceholder.iconResId) && Intrinsics.areEqual(this.infoIconResId, noSignalPlaceholder.infoIconResId);
    }

    @Override
    public final int hashCode() {
        // description is hashed directly and must be non-null; each icon id adds 0 when null, so
        // infoIconResId always contributes 0.
        int hashCode = this.description.hashCode() * 31;
        Integer num = this.iconResId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.infoIconResId;
        return hashCode2 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.description;
        Integer num = this.iconResId;
        Integer num2 = this.infoIconResId;
        StringBuilder sb = new StringBuilder("Value(description=");
        sb.append(str);
        sb.append(", iconResId=");
        sb.append(num);
        sb.append(", infoIconResId=");
        sb.append(num2);
        sb.append(')');
        return sb.toString();
    }
}
