/*
 * Text-change callback that writes a string into one field of the fragment's current order form,
 * chosen by id. Ids 0 to 3 set the cell, mobile, home and work phone values. Any other id sets the
 * form description. Each case does nothing when the form, or the phone field it targets, is null.
 * The write happens at once, so the form always holds the latest text entered.
 */
package orderform;

import app.selratra.ru.selratra.domain.models.marketplace.services.FieldPhone;
import app.selratra.ru.selratra.domain.models.marketplace.services.Form;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

import kotlin.jvm.internal.Intrinsics;

public final class FormPhoneSetter implements Function1 {
    public final int id;
    public final ServiceOrderInfoFragment fragment;

    public FormPhoneSetter(ServiceOrderInfoFragment navDestinationProvider2, int i) {
        this.id = i;
        this.fragment = navDestinationProvider2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: a FormPhoneSetter with id 2 sends its text to the home phone field, and one
        // with id 7 falls through to the description.
        switch (this.id) {
            case 0:
                String str = (String) obj;
                ServiceOrderInfoFragment serviceOrderInfoFragment = this.fragment;
                // The text must be non-null; a null argument throws here before the form is
                // touched.
                Intrinsics.checkNotNullParameter(str, "it");
                Form form = serviceOrderInfoFragment.form;
                if (form != null) {
                    FieldPhone cellPhone = form.getCellPhone();
                    if (cellPhone != null) {
                        cellPhone.setValue(str);
                    }
                }
                return Unit2.INSTANCE;
            case 1:
                String str2 = (String) obj;
                ServiceOrderInfoFragment serviceOrderInfoFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(str2, "it");
                Form form2 = serviceOrderInfoFragment2.form;
                if (form2 != null) {
                    FieldPhone mobilePhone = form2.getMobilePhone();
                    if (mobilePhone != null) {
                        mobilePhone.setValue(str2);
                    }
                }
                return Unit2.INSTANCE;
            case 2:
                String str3 = (String) obj;
                ServiceOrderInfoFragment serviceOrderInfoFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(str3, "it");
                Form form3 = serviceOrderInfoFragment3.form;
                if (form3 != null) {
                    FieldPhone homePhone = form3.getHomePhone();
                    if (homePhone != null) {
                        homePhone.setValue(str3);
                    }
                }
                return Unit2.INSTANCE;
            case 3:
                String str4 = (String) obj;
                ServiceOrderInfoFragment serviceOrderInfoFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(str4, "it");
                Form form4 = serviceOrderInfoFragment4.form;
                if (form4 != null) {
                    FieldPhone workPhone = form4.getWorkPhone();
                    if (workPhone != null) {
                        workPhone.setValue(str4);
                    }
                }
                return Unit2.INSTANCE;
            // Covers every id other than 0 to 3, negative ones included.
            default:
                String str5 = (String) obj;
                ServiceOrderInfoFragment serviceOrderInfoFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(str5, "it");
                Form form5 = serviceOrderInfoFragment5.form;
                if (form5 != null) {
                    // Unlike the phone cases, there is no per-field null check; only the form
                    // itself must exist.
                    form5.setDescriptionValue(str5);
                }
                return Unit2.INSTANCE;
        }
    }
}
