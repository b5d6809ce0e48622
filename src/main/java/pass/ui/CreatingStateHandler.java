/*
 * Single-argument callback that stores a value into a Ref.ObjectRef supplied by its creator, with
 * index picking which value is stored. Because the Ref is shared, whoever holds it sees the latest
 * write after each invoke. Every path returns Unit, and the argument is cast to the type its index
 * expects, so a mismatched argument fails with ClassCastException.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CreatingStateHandler implements Function1 {
    /**
     * The holder written to. Its element is overwritten on each call, except when case 0 gets an
     * empty description.
     */
    public final Ref.ObjectRef state;
    public final int index;

    public CreatingStateHandler(Ref.ObjectRef state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Ref.ObjectRef state = this.state;
        switch (index) {
            // Builds a FieldSetting from a KeyValue, turning a null description or subText into
            // "". The state is only replaced when the description is non-empty. For example,
            // description null with subText "x" becomes "", has length 0, and leaves the previous
            // element in place.
            case 0:
                KeyValue keyValue = (KeyValue) p0;
                Intrinsics.checkNotNullParameter(keyValue, "keyValue");
                String description = keyValue.description;
                String subText = "";
                if (description == null) {
                    description = "";
                }
                String itemSubText = keyValue.subText;
                if (itemSubText != null) {
                    subText = itemSubText;
                }
                if (description.length() > 0) {
                    state.element = new FieldSetting(description, subText);
                }
                return unit;
            // Indexes 1 to 7 read a PassKeyValue: 1 stores its option, 2 its label, and 3 to 7 its
            // value.
            case 1:
                state.element = ((PassKeyValue) p0).getOption();
                return unit;
            case 2:
                state.element = ((PassKeyValue) p0).getLabel();
                return unit;
            case 3:
                state.element = ((PassKeyValue) p0).getValue();
                return unit;
            case 4:
                state.element = ((PassKeyValue) p0).getValue();
                return unit;
            case 5:
                state.element = ((PassKeyValue) p0).getValue();
                return unit;
            case 6:
                state.element = ((PassKeyValue) p0).getValue();
                return unit;
            case 7:
                state.element = ((PassKeyValue) p0).getValue();
                return unit;
            // Indexes 8 to 20 store the RealEstateCreatingState.Field argument as it is.
            case 8:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 9:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 10:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 11:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 12:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 13:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 14:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 15:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 16:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 17:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 18:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 19:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            case 20:
                state.element = (RealEstateCreatingState.Field) p0;
                return unit;
            // Any index outside 0 to 20 expects a non-null Flavor and clears the stored element to
            // null.
            default:
                Flavor it = (Flavor) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                state.element = null;
                return unit;
        }
    }
}
