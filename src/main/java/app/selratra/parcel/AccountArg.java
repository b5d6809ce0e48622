/*
 * Carries a menu id and a flag for choosing an account between screens, with value-based equality
 * and a parcel form that MultiTypeCreator code 0 reads back.
 */
package app.selratra.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import screens.BaseArg;

import intrinsics.Checks;

import text.StringBuilderUtils;

public final class AccountArg extends BaseArg {
    /**
     * The creator reads a String and then an int, the same order writeToParcel writes them;
     * changing one side alone would shift every field.
     */
    public static final Parcelable.Creator<AccountArg> CREATOR = new MultiTypeCreator(0);
    public final boolean canChoosingAccount;
    public final String menuId;

    public AccountArg(String str, boolean z) {
        super(0);
        Checks.checkParameterNotNull(str, "menuId");
        this.menuId = str;
        this.canChoosingAccount = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountArg)) {
            return false;
        }
        AccountArg accountArg = (AccountArg) obj;
        if (!Checks.areEqual(this.menuId, accountArg.menuId)) {
            return false;
        }
        return this.canChoosingAccount == accountArg.canChoosingAccount;
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1231 or 1237, the constants Boolean.hashCode uses; for menuId "a" (hash
        // 97) and true, this gives 97 * 31 + 1231 = 4238.
        int hashCode = this.menuId.hashCode() * 31;
        return (this.canChoosingAccount ? 1231 : 1237) + hashCode;
    }

    @Override
    public final String toString() {
        // The text starts with "Arg(" rather than the class name.
        StringBuilder sb = new StringBuilder("Arg(menuId=");
        sb.append(this.menuId);
        sb.append(", canChoosingAccount=");
        return StringBuilderUtils.appendAndBuild(sb, this.canChoosingAccount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, "dest");
        parcel.writeString(this.menuId);
        // The flag travels as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(this.canChoosingAccount ? 1 : 0);
    }
}
