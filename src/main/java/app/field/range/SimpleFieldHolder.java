/*
 * Field holder whose kind decides how a bound value is handled: some kinds pass it to the base
 * class, the rest only check it.
 */
package app.field.range;

import android.view.View;

import app.formview.FieldAdapter;
import app.formview.FieldViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleFieldHolder extends FieldViewHolder {
    public final int kind;

    public SimpleFieldHolder(FieldAdapter parent, View view, int kind) {
        super(parent, view);
        this.kind = kind;
    }

    @Override // app.formview.FieldViewHolder
    public void bindValue(String str) {
        // Kinds 0, 1, 2, 4 and 5 only require the value to be non-null and otherwise drop it; 3,
        // 6, 7 and any other number use the base bindValue. Example: kind 4 with null throws, and
        // kind 4 with text returns with no further effect.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "it");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(str, "it");
                return;
            case 3:
                super.bindValue(str);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(str, "it");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(str, "it");
                return;
            case 6:
                super.bindValue(str);
                return;
            case 7:
                super.bindValue(str);
                return;
            default:
                super.bindValue(str);
                return;
        }
    }
}
