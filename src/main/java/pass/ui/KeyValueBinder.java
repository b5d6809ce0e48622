/*
 * Copies the label, value, placeholder and required flag of one key-value entry into the q fields
 * of the labelState, valueState, placeholderState and flagState objects supplied at construction,
 * then returns Unit. caseIndex picks the entry type: case 0 and the default read a PassKeyValue
 * through its getters, and case 1 reads the description, value, hint and require fields of a
 * KeyValue. The argument is cast to that type and null-checked first, so a wrong type or a null
 * argument fails before any field is written.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class KeyValueBinder implements qh.b_2 {
    public final rh.r_2 flagState;
    public final rh.u_2 labelState;
    public final rh.u_2 valueState;
    public final rh.u_2 placeholderState;
    public final int caseIndex;

    public KeyValueBinder(rh.r_2 booleanRef, rh.u_2 objectRef, rh.u_2 objectRef2, rh.u_2 objectRef3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flagState = booleanRef;
        this.labelState = objectRef;
        this.valueState = objectRef2;
        this.placeholderState = objectRef3;
    }

    @Override
    public final Object D(Object obj) {
        boolean z;
        kotlin.Unit unit = Unit.INSTANCE;
        rh.u_2 objectRef = this.placeholderState;
        rh.u_2 objectRef2 = this.valueState;
        rh.u_2 objectRef3 = this.labelState;
        rh.r_2 booleanRef = this.flagState;
        switch (caseIndex) {
            case 0:
                PassKeyValue keyValue = (PassKeyValue) obj;
                int i = PassPersonVisitInfoV2View.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(keyValue, "keyValue");
                objectRef3.q = keyValue.getLabel();
                objectRef2.q = keyValue.getValue();
                String placeholder = keyValue.getPlaceholder();
                // For a PassKeyValue, label and value are always overwritten but the placeholder
                // only when it is non-null, so an earlier placeholder survives an entry without
                // one.
                if (placeholder != null) {
                    objectRef.q = placeholder;
                }
                z = keyValue.getRequired();
                booleanRef.q = z;
                return unit;
            case 1:
                KeyValue keyValue2 = (KeyValue) obj;
                int i2 = PassTransportInputInfoView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(keyValue2, "keyValue");
                String label = keyValue2.description;
                // Case 1 skips every null string, so each target keeps its previous content; for
                // example a KeyValue with description null and value "5" leaves the label as it
                // was and sets the value to "5".
                if (label != null) {
                    objectRef3.q = label;
                }
                String value = keyValue2.value;
                if (value != null) {
                    objectRef2.q = value;
                }
                String placeholder2 = keyValue2.hint;
                if (placeholder2 != null) {
                    objectRef.q = placeholder2;
                }
                z = keyValue2.require;
                booleanRef.q = z;
                return unit;
            default:
                PassKeyValue keyValue3 = (PassKeyValue) obj;
                PassTransportVisitInfoV2View.Companion i3 = PassTransportVisitInfoV2View.Companion;
                Intrinsics.checkNotNullParameter(keyValue3, "keyValue");
                objectRef3.q = keyValue3.getLabel();
                objectRef2.q = keyValue3.getValue();
                String placeholder3 = keyValue3.getPlaceholder();
                if (placeholder3 != null) {
                    objectRef.q = placeholder3;
                }
                z = keyValue3.getRequired();
                booleanRef.q = z;
                return unit;
        }
    }
}
