/*
 * Function1 that writes text into one field of the step-two view's RegistrationInput and then
 * passes that same input object to the view's onInput handler. kind picks the field: 0 first name,
 * 1 last name, 2 registration address, 3 second name, and any other value birthday. The input
 * object is changed in place, so the handler sees every field entered so far, not only the one
 * that just changed.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep2View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Input callbacks of the second real estate step; kind selects the field that is updated.
public final class RealEstateStep2Callback implements Function1 {
    /**
     * Final, so each instance always writes the same field.
     */
    public final int kind;
    public final RealEstateCreatingStep2View view;

    public RealEstateStep2Callback(RealEstateCreatingStep2View realEstateCreatingStep2View, int kind) {
        this.kind = kind;
        this.view = realEstateCreatingStep2View;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        RealEstateCreatingStep2View realEstateCreatingStep2View = this.view;
        // The argument is cast before the switch, so a non-String fails here; the null check in
        // each branch then rejects null text.
        String text = (String) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(text, "it");
                RegistrationInput firstNameInput = realEstateCreatingStep2View.getInput();
                // getClass() throws if the view returns a null input, so the failure happens
                // before the field is written.
                firstNameInput.getClass();
                firstNameInput.firstname = text;
                // The view's input is fetched again and passed whole to the current onInput
                // handler.
                realEstateCreatingStep2View.getOnInput().invoke(realEstateCreatingStep2View.getInput());
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(text, "it");
                RegistrationInput lastNameInput = realEstateCreatingStep2View.getInput();
                lastNameInput.getClass();
                lastNameInput.lastname = text;
                realEstateCreatingStep2View.getOnInput().invoke(realEstateCreatingStep2View.getInput());
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(text, "it");
                RegistrationInput addressInput = realEstateCreatingStep2View.getInput();
                addressInput.getClass();
                addressInput.addressRegistration = text;
                realEstateCreatingStep2View.getOnInput().invoke(realEstateCreatingStep2View.getInput());
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(text, "it");
                RegistrationInput secondNameInput = realEstateCreatingStep2View.getInput();
                secondNameInput.getClass();
                secondNameInput.secondname = text;
                realEstateCreatingStep2View.getOnInput().invoke(realEstateCreatingStep2View.getInput());
                return unit;
            default:
                Intrinsics.checkNotNullParameter(text, "it");
                RegistrationInput birthdayInput = realEstateCreatingStep2View.getInput();
                birthdayInput.getClass();
                birthdayInput.birthday = text;
                realEstateCreatingStep2View.getOnInput().invoke(realEstateCreatingStep2View.getInput());
                return unit;
        }
    }
}
