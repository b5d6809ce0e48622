/*
 * Routes a dialog pick or a form input of the real estate creating screen into the presenter's
 * state, chosen by the id given at construction. Ids 0 to 3 look up the picked ActionItem text in
 * an option list and store the found entry's id and a display string on the matching Field. They
 * then append the next field or fields if missing and ask an attached view to redraw through
 * showState. Id 4 only refreshes the buttons, id 5 copies a RegistrationInput into five personal
 * fields, and any other id stores a string as the account. The picks chain: organization appends
 * address, address appends flat, and flat appends account.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState;

import calendar.ActionItem;

import com.google.android.gms.internal.measurement.d5_2;

import pass.ui.InputData;
import pass.ui.RegistrationInput;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Applies selections and inputs of the real estate creating screen to the presenter's state. */
public final class RealEstateSelectionHandler implements Function1 {
    /**
     * Ids: 0 organization, 1 document type, 2 address, 3 flat, 4 input change, 5 registration
     * data, other account text. RealEstateSearchAction supplies 0 to 3 for its dialogs.
     */
    public final int fieldId;
    public final RealEstateCreatingFragment screen;

    public RealEstateSelectionHandler(RealEstateCreatingFragment realEstateCreatingFragment, int i) {
        this.fieldId = i;
        this.screen = realEstateCreatingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj2 is shared by all four search loops and holds either the matched entry or null after
        // each loop.
        Object obj2;
        int i = this.fieldId;
        Unit unit = Unit.INSTANCE;
        RealEstateCreatingFragment realEstateCreatingFragment = this.screen;
        switch (i) {
            case 0:
                ActionItem actionItem = (ActionItem) obj;
                // Each lookup branch rejects a null item through checkNotNullParameter, which
                // throws NullPointerException, before it searches.
                Intrinsics.checkNotNullParameter(actionItem, "value");
                realEstateCreatingFragment.getPresenter();
                // Linear search for the first organization whose key, newline and value equals the
                // item text. With duplicate texts the earliest entry wins, and no match leaves
                // obj2 null.
                Iterator it = OrganizationOptions.organizations.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj2 = it.next();
                        Dictionary2 dictionary2 = (Dictionary2) obj2;
                        String str = dictionary2.key + "\n" + dictionary2.value;
                        if (Intrinsics.areEqual(actionItem.text, str)) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                Dictionary2 dictionary22 = (Dictionary2) obj2;
                // When no entry matches, the pick is ignored: no value is set, no field is added
                // and the view is not redrawn.
                if (dictionary22 != null) {
                    // The stored text is the same two-line text the dialog showed, while the id is
                    // the entry's own id, not the text.
                    String str2 = dictionary22.key + "\n" + dictionary22.value;
                    RealEstateCreatingPresenter presenter = realEstateCreatingFragment.getPresenter();
                    String str3 = dictionary22.id;
                    Intrinsics.checkNotNullParameter(str3, "id");
                    Intrinsics.checkNotNullParameter(str2, "value");
                    // If the state has no organization field, the pick is not applied. The address
                    // field is appended only after a value has been set.
                    RealEstateCreatingState.Field fieldOrganization = presenter.state.getFieldOrganization();
                    if (fieldOrganization != null) {
                        fieldOrganization.setValue(new RealEstateCreatingState.Field.Value(str3, str2));
                        // Appends the address field to the state's field list, if absent, before
                        // the redraw, so it is part of the state shown.
                        if (!presenter.containsField(RealEstateFields.address)) {
                            presenter.state.getFields().add(RealEstateFields.address);
                        }
                        // Redraws only when a view is attached. The view must be a
                        // RealEstateCreatingFragment; any other implementation fails this cast.
                        RealEstateCreatingView realEstateCreatingView = (RealEstateCreatingView) presenter.getView();
                        if (realEstateCreatingView != null) {
                            RealEstateCreatingState state = presenter.state;
                            ((RealEstateCreatingFragment) realEstateCreatingView).showState(state);
                        }
                    }
                }
                return unit;
            case 1:
                ActionItem actionItem2 = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem2, "value");
                realEstateCreatingFragment.getPresenter();
                // Matches on the key alone, the same text the document-type dialog puts on its
                // items.
                Iterator it2 = DocumentTypes.documents.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        obj2 = it2.next();
                        if (Intrinsics.areEqual(actionItem2.text, ((Dictionary2) obj2).key)) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                Dictionary2 dictionary23 = (Dictionary2) obj2;
                if (dictionary23 != null) {
                    // Document entries have empty values, so the stored text is the key followed
                    // by a lone newline. For entry "1" it is that entry's key plus "\n".
                    String str4 = dictionary23.key + "\n" + dictionary23.value;
                    RealEstateCreatingPresenter presenter2 = realEstateCreatingFragment.getPresenter();
                    String str5 = dictionary23.id;
                    Intrinsics.checkNotNullParameter(str5, "id");
                    Intrinsics.checkNotNullParameter(str4, "value");
                    RealEstateCreatingState.Field fieldDocumentType = presenter2.state.getFieldDocumentType();
                    if (fieldDocumentType != null) {
                        fieldDocumentType.setValue(new RealEstateCreatingState.Field.Value(str5, str4));
                        // Appends documentType, documentDate, documentNumber and
                        // documentAttachments in that order, each only if absent, so picking a
                        // type again adds nothing twice.
                        for (RealEstateCreatingState.Field field : (List<RealEstateCreatingState.Field>) d5_2.D(new RealEstateCreatingState.Field[]{RealEstateFields.documentType, RealEstateFields.documentDate, RealEstateFields.documentNumber, RealEstateFields.documentAttachments})) {
                            if (!presenter2.containsField(field)) {
                                presenter2.state.getFields().add(field);
                            }
                        }
                        RealEstateCreatingView realEstateCreatingView2 = (RealEstateCreatingView) presenter2.getView();
                        if (realEstateCreatingView2 != null) {
                            RealEstateCreatingState state2 = presenter2.state;
                            ((RealEstateCreatingFragment) realEstateCreatingView2).showState(state2);
                        }
                    }
                }
                return unit;
            case 2:
                ActionItem actionItem3 = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem3, "value");
                realEstateCreatingFragment.getPresenter();
                // The address and flat branches compare against the key alone, without the newline
                // suffix.
                Iterator it3 = AddressOptions.addresses.iterator();
                while (true) {
                    if (it3.hasNext()) {
                        obj2 = it3.next();
                        if (Intrinsics.areEqual(actionItem3.text, ((Dictionary2) obj2).key)) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                Dictionary2 dictionary24 = (Dictionary2) obj2;
                if (dictionary24 != null) {
                    // Unlike the organization and document branches, no display string is built
                    // here; the key is stored as it is.
                    RealEstateCreatingPresenter presenter3 = realEstateCreatingFragment.getPresenter();
                    String str6 = dictionary24.id;
                    String str7 = dictionary24.key;
                    Intrinsics.checkNotNullParameter(str6, "id");
                    Intrinsics.checkNotNullParameter(str7, "value");
                    RealEstateCreatingState.Field fieldAddress = presenter3.state.getFieldAddress();
                    if (fieldAddress != null) {
                        // Setting a new address does not clear a flat chosen earlier. This branch
                        // only makes sure the flat field is present.
                        fieldAddress.setValue(new RealEstateCreatingState.Field.Value(str6, str7));
                        if (!presenter3.containsField(RealEstateFields.flat)) {
                            presenter3.state.getFields().add(RealEstateFields.flat);
                        }
                        RealEstateCreatingView realEstateCreatingView3 = (RealEstateCreatingView) presenter3.getView();
                        if (realEstateCreatingView3 != null) {
                            RealEstateCreatingState state3 = presenter3.state;
                            ((RealEstateCreatingFragment) realEstateCreatingView3).showState(state3);
                        }
                    }
                }
                return unit;
            case 3:
                ActionItem actionItem4 = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem4, "value");
                realEstateCreatingFragment.getPresenter();
                Iterator it4 = FlatOptions.flats.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        obj2 = it4.next();
                        if (Intrinsics.areEqual(actionItem4.text, ((Dictionary2) obj2).key)) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                Dictionary2 dictionary25 = (Dictionary2) obj2;
                if (dictionary25 != null) {
                    RealEstateCreatingPresenter presenter4 = realEstateCreatingFragment.getPresenter();
                    String str8 = dictionary25.id;
                    String str9 = dictionary25.key;
                    Intrinsics.checkNotNullParameter(str8, "id");
                    Intrinsics.checkNotNullParameter(str9, "value");
                    // The flat value uses the entry's id and key, so entry "2" gives a Value with
                    // id "2" and that entry's key as the text.
                    RealEstateCreatingState.Field fieldFlat = presenter4.state.getFieldFlat();
                    if (fieldFlat != null) {
                        fieldFlat.setValue(new RealEstateCreatingState.Field.Value(str8, str9));
                        // Picking a flat appends the account field, the last of the chained
                        // fields. The account is then filled from text input by the default
                        // branch, not from a dialog.
                        RealEstateCreatingState.Field field2 = RealEstateFields.account;
                        if (!presenter4.containsField(field2)) {
                            presenter4.state.getFields().add(field2);
                        }
                        RealEstateCreatingView realEstateCreatingView4 = (RealEstateCreatingView) presenter4.getView();
                        if (realEstateCreatingView4 != null) {
                            RealEstateCreatingState state4 = presenter4.state;
                            ((RealEstateCreatingFragment) realEstateCreatingView4).showState(state4);
                        }
                    }
                }
                return unit;
            case 4:
                // Any input change re-evaluates the buttons; the InputData itself is only
                // null-checked.
                Intrinsics.checkNotNullParameter((InputData) obj, "it");
                realEstateCreatingFragment.updateButtons();
                return unit;
            case 5:
                RegistrationInput registrationInput = (RegistrationInput) obj;
                Intrinsics.checkNotNullParameter(registrationInput, "input");
                RealEstateCreatingPresenter presenter5 = realEstateCreatingFragment.getPresenter();
                // Each personal field is looked up afresh on the presenter. A field missing from
                // the state is skipped, and the remaining fields are still written.
                String str10 = registrationInput.firstname;
                Intrinsics.checkNotNullParameter(str10, "value");
                RealEstateCreatingState.Field fieldFirstName = presenter5.state.getFieldFirstName();
                if (fieldFirstName != null) {
                    // The field's own type string is reused as the value id, so typed input needs
                    // no lookup id.
                    fieldFirstName.setValue(new RealEstateCreatingState.Field.Value(fieldFirstName.getType(), str10));
                }
                RealEstateCreatingPresenter presenter6 = realEstateCreatingFragment.getPresenter();
                String str11 = registrationInput.secondname;
                Intrinsics.checkNotNullParameter(str11, "value");
                RealEstateCreatingState.Field fieldSecondName = presenter6.state.getFieldSecondName();
                if (fieldSecondName != null) {
                    fieldSecondName.setValue(new RealEstateCreatingState.Field.Value(fieldSecondName.getType(), str11));
                }
                RealEstateCreatingPresenter presenter7 = realEstateCreatingFragment.getPresenter();
                String str12 = registrationInput.lastname;
                Intrinsics.checkNotNullParameter(str12, "value");
                RealEstateCreatingState.Field fieldLastName = presenter7.state.getFieldLastName();
                if (fieldLastName != null) {
                    fieldLastName.setValue(new RealEstateCreatingState.Field.Value(fieldLastName.getType(), str12));
                }
                RealEstateCreatingPresenter presenter8 = realEstateCreatingFragment.getPresenter();
                String str13 = registrationInput.birthday;
                Intrinsics.checkNotNullParameter(str13, "value");
                RealEstateCreatingState.Field fieldBirthday = presenter8.state.getFieldBirthday();
                if (fieldBirthday != null) {
                    fieldBirthday.setValue(new RealEstateCreatingState.Field.Value(fieldBirthday.getType(), str13));
                }
                RealEstateCreatingPresenter presenter9 = realEstateCreatingFragment.getPresenter();
                String str14 = registrationInput.addressRegistration;
                Intrinsics.checkNotNullParameter(str14, "value");
                RealEstateCreatingState.Field fieldAddressRegistration = presenter9.state.getFieldAddressRegistration();
                if (fieldAddressRegistration != null) {
                    fieldAddressRegistration.setValue(new RealEstateCreatingState.Field.Value(fieldAddressRegistration.getType(), str14));
                }
                // Buttons are refreshed once, after all five writes. There is no showState call,
                // so the form is not redrawn here.
                realEstateCreatingFragment.updateButtons();
                return unit;
            default:
                // In this branch the argument must be a String, otherwise the cast throws
                // ClassCastException. It becomes the account value with the fixed id "account".
                String str15 = (String) obj;
                Intrinsics.checkNotNullParameter(str15, "input");
                RealEstateCreatingState.Field fieldAccount = realEstateCreatingFragment.getPresenter().state.getFieldAccount();
                if (fieldAccount != null) {
                    fieldAccount.setValue(new RealEstateCreatingState.Field.Value("account", str15));
                }
                // Like the other input branches, this refreshes the buttons without redrawing the
                // state.
                realEstateCreatingFragment.updateButtons();
                return unit;
        }
    }
}
