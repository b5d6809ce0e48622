/*
 * A one-argument callback bound to a PassTransportCreatingFragment, with actionId choosing how the
 * argument is handled. Typed search text loads matching transports, and a date string is handed to
 * the presenter's 'date' entry. A picked transport option fills the plate and brand rows, and a
 * picked transport type is shown on the info view. A submitted TransportInput becomes a V2 pass
 * creation request. Branches that read the view binding throw Kotlin's uninitialized-property
 * exception if the binding is not set. Each branch returns Unit.
 */
package pass;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassPermanentTypeInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;

import databinding.FragmentPassTransportCreatingBinding;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.jvm.functions.Function1;

import r2.CatalogInteractor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.list2.ItemCallback;
import app.ui.list2.KeyValueItem;

import lang.Unit2;

import pass.callbacks.PassValueSetter;

import ru.selratra.sdk.uikit.view.KeyValueColumnListView;

import calendar.ActionItem;

import text.NumbersKt;

import pass.ui.TransportInput;

public final class PassInputHandler implements Function1 {
    /**
     * Values 0 to 3 have their own cases; any other value is handled as the TransportInput
     * submission.
     */
    public final int actionId;
    public final PassTransportCreatingFragment fragment;

    public PassInputHandler(PassTransportCreatingFragment passTransportCreatingFragment, int i) {
        this.actionId = i;
        this.fragment = passTransportCreatingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        boolean z = true;
        kotlin.Unit unit = Unit2.INSTANCE;
        PassTransportCreatingFragment passTransportCreatingFragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 ignores input shorter than two characters, so 'a' triggers no load while
                // 'ab' starts one.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "input");
                passTransportCreatingFragment.getPresenter();
                if (str.length() >= 2) {
                    if (str.length() == 0) {
                        str = null;
                    }
                    PassPresenter.loadTransports$default(passTransportCreatingFragment.getPresenter(), str, new ItemCallback(26), 6);
                }
                return unit;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                // Case 1 stores nothing itself: the presenter's brandNames, the key 'date' and a
                // PassValueSetter holding the received string go to withPassKeyValue.
                PassVisitorTypeConverterKt.withPassKeyValue(passTransportCreatingFragment.getPresenter().brandNames, "date", new PassValueSetter(str2, 1));
                return unit;
            case 2:
                ActionItem actionItem = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem, "value");
                // Case 2 finds the picked item's option again by comparing its text with each
                // option's formatValue(), the same text the picker list was built from. The first
                // equal option wins, and no match leaves the view unchanged.
                Iterator it = passTransportCreatingFragment.getPresenter().buildOptions().iterator();
                PassOption passOption = null;
                while (it.hasNext()) {
                    PassOption option = (PassOption) it.next();
                    if (option.formatValue().equals(actionItem.text)) {
                        passOption = option;
                        break;
                    }
                }
                if (passOption != null) {
                    // The matched option's id is kept on the presenter as searchQuery before its
                    // rows are shown.
                    passTransportCreatingFragment.getPresenter().searchQuery = passOption.id;
                    KeyValueItem[] keyValueItemArr = new KeyValueItem[1];
                    // Each row caption comes from findLabel, given the row's key and a default
                    // string resource.
                    keyValueItemArr[0] = new KeyValueItem(PassTransportCreatingFragment.findLabel(passTransportCreatingFragment, "plate_number", passTransportCreatingFragment.getString(R.string.pass_key_plate_default)), passOption.value, null, passTransportCreatingFragment.getTheme(), null, 44);
                    ArrayList items = d5_2.H(keyValueItemArr);
                    String str3 = passOption.description;
                    // The brand row is added only when the option has a description; otherwise the
                    // plate row is shown alone.
                    if (str3 != null) {
                        items.add(new KeyValueItem(PassTransportCreatingFragment.findLabel(passTransportCreatingFragment, "brand", passTransportCreatingFragment.getString(R.string.pass_key_model_default)), str3, null, passTransportCreatingFragment.getTheme(), null, 44));
                    }
                    FragmentPassTransportCreatingBinding changePasswordBinding = passTransportCreatingFragment.binding;
                    if (changePasswordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PassTransportVisitInfoV2View passTransportVisitInfoV2View = (PassTransportVisitInfoV2View) changePasswordBinding.passTransportInfoView;
                    PassTypeListView passTypeListView = passTransportVisitInfoV2View.passTypeListView;
                    String str4 = Suggest.PassType.INSTANCE.getPermanent();
                    String passTypeValue = passTypeListView.getValue();
                    // z starts true and is cleared unless the pass-type list holds the permanent
                    // type value, so a null selection counts as not permanent.
                    if (passTypeValue == null || !str4.equals(passTypeValue)) {
                        z = false;
                    }
                    if (z) {
                        // For a permanent pass the rows go into the permanent-type view and its
                        // selection is reset; for any other type they replace the items of the
                        // transport info list.
                        PassPermanentTypeInfoView passPermanentTypeInfoView = passTransportVisitInfoV2View.getPassPermanentTypeInfoView();
                        passPermanentTypeInfoView.getClass();
                        passPermanentTypeInfoView.personInfoList.setItems(items);
                        passPermanentTypeInfoView.resetSelection();
                    } else {
                        passTransportVisitInfoV2View.transportInfoListView.setItems(items);
                    }
                }
                return unit;
            case 3:
                ActionItem actionItem2 = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(actionItem2, "value");
                FragmentPassTransportCreatingBinding changePasswordBinding2 = passTransportCreatingFragment.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PassTransportVisitInfoV2View) changePasswordBinding2.passTransportInfoView).setTransportType(actionItem2.text);
                return unit;
            default:
                TransportInput transportInput = (TransportInput) obj;
                Intrinsics.checkNotNullParameter(transportInput, "transportInput");
                // The default case hides the action button before the request is built.
                passTransportCreatingFragment.setActionButtonVisible(false);
                String rawNumber = transportInput.number;
                // Spaces in the number are removed through NumbersKt.replace; a null number stays
                // null and is sent as null.
                String number = rawNumber != null ? NumbersKt.replace(rawNumber, " ", "") : null;
                FragmentPassTransportCreatingBinding changePasswordBinding3 = passTransportCreatingFragment.binding;
                if (changePasswordBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String date = ((PassTransportVisitInfoV2View) changePasswordBinding3.passTransportInfoView).getDate();
                Boolean isTransport = Boolean.TRUE;
                Boolean rawFormatNumber = transportInput.isUsingRawFormatNumber;
                String brand = transportInput.brand;
                Boolean saving = transportInput.saving;
                // The date comes from the info view and must be non-null; otherwise
                // checkNotNullParameter throws before any request is sent.
                Intrinsics.checkNotNullParameter(date, "date");
                PassPresenter presenter = passTransportCreatingFragment.getPresenter();
                // Handler 0 receives success and handler 3 receives errors; showMessage runs
                // before the subscription starts.
                PassCreatingHandler passCreatingHandler = new PassCreatingHandler(presenter, 0);
                PassCreatingHandler error = new PassCreatingHandler(presenter, 3);
                presenter.showMessage(1);
                CatalogInteractor catalogInteractor = presenter.passUseCase;
                // The Transport body carries the view's date, a fixed true flag, isTransport, the
                // raw-format flag, the cleaned number, the brand and the saving flag. createV2 is
                // wrapped by the interactor and subscribed through the presenter's safeSubscribe.
                presenter.safeSubscribe(catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.createV2(new PassApiModel.PassCreateRequestV2(null, new PassApiModel.PassCreateRequestV2.Transport(date, true, isTransport, null, rawFormatNumber, number, brand, saving, null))))), passCreatingHandler, error);
                return unit;
        }
    }
}
