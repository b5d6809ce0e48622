/*
 * Routes clicks from many screens through one listener class. The constructor stores a case number
 * and a target object; onClick switches on the number, casts the target to the type that case
 * expects and runs that screen's action. Case 0 opens a browser sign-in page. Cases 1 and 4 check
 * a person or vehicle pass form, then either submit it through runWithInternet or move to the
 * first error, and case 2 checks a request form and sends a create or an update through the
 * presenter's interactor. The other cases clear an input, toggle password masking, attach, call
 * CameraPermissionAction, submit a date field bundle, show a fragment with the meter's years, or
 * run a meters task. Each click keeps no state beyond the two final fields.
 */
package clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestCreateEdit;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.activities.auth.OAuthActivity;
import app.selratra.ru.selratra.presentation.ui.view.AutoNumberKeyInputColumnView;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import appeals.AppealsFragment;
import callbacks.ActionCallback;
import qg.d_2;
import io.reactivex.Completable;
import meters.CameraPermissionAction;
import consumption.ConsumptionCallback;
import app.meters.consumption.ConsumptionFragment;
import app.meters.consumption.ConsumptionPresenter;
import counter.models.ConsumptionPresentationModel;
import app.field.range.DateFieldViewHolder;
import app.files.model.FilePresentationModel;
import app.formview.FieldViewHolder;
import app.ui.helpers.KeyInputHandler;
import inputs.Attachable;
import inputs.ClearableInput;
import inputs.PasswordVisibilityToggle;
import lorrirex.FilesFormMapper;
import meters2.MetersFragment;
import meters.MetersRunnable;
import databinding.FragmentPassPersonCreatingBinding;
import databinding.FragmentPassTransportCreatingBinding;
import pass.callbacks.PassPersonCreatingFragment;
import pass.callbacks.ScrollToOffsetRunnable;
import pass.PassTransportCreatingFragment;
import pass.ui.AutoNumberInputHandler;
import pass.ui.ContentValue;
import pass.ui.MaskInputCallback;
import pass.ui.PassPersonData;
import pass.ui.ValueModel;
import passui.PlateNumberRules;
import pass.ui.SuggestValue;
import databinding.RequestCreateEditBinding;
import requestedit.FormLoadHandler;
import requestedit.RequestCreateEditFragment;
import requestedit.RequestFormPresenter;
import requests.RequestPresentationModel;
import r2.RequestsInteractor;
import r2.VisibilityFlagRunnable;
import app.selratra.base.BaseTabFragment;
import views.ViewUtils;
import pass.screen.PassValidators;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kk.u_2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final /* synthetic */ class NotificationStatusAction implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 9 have their own branches, and any other value
     * falls to the default MetersFragment branch.
     */
    public final /* synthetic */ int caseId;
    /**
     * Receiver of the action. Its runtime type must be the one the chosen case casts to, or the
     * click throws ClassCastException.
     */
    public final /* synthetic */ Object target;

    /**
     * Stores both values as given and checks neither, so a caseId that does not match the target
     * only fails when the view is clicked.
     */
    public /* synthetic */ NotificationStatusAction(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Each branch returns right after its work, so one action runs per click. The clicked view is
     * used only by case 2 and the default branch, both to hide the keyboard.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        // Shared int. Case 4 uses it both as its validity flag and as the character index in the
        // forbidden-character scan; that scan resets it to 0 after each pass, so it is 0 again
        // when the flag is set. The other cases never read it.
        int result = 0;
        switch (i) {
            case 0: {
                // The sign-in URL is built by plain string concatenation, so the base must end
                // with a slash, because oauth2/auth is appended directly. With
                // response_type=token, the OAuth implicit flow returns the token in the redirect
                // rather than an authorization code.
                int unused = OAuthActivity.classInitMarker;
                // The system property selratra.auth.url points the sign-in page at another host (the stand-in in stubs/).
                // The state is new for each page; the redirect is taken only with it.
                ((OAuthActivity) obj).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(System.getProperty("selratra.auth.url", "https://auth.example/") + "oauth2/auth?client_id=YOUR_CLIENT_ID&redirect_uri=sampleapp://android&scope=offline_access offline openid&response_type=token&state=" + ((OAuthActivity) obj).newSignInState() + "&nonce=gklgcm6by5j")));
                return;
            }
            case 1: {
                // Checks the person pass form. valid ends as 1 to submit or 0 to scroll to the
                // first error.
                PassPersonCreatingFragment fragment = (PassPersonCreatingFragment) obj;
                FragmentPassPersonCreatingBinding changePasswordBinding = fragment.binding;
                // Kotlin lateinit guard: Intrinsics throws UninitializedPropertyAccessException
                // when binding is unset, for example before the view exists. The throw null only
                // marks the path as ending.
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These three inputs (person variants, FIO variants and visit date) are the ones
                // every branch below may check.
                PassPersonVisitInfoV2View passPersonVisitInfoV2View = (PassPersonVisitInfoV2View) changePasswordBinding.passPersonVisitInfoV2View;
                VariantsView variantsView = passPersonVisitInfoV2View.getPersonVariantsView();
                VariantsView variantsView2 = passPersonVisitInfoV2View.getPersonFIOVariantsView();
                KeyInputColumnDateView keyInputColumnDateView = passPersonVisitInfoV2View.getVisitDateView();
                int valid;
                // decided holds the outcome. Leaving allPassed reaches valid = 1 at its end, while
                // any failing check sets valid = 0 and leaves decided directly.
                decided: {
                    allPassed: {
                        // By the grouping as written, this branch runs when the key-value info
                        // exists and either the info container is VISIBLE (0) with no person
                        // variant chosen, or no FIO variant is chosen. In that case the date and
                        // both selections must pass.
                        if (passPersonVisitInfoV2View.containsPassPersonKeyValueInfo() && (passPersonVisitInfoV2View.getContainerPersonInfoVG().getVisibility() == 0 && variantsView.getSelecting() == null
                                || variantsView2.getSelecting() == null)) {
                            // All three validators run before the list is read, so every failing
                            // field shows its error at once, not only the first one.
                            List listOf = d5_2.D(new Boolean[]{PassValidators.validateDate(keyInputColumnDateView.getKeyInputColumnView()), PassValidators.validateSelected(variantsView2), PassValidators.validateSelected(variantsView)});
                            if (!listOf.isEmpty()) {
                                // The loop continues while each element is true. Running out of
                                // elements means all passed and jumps to allPassed, while a false
                                // ends the loop and falls through to valid = 0. An empty list
                                // skips the loop and also counts as valid.
                                Iterator it = listOf.iterator();
                                do {
                                    if (!it.hasNext()) {
                                        break allPassed;
                                    }
                                } while ((Boolean) it.next());
                                valid = 0;
                                break decided;
                            }
                        } else if (!passPersonVisitInfoV2View.isWithoutFio()) {
                            Suggest.Person person = Suggest.Person.INSTANCE;
                            String newSuggest = person.getNew();
                            SuggestValue selecting = variantsView.getSelecting();
                            // A null selection gives null here, which matches the 'new' value only
                            // if getNew itself returns null.
                            if (!Intrinsics.areEqual(selecting != null ? selecting.value : null, newSuggest)) {
                                String selectSuggest = person.getSelect();
                                SuggestValue selecting2 = variantsView.getSelecting();
                                selectFailed: {
                                    // The 'select' path validates only the fields whose content
                                    // entries are marked required.
                                    if (Intrinsics.areEqual(selecting2 != null ? selecting2.value : null, selectSuggest)) {
                                        ValueModel contentValue = passPersonVisitInfoV2View.value;
                                        if (contentValue == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("value");
                                            throw null;
                                        }
                                        // Linear search for the first entry keyed 'date'. found is
                                        // null when none exists, and a missing entry counts as not
                                        // required.
                                        Iterator it = contentValue.content.iterator();
                                        Object found;
                                        do {
                                            if (!it.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = it.next();
                                        } while (!Intrinsics.areEqual(((PassKeyValue) found).getKey(), "date"));
                                        PassKeyValue dateKeyValue = (PassKeyValue) found;
                                        // The date is validated only when its entry is required;
                                        // otherwise it counts as true. Example: with no 'date'
                                        // entry at all, the date field is not checked on this
                                        // path.
                                        Boolean validateDate = (dateKeyValue != null ? dateKeyValue.getRequired() : false)
                                                ? PassValidators.validateDate(keyInputColumnDateView.getKeyInputColumnView()) : true;
                                        ValueModel contentValue2 = passPersonVisitInfoV2View.value;
                                        if (contentValue2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("value");
                                            throw null;
                                        }
                                        // Same search, for the 'visitors_id' entry.
                                        Iterator it2 = contentValue2.content.iterator();
                                        Object found2;
                                        do {
                                            if (!it2.hasNext()) {
                                                found2 = null;
                                                break;
                                            }
                                            found2 = it2.next();
                                        } while (!Intrinsics.areEqual(((PassKeyValue) found2).getKey(), "visitors_id"));
                                        PassKeyValue visitorsKeyValue = (PassKeyValue) found2;
                                        // The person selection is validated only when
                                        // 'visitors_id' is required. Both results are computed
                                        // before the list is read, so both errors can appear
                                        // together.
                                        List listOf = d5_2.D(new Boolean[]{validateDate,
                                                (visitorsKeyValue != null ? visitorsKeyValue.getRequired() : false) ? PassValidators.validateSelected(variantsView) : true});
                                        // All true, or an empty list, reaches valid = 1. A false
                                        // breaks out of selectFailed to valid = 0.
                                        listPassed: {
                                            if (!listOf.isEmpty()) {
                                                Iterator it3 = listOf.iterator();
                                                do {
                                                    if (!it3.hasNext()) {
                                                        break listPassed;
                                                    }
                                                } while ((Boolean) it3.next());
                                                break selectFailed;
                                            }
                                        }
                                        valid = 1;
                                        break decided;
                                    }
                                }
                                // Reached when the selection is neither 'new' nor 'select', or
                                // when a required date or visitors check failed.
                                valid = 0;
                                break decided;
                            }
                            // The 'new' person path always validates the date, and checks each
                            // name field only when its require flag is set.
                            Boolean validateDate = PassValidators.validateDate(keyInputColumnDateView.getKeyInputColumnView());
                            PassPersonInputInfoView passPersonInputInfoView = passPersonVisitInfoV2View.getPassPersonInputInfoView();
                            PassPersonData value = passPersonInputInfoView.value;
                            // Same lateinit guard as above, for the input view's data. It is
                            // repeated before each read.
                            if (value == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                throw null;
                            }
                            // A name field that is not required contributes true, so it cannot
                            // fail the form. Example: with only lastName required, an empty first
                            // name still passes.
                            Boolean validateNotEmpty = value.require.firstName ? PassValidators.validateNotEmpty(passPersonInputInfoView.getFirstNameView()) : true;
                            PassPersonData value2 = passPersonInputInfoView.value;
                            if (value2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                throw null;
                            }
                            Boolean validateNotEmpty2 = value2.require.secondName ? PassValidators.validateNotEmpty(passPersonInputInfoView.getSecondNameView()) : true;
                            PassPersonData value3 = passPersonInputInfoView.value;
                            if (value3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                throw null;
                            }
                            // The last name check is built inline. Like the first two, it becomes
                            // true when its flag is off.
                            List listOf3 = d5_2.D(new Boolean[]{validateNotEmpty, validateNotEmpty2, value3.require.lastName ? PassValidators.validateNotEmpty(passPersonInputInfoView.getLastNameView()) : true});
                            // z becomes true when all name checks pass or the list is empty, and
                            // false otherwise. It is then combined with the date result.
                            boolean z;
                            namesChecked: {
                                namesPassed: {
                                    if (!listOf3.isEmpty()) {
                                        Iterator it3 = listOf3.iterator();
                                        do {
                                            if (!it3.hasNext()) {
                                                break namesPassed;
                                            }
                                        } while ((Boolean) it3.next());
                                        z = false;
                                        break namesChecked;
                                    }
                                }
                                z = true;
                            }
                            // The date and the combined name result must both be true for valid =
                            // 1. Both were already computed, so the date error and the name errors
                            // can show together.
                            List listOf4 = d5_2.D(new Boolean[]{validateDate, z});
                            if (!listOf4.isEmpty()) {
                                Iterator it4 = listOf4.iterator();
                                do {
                                    if (!it4.hasNext()) {
                                        break allPassed;
                                    }
                                } while ((Boolean) it4.next());
                                valid = 0;
                                break decided;
                            }
                        } else {
                            // Forms without a name need only a valid date and, when the
                            // 'requester_note' entry is required, a non-empty comment.
                            ValueModel contentValue = passPersonVisitInfoV2View.value;
                            if (contentValue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                throw null;
                            }
                            Iterator it = contentValue.content.iterator();
                            Object found;
                            do {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                            } while (!Intrinsics.areEqual(((PassKeyValue) found).getKey(), "requester_note"));
                            PassKeyValue noteKeyValue = (PassKeyValue) found;
                            boolean noteRequired = noteKeyValue != null ? noteKeyValue.getRequired() : false;
                            // When the note is not required, the || short-circuits and the comment
                            // validator never runs, so the comment field gets no error.
                            List listOf5 = d5_2.D(new Boolean[]{PassValidators.validateDate(keyInputColumnDateView.getKeyInputColumnView()), !noteRequired || PassValidators.validateNotEmpty(passPersonVisitInfoV2View.getCommentKeyInputColumnView())});
                            if (!listOf5.isEmpty()) {
                                Iterator it5 = listOf5.iterator();
                                do {
                                    if (!it5.hasNext()) {
                                        break allPassed;
                                    }
                                } while ((Boolean) it5.next());
                                valid = 0;
                                break decided;
                            }
                        }
                    }
                    valid = 1;
                }
                // On success, submission goes through runWithInternet with an ActionCallback
                // tagged 7 that carries the visit info view and the fragment. On failure the
                // fragment scrolls to its first error instead.
                if (valid != 0) {
                    fragment.runWithInternet(new ActionCallback(passPersonVisitInfoV2View, 7, fragment));
                } else {
                    fragment.scrollToFirstError();
                }
                return;
            }
            case 2: {
                // Creates or updates a request. A non-empty description is the only rule checked
                // here, and nothing is sent until it holds.
                RequestCreateEditFragment fragment = (RequestCreateEditFragment) obj;
                RequestCreateEditBinding requestCreateEditBinding = fragment.binding;
                if (requestCreateEditBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int hasDescription;
                // Example: an empty description gives length 0, so hasDescription = 0 and the
                // required-description error appears under the field.
                if (((KeyInputColumnView) requestCreateEditBinding.descriptionKeyInputView).getValue().length() > 0) {
                    hasDescription = 1;
                } else {
                    hasDescription = 0;
                }
                if (hasDescription == 0) {
                    RequestCreateEditBinding requestCreateEditBinding2 = fragment.binding;
                    if (requestCreateEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((KeyInputColumnView) requestCreateEditBinding2.descriptionKeyInputView).showError(fragment.getString(R.string.error_description_is_require));
                }
                // Reached only with a description. The keyboard is hidden first, using the clicked
                // view.
                if (hasDescription != 0) {
                    Context requireContext = fragment.requireContext();
                    // Throws NullPointerException if onClick was called with a null view.
                    Intrinsics.checkNotNull(view);
                    ViewUtils.hideKeyboard(requireContext, view);
                    RequestFormPresenter presenter = fragment.getPresenter();
                    // A 'REQUEST' parcelable in the arguments means edit mode and supplies the id.
                    // With no arguments or no such entry, requestId stays null and a new request
                    // is created.
                    Bundle bundle = fragment.getArguments();
                    RequestPresentationModel requestPresentationModel;
                    Long requestId;
                    if (bundle != null && (requestPresentationModel = (RequestPresentationModel) bundle.getParcelable("REQUEST")) != null) {
                        requestId = requestPresentationModel.id;
                    } else {
                        requestId = null;
                    }
                    // Nothing is sent until the presenter has a form. A click before that only
                    // hides the keyboard.
                    if (presenter.form != null) {
                        // Status 6 is set before the call is built, so it is already in place when
                        // safeSubscribe runs.
                        presenter.setStatus(6);
                        RequestsInteractor requestsInteractor = presenter.requestsUseCase;
                        FilesFormMapper filesMapper = presenter.filesMapper;
                        RequestForm requestForm = presenter.form;
                        Intrinsics.checkNotNull(requestForm);
                        ArrayList files = presenter.files;
                        filesMapper.getClass();
                        // Throws if files is null. The list is read, not changed, to collect the
                        // ids.
                        Intrinsics.checkNotNullParameter(files, "files");
                        // Each text field of the payload turns a null form value into "", so
                        // RequestCreateEdit never receives null text. Example: a form with only a
                        // mobile phone sends three empty phone strings.
                        String description = requestForm.getDescription().getValue();
                        String descriptionOrEmpty = description == null ? "" : description;
                        // Pre-sized with the file count, since collectionSizeOrDefault returns a
                        // collection's own size and uses 10 only for other iterables. The ids keep
                        // the order of presenter.files.
                        ArrayList<Long> fileIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
                        for (FilePresentationModel file : (ArrayList<FilePresentationModel>) files) {
                            fileIds.add(Long.valueOf(file.fileId));
                        }
                        String mobilePhone = requestForm.getMobilePhone().getValue();
                        String mobilePhoneOrEmpty = mobilePhone == null ? "" : mobilePhone;
                        String cellPhone = requestForm.getCellPhone().getValue();
                        String cellPhoneOrEmpty = cellPhone == null ? "" : cellPhone;
                        String homePhone = requestForm.getHomePhone().getValue();
                        String homePhoneOrEmpty = homePhone == null ? "" : homePhone;
                        String workPhone = requestForm.getWorkPhone().getValue();
                        String workPhoneOrEmpty = workPhone == null ? "" : workPhone;
                        RequestCreateEdit requestCreateEdit = new RequestCreateEdit(descriptionOrEmpty, fileIds, mobilePhoneOrEmpty, cellPhoneOrEmpty, homePhoneOrEmpty, workPhoneOrEmpty);
                        d_2 request;
                        // Edit mode calls updateRequest with the id and a VisibilityFlagRunnable
                        // tagged 2. The create path differs only in createRequest and the tag 1.
                        if (requestId != null) {
                            long longValue = requestId;
                            requestsInteractor.getClass();
                            Completable call = requestsInteractor.requestsRepository.updateRequest(longValue, requestCreateEdit);
                            VisibilityFlagRunnable mapper = new VisibilityFlagRunnable(requestsInteractor, 2);
                            call.getClass();
                            // The Completable goes through the same wrapSingle and mapError steps
                            // in both branches, so safeSubscribe gets the same type either way.
                            request = requestsInteractor.mapError(requestsInteractor.wrapSingle(new d_2(call, 0, mapper)));
                        } else {
                            requestsInteractor.getClass();
                            Completable call = requestsInteractor.requestsRepository.createRequest(requestCreateEdit);
                            VisibilityFlagRunnable mapper = new VisibilityFlagRunnable(requestsInteractor, 1);
                            call.getClass();
                            request = requestsInteractor.mapError(requestsInteractor.wrapSingle(new d_2(call, 0, mapper)));
                        }
                        // The first handler is an ActionCallback tagged 9 that receives requestId,
                        // which is null for a new request. The second is a FormLoadHandler tagged
                        // 2.
                        presenter.safeSubscribe(request, new ActionCallback(presenter, 9, requestId), new FormLoadHandler(presenter, 2));
                    }
                }
                return;
            }
            // Delegates straight to CameraPermissionAction with no checks of its own.
            case 3:
                ((CameraPermissionAction) obj).invoke();
                return;
            case 4: {
                // Checks the vehicle pass form. result starts at 0 and ends as 1 to submit, or 0
                // to scroll to the error.
                PassTransportCreatingFragment fragment = (PassTransportCreatingFragment) obj;
                FragmentPassTransportCreatingBinding changePasswordBinding = fragment.binding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PassTransportVisitInfoV2View passTransportVisitInfoV2View = (PassTransportVisitInfoV2View) changePasswordBinding.passTransportInfoView;
                // These three inputs (number variants, transport variants and visit date) are the
                // ones the branches below may check.
                VariantsView variantsView3 = passTransportVisitInfoV2View.getNumberVariantsView();
                VariantsView variantsView4 = passTransportVisitInfoV2View.getTransportVariantsView();
                KeyInputColumnDateView keyInputColumnDateView2 = passTransportVisitInfoV2View.getVisitDateInputView();
                decided: {
                    // When a plate number applies and either the transport container is VISIBLE
                    // with no transport variant chosen and a new transport present, or no number
                    // variant is chosen, the view's own isValid decides the result.
                    if (passTransportVisitInfoV2View.hasPlateNumber() && passTransportVisitInfoV2View.getContainerTransportInfoView().getVisibility() == 0 && variantsView4.getSelecting() == null && passTransportVisitInfoV2View.hasNewTransport()
                            || passTransportVisitInfoV2View.hasPlateNumber() && variantsView3.getSelecting() == null) {
                        result = passTransportVisitInfoV2View.isValid() ? 1 : 0;
                    } else if (passTransportVisitInfoV2View.hasPlateNumber() && variantsView3.getSelecting() == null) {
                        result = passTransportVisitInfoV2View.isValid() ? 1 : 0;
                    } else {
                        passed: {
                            // With a transport chosen or entered, a 'select' transport variant
                            // checks date and visitors. The 'new' variant, or a form without a new
                            // transport, falls through to the manual inputs below.
                            if (!passTransportVisitInfoV2View.isNoTransportSelected()) {
                                if (passTransportVisitInfoV2View.hasNewTransport()) {
                                    Suggest.Transport transport = Suggest.Transport.INSTANCE;
                                    String newSuggest = transport.getNew();
                                    SuggestValue selecting3 = variantsView4.getSelecting();
                                    // A null selection gives null, so it matches neither 'new' nor
                                    // 'select' unless those values are null.
                                    if (!Intrinsics.areEqual(selecting3 != null ? selecting3.value : null, newSuggest)) {
                                        String selectSuggest = transport.getSelect();
                                        SuggestValue selecting4 = variantsView4.getSelecting();
                                        if (Intrinsics.areEqual(selecting4 != null ? selecting4.value : null, selectSuggest)) {
                                            ContentValue contentValue = passTransportVisitInfoV2View.value;
                                            if (contentValue == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                                throw null;
                                            }
                                            // First entry keyed 'date', or null if none. A missing
                                            // entry makes the date optional here.
                                            Iterator it7 = contentValue.content.iterator();
                                            Object found;
                                            do {
                                                if (!it7.hasNext()) {
                                                    found = null;
                                                    break;
                                                }
                                                found = it7.next();
                                            } while (!Intrinsics.areEqual(((PassKeyValue) found).getKey(), "date"));
                                            PassKeyValue dateKeyValue = (PassKeyValue) found;
                                            boolean required;
                                            if (dateKeyValue != null) {
                                                required = dateKeyValue.getRequired();
                                            } else {
                                                required = false;
                                            }
                                            // Example: with a 'date' entry whose required flag is
                                            // false, validateDate is not called and the date
                                            // counts as true.
                                            Boolean validateDate = required ? PassValidators.validateDate(keyInputColumnDateView2.getKeyInputColumnView()) : true;
                                            ContentValue contentValue2 = passTransportVisitInfoV2View.value;
                                            if (contentValue2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                                throw null;
                                            }
                                            // Same search, for the 'visitors_id' entry.
                                            Iterator it8 = contentValue2.content.iterator();
                                            Object found2;
                                            do {
                                                if (!it8.hasNext()) {
                                                    found2 = null;
                                                    break;
                                                }
                                                found2 = it8.next();
                                            } while (!Intrinsics.areEqual(((PassKeyValue) found2).getKey(), "visitors_id"));
                                            PassKeyValue visitorsKeyValue = (PassKeyValue) found2;
                                            // The transport selection is validated only when
                                            // 'visitors_id' is required. Both results are computed
                                            // before the list is read.
                                            List listOf6 = d5_2.D(new Boolean[]{validateDate,
                                                    (visitorsKeyValue != null ? visitorsKeyValue.getRequired() : false) ? PassValidators.validateSelected(variantsView4)
                                                    : true});
                                            // An empty list, or all true, breaks out of passed to
                                            // result = 1 at the end. A false ends the loop and
                                            // reaches break decided with result still 0.
                                            if (listOf6.isEmpty()) {
                                                break passed;
                                            }
                                            Iterator it9 = listOf6.iterator();
                                            do {
                                                if (!it9.hasNext()) {
                                                    break passed;
                                                }
                                            } while ((Boolean) it9.next());
                                        }
                                        // Reached for a failed date or visitors check, and for any
                                        // selection other than 'new' or 'select'. result is still
                                        // its initial 0, so the form counts as invalid.
                                        break decided;
                                    }
                                }
                                // Manual entry path: the date is always validated, then plate,
                                // brand and model each when isRequiredFor marks them.
                                Boolean validateDate3 = PassValidators.validateDate(keyInputColumnDateView2.getKeyInputColumnView());
                                PassTransportInputInfoView passTransportInputInfoView = passTransportVisitInfoV2View.passTransportInputView;
                                passTransportInputInfoView.getClass();
                                boolean plateValid;
                                // A required plate is checked in the format the user picked with
                                // the raw-format switch, and each format shows its own error
                                // string.
                                if (PassTransportInputInfoView.Companion.isRequiredFor(passTransportInputInfoView, "plate_number")) {
                                    AutoNumberKeyInputColumnView autoNumberView = passTransportInputInfoView.getAutoNumberKeyInputColumnView();
                                    KeyInputColumnView rawInputView = autoNumberView.getRawInputColumn();
                                    // Switch on means free-text (raw) entry; switch off means the
                                    // masked entry below.
                                    if (autoNumberView.getRawFormatSwitch().isChecked()) {
                                        String string = autoNumberView.getContext()
                                                .getString(R.string.pass_error_format_number_raw);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        String input = rawInputView.getValue();
                                        int minLength = PlateNumberRules.MIN_LENGTH;
                                        Intrinsics.checkNotNullParameter(input, "input");
                                        // compact is derived from the input through u_2.a0 with "
                                        // " and "" as arguments. Only compact is scanned for
                                        // forbidden characters.
                                        String compact = u_2.a0(input, " ", "");
                                        int hasForbidden;
                                        // Any forbidden character anywhere in the raw number marks it invalid
                                        if (compact.length() > 0) {
                                            // For each forbidden character, the inner loop scans
                                            // compact from index 0. A match sets hasForbidden and
                                            // stops only that inner scan, and result is reset to 0
                                            // before the next character. Example: with compact
                                            // "AB" and a forbidden character 'B', the scan matches
                                            // at index 1 and the flag stays 1 for all later
                                            // passes.
                                            String forbidden = PlateNumberRules.FORBIDDEN_CHARS;
                                            hasForbidden = 0;
                                            int index = 0;
                                            while (index < forbidden.length()) {
                                                char charAt = forbidden.charAt(index);
                                                for (; result < compact.length(); result++) {
                                                    if (compact.charAt(result) == charAt) {
                                                        hasForbidden = 1;
                                                        break;
                                                    }
                                                }
                                                index++;
                                                result = 0;
                                            }
                                        } else {
                                            // An empty compact skips the scan. Emptiness is then
                                            // judged on the raw value below.
                                            hasForbidden = 0;
                                        }
                                        // On a forbidden character, the raw input gets an
                                        // AutoNumberInputHandler tagged 2 as its input listener
                                        // and shows the raw-format error. Otherwise a
                                        // KeyInputHandler is set, and only an empty value fails.
                                        if (hasForbidden != 0) {
                                            rawInputView.setOnInput(new AutoNumberInputHandler(autoNumberView, 2));
                                            rawInputView.showError(string);
                                            plateValid = false;
                                        } else {
                                            rawInputView.setOnInput(new KeyInputHandler(rawInputView, 0));
                                            if (rawInputView.getValue().length() != 0) {
                                                plateValid = true;
                                            } else {
                                                rawInputView.showError(string);
                                                plateValid = false;
                                            }
                                        }
                                    } else {
                                        String string = autoNumberView.getContext()
                                                .getString(R.string.pass_error_format_number_mask);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        // The mask input always gets a MaskInputCallback listener
                                        // first, so it is set even when the value is then
                                        // rejected. An empty value shows the mask-format error at
                                        // once.
                                        MaskAutoNumberKeyInputColumnView maskInputView = autoNumberView.getMaskAutoNumberInputColumn();
                                        maskInputView.setOnInput(new MaskInputCallback(maskInputView, 0));
                                        if (maskInputView.getValue().length() != 0) {
                                            int minLength = PlateNumberRules.MIN_LENGTH;
                                            String input = maskInputView.getValue();
                                            Intrinsics.checkNotNullParameter(input, "input");
                                            // compact comes from two u_2.a0 passes with " " and
                                            // then the '*' character. Its length must lie within
                                            // PlateNumberRules.MIN_LENGTH and MAX_LENGTH, both
                                            // inclusive, before any position is read; outside that
                                            // range matches = 0.
                                            String compact = u_2.a0(u_2.a0(input, " ", ""), String.valueOf('*'), "");
                                            int length = compact.length();
                                            int minLength2 = PlateNumberRules.MIN_LENGTH;
                                            int matches;
                                            maskChecked: {
                                                // Letter, three digits, two letters, region digits
                                                if (length <= PlateNumberRules.MAX_LENGTH && minLength2 <= length) {
                                                    List letters = PlateNumberRules.LETTERS;
                                                    // Positions 0, 4 and 5 are upper-cased before the
                                                    // LETTERS lookup, so lower-case input matches too.
                                                    // Positions 1 to 3 and 6 to 7 must be in DIGITS.
                                                    Boolean b1 = letters.contains(Character.toUpperCase(compact.charAt(0)));
                                                    List digits = PlateNumberRules.DIGITS;
                                                    Boolean b2 = digits.contains(compact.charAt(1));
                                                    Boolean b3 = digits.contains(compact.charAt(2));
                                                    Boolean b4 = digits.contains(compact.charAt(3));
                                                    Boolean b5 = letters.contains(Character.toUpperCase(compact.charAt(4)));
                                                    Boolean b6 = letters.contains(Character.toUpperCase(compact.charAt(5)));
                                                    Boolean b7 = digits.contains(compact.charAt(6));
                                                    Boolean b8 = digits.contains(compact.charAt(7));
                                                    // Position 8 is optional. With an 8-character
                                                    // compact, charAt(8) throws, and the caught
                                                    // exception leaves lastDigit true, so only the first
                                                    // eight positions count. Example: a 9-character
                                                    // value ending in a letter fails on lastDigit.
                                                    boolean lastDigit = true;
                                                    try {
                                                        lastDigit = digits.contains(compact.charAt(8));
                                                    } catch (Exception e) {
                                                    }
                                                    // Every position is checked before the list is read.
                                                    // All true gives matches = 1, and a false gives
                                                    // matches = 0 and the mask error.
                                                    List listOfMask = d5_2.D(new Boolean[]{b1, b2, b3, b4, b5, b6, b7, b8,
                                                            lastDigit});
                                                    maskPassed: {
                                                        if (!listOfMask.isEmpty()) {
                                                            Iterator it = listOfMask.iterator();
                                                            do {
                                                                if (!it.hasNext()) {
                                                                    break maskPassed;
                                                                }
                                                            } while ((Boolean) it.next());
                                                            matches = 0;
                                                            break maskChecked;
                                                        }
                                                    }
                                                    matches = 1;
                                                } else {
                                                    matches = 0;
                                                }
                                            }
                                            if (matches != 0) {
                                                plateValid = true;
                                            } else {
                                                // The error goes through the Companion's showError
                                                // with the mask-format string, the same string used
                                                // for an empty value.
                                                MaskAutoNumberKeyInputColumnView.Companion.showError(maskInputView, string);
                                                plateValid = false;
                                            }
                                        } else {
                                            MaskAutoNumberKeyInputColumnView.Companion.showError(maskInputView, string);
                                            plateValid = false;
                                        }
                                    }
                                } else {
                                    // A plate that is not required counts as valid without reading
                                    // or marking its input.
                                    plateValid = true;
                                }
                                Boolean validate = plateValid;
                                // Brand and model must be non-empty only when isRequiredFor marks
                                // them; otherwise each counts as true.
                                Boolean validate2 = PassTransportInputInfoView.Companion.isRequiredFor(passTransportInputInfoView, "brand") ? PassValidators.validateNotEmpty(passTransportInputInfoView.getBrandKeyInputColumnView()) : true;
                                Boolean validate3 = PassTransportInputInfoView.Companion.isRequiredFor(passTransportInputInfoView, "auto_model") ? PassValidators.validateNotEmpty(passTransportInputInfoView.getModelKeyInputColumnView()) : true;
                                // The leading Boolean.TRUE never changes the outcome, so z is true
                                // only when plate, brand and model all pass, or the list is empty.
                                List listOf7 = d5_2.D(new Boolean[]{Boolean.TRUE, validate, validate2, validate3});
                                boolean z;
                                transportChecked: {
                                    transportPassed: {
                                        if (!listOf7.isEmpty()) {
                                            Iterator it = listOf7.iterator();
                                            do {
                                                if (!it.hasNext()) {
                                                    break transportPassed;
                                                }
                                            } while ((Boolean) it.next());
                                            z = false;
                                            break transportChecked;
                                        }
                                    }
                                    z = true;
                                }
                                // The date and the combined transport result must both be true for
                                // result = 1. Both errors may already be showing, because every
                                // validator ran.
                                List listOf8 = d5_2.D(new Boolean[]{validateDate3, z});
                                allPassed: {
                                    if (!listOf8.isEmpty()) {
                                        Iterator it = listOf8.iterator();
                                        do {
                                            if (!it.hasNext()) {
                                                break allPassed;
                                            }
                                        } while ((Boolean) it.next());
                                        result = 0;
                                        break decided;
                                    }
                                }
                                result = 1;
                                break decided;
                            }
                            // Branch for no transport selected: it needs only a valid date and,
                            // when 'requester_note' is required, a non-empty comment.
                            ContentValue contentValue = passTransportVisitInfoV2View.value;
                            if (contentValue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("value");
                                throw null;
                            }
                            Iterator it = contentValue.content.iterator();
                            Object found;
                            do {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                            } while (!Intrinsics.areEqual(((PassKeyValue) found).getKey(), "requester_note"));
                            PassKeyValue noteKeyValue = (PassKeyValue) found;
                            boolean noteRequired = noteKeyValue != null ? noteKeyValue.getRequired() : false;
                            // When the note is not required, the || short-circuits and the comment
                            // field is never validated or marked.
                            List listOf11 = d5_2.D(new Boolean[]{PassValidators.validateDate(keyInputColumnDateView2.getKeyInputColumnView()), !noteRequired || PassValidators.validateNotEmpty(passTransportVisitInfoV2View.getCommentInputView())});
                            if (!listOf11.isEmpty()) {
                                Iterator it14 = listOf11.iterator();
                                do {
                                    if (!it14.hasNext()) {
                                        break passed;
                                    }
                                } while ((Boolean) it14.next());
                                // A false here leaves result at 0 and exits decided.
                                break decided;
                            }
                        }
                        // Reached when the 'select' checks pass, or when the note branch passes or
                        // its list is empty.
                        result = 1;
                    }
                }
                // On success, submission goes through runWithInternet with an ActionCallback
                // tagged 11 that carries the transport view and the fragment.
                if (result != 0) {
                    fragment.runWithInternet(new ActionCallback(passTransportVisitInfoV2View, 11, fragment));
                } else {
                    FragmentPassTransportCreatingBinding changePasswordBinding4 = fragment.binding;
                    if (changePasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error offset is read from the view that the binding currently holds. A
                    // null offset skips scrolling.
                    Number topFirstInputWithError = ((PassTransportVisitInfoV2View) changePasswordBinding4.passTransportInfoView)
                            .getTopFirstInputWithError();
                    if (topFirstInputWithError != null) {
                        int intValue = topFirstInputWithError.intValue();
                        try {
                            // The scroll is posted to the NestedScrollView, so it runs after the
                            // current UI work. Any exception from requireView, the lookup or the
                            // cast is caught, and the scroll is skipped.
                            View findViewById = fragment.requireView().findViewById(R.id.containerScrollableVG);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                            NestedScrollView nestedScrollView = (NestedScrollView) findViewById;
                            nestedScrollView.post(new ScrollToOffsetRunnable(nestedScrollView, intValue, 1));
                        } catch (Exception e) {
                        }
                    }
                }
                return;
            }
            case 5: {
                // Nothing happens until the presenter has both a history and an attached view.
                ConsumptionPresenter presenter = ((ConsumptionFragment) obj).getPresenter();
                if (presenter.history != null) {
                    Fragment consumptionView = (ConsumptionFragment) presenter.getView();
                    if (consumptionView != null) {
                        // The value stored under 'current_year' is the presenter's meterId,
                        // checked non-null, and the years come from the loaded history.
                        String currentYear = presenter.meterId;
                        Intrinsics.checkNotNull(currentYear);
                        ConsumptionPresentationModel history = presenter.history;
                        Intrinsics.checkNotNull(history);
                        Collection years = history.years;
                        Intrinsics.checkNotNullParameter(years, "years");
                        // Walk up the parent fragments to the tab host
                        Fragment parent = consumptionView.getParentFragment();
                        BaseTabFragment tabFragment;
                        // The loop stops at the first BaseTabFragment ancestor or at the top. A
                        // fragment with no such ancestor leaves tabFragment null, and the click
                        // then does nothing.
                        while (true) {
                            if (parent == null) {
                                tabFragment = (BaseTabFragment) parent;
                                break;
                            }
                            if (parent instanceof BaseTabFragment) {
                                tabFragment = (BaseTabFragment) parent;
                                break;
                            }
                            parent = parent.getParentFragment();
                        }
                        if (tabFragment != null) {
                            AppealsFragment appealsFragment = new AppealsFragment();
                            Pair currentYearPair = new Pair("current_year", currentYear);
                            // years is copied into a String[] for the bundle, next to the
                            // current_year string.
                            Object[] yearsArray = years.toArray(new String[0]);
                            appealsFragment.setArguments(ViewUtils.bundleOf(currentYearPair, new Pair("years", yearsArray)));
                            // The listener is set before showFragment, so the new fragment already
                            // has a ConsumptionCallback tagged 0 that holds the consumption view.
                            appealsFragment.listener = new ConsumptionCallback(0, consumptionView);
                            tabFragment.showFragment(appealsFragment);
                        }
                        return;
                    }
                }
                return;
            }
            case 6: {
                // Clears the text in place, then notifies. With no EditText nothing happens at
                // all; a null Editable skips the clear but still notifies.
                ClearableInput clearableInput = (ClearableInput) obj;
                EditText editText = clearableInput.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.notifyChanged();
                }
                return;
            }
            // Delegates straight to attach with no checks of its own.
            case 7:
                ((Attachable) obj).attach();
                return;
            case 8: {
                // Flips between masked and plain text. A PasswordTransformationMethod means the
                // text is hidden, so it is removed; anything else, including no method, gets the
                // password mask.
                PasswordVisibilityToggle toggle = (PasswordVisibilityToggle) obj;
                TextView passwordView = toggle.passwordView;
                if (passwordView != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved first and restored after. getSelectionEnd returns -1 when there is
                    // no selection, and then nothing is restored.
                    int selectionEnd = passwordView.getSelectionEnd();
                    TextView textView = toggle.passwordView;
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.passwordView.setTransformationMethod(null);
                    } else {
                        toggle.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggle.passwordView.setSelection(selectionEnd);
                    }
                    // Notifies after both the mask change and the cursor restore, so anything
                    // listening sees the final state.
                    toggle.notifyChanged();
                }
                return;
            }
            case 9: {
                // Sends one bundle with the field's current value as arg_date, its label as
                // arg_title, and arg_require_updating set to false.
                FieldViewHolder holder = (DateFieldViewHolder) obj;
                String value = holder.getField().getValue();
                Pair datePair = new Pair("arg_date", value);
                String label = holder.getField().getLabel();
                Pair titlePair = new Pair("arg_title", label);
                Boolean requireUpdating = Boolean.FALSE;
                holder.submitWithBundle(ViewUtils.bundleOf(datePair, titlePair, new Pair("arg_require_updating", requireUpdating)));
                return;
            }
            default: {
                // Any caseId outside 0 to 9 lands here, so the target must be a MetersFragment.
                // The keyboard is hidden through the clicked view's context before a
                // MetersRunnable tagged 3 runs under runWithInternet.
                MetersFragment fragment = (MetersFragment) obj;
                Context context = view.getContext();
                // Throws if getContext returned null, before any keyboard or meters work runs.
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ViewUtils.hideKeyboard(context, view);
                fragment.runWithInternet(new MetersRunnable(fragment, 3));
                return;
            }
        }
    }
}
