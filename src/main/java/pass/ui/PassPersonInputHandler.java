/*
 * Kotlin Function1 callback bound to a PassPersonInputInfoView, with kind choosing one of six
 * actions on a String argument. Kinds 0 to 2 show the argument as an error on the first-, last- or
 * second-name field. Kind 3, kind 4 and any other value write the string into the view's name
 * input state, then pass that state to the view's onInput callback. A null argument fails the
 * non-null check before the view is touched.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.PassPersonInputInfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class PassPersonInputHandler implements Function1 {
    public final int kind;
    public final PassPersonInputInfoView view;

    public PassPersonInputHandler(PassPersonInputInfoView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    private final Unit setLastName(PassPersonInputInfoView view, String str) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(str, "it");
        // The field is set on the input state before onInput fires, so the callback is handed
        // input that already carries the new last name.
        PersonNameInput inputState = view.getInput();
        inputState.lastName = str;
        view.getOnInput().invoke(view.getInput());
        return Unit.INSTANCE;
    }

    private final Unit setSecondName(PassPersonInputInfoView view, String str) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(str, "it");
        // Follows the same write-then-notify order as the last-name setter, but for secondName.
        PersonNameInput inputState = view.getInput();
        inputState.secondName = str;
        view.getOnInput().invoke(view.getInput());
        return Unit.INSTANCE;
    }

    private final Unit setFirstName(PassPersonInputInfoView view, String str) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(str, "it");
        // This is also the fallback for unknown kinds, so any kind outside 0 to 4 edits the first
        // name.
        PersonNameInput inputState = view.getInput();
        inputState.firstName = str;
        view.getOnInput().invoke(view.getInput());
        return Unit.INSTANCE;
    }

    private final Unit showFirstNameError(PassPersonInputInfoView view, String it) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(it, "message");
        // Only displays the message on the first-name field; the stored input state and onInput
        // are left untouched.
        view.getFirstNameView().showError(it);
        return Unit.INSTANCE;
    }

    private final Unit showLastNameError(PassPersonInputInfoView view, String it) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(it, "message");
        // Like the first-name error, this changes only what the last-name field shows.
        view.getLastNameView().showError(it);
        return Unit.INSTANCE;
    }

    private final Unit showSecondNameError(PassPersonInputInfoView view, String it) {
        PassPersonInputInfoView.Companion defaultValue = PassPersonInputInfoView.Companion;
        Intrinsics.checkNotNullParameter(it, "message");
        // Like the other error paths, this changes only what the second-name field shows.
        view.getSecondNameView().showError(it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return showFirstNameError(this.view, (String) obj);
            case 1:
                return showLastNameError(this.view, (String) obj);
            case 2:
                return showSecondNameError(this.view, (String) obj);
            case 3:
                return setLastName(this.view, (String) obj);
            case 4:
                return setSecondName(this.view, (String) obj);
            // Kind 5, or any other value outside 0 to 4, lands here and sets the first name.
            default:
                return setFirstName(this.view, (String) obj);
        }
    }
}
