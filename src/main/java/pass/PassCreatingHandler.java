/*
 * Reacts to the outcomes of pass-creation requests on the transport pass screen, with the branch
 * picked by the id given at construction. Id 0 handles a successful create response: it broadcasts
 * an intent and shows an in-app notification with the response message. Id 1 handles the creation
 * form. It stores the converted actions in presenter.noteValues and the converted fields in
 * presenter.brandNames, then binds every part of the transport visit view from those fields and
 * sets up the create button. Id 2 only reports the error. Any other id also reports the error,
 * restores the create button, marks field errors on the form and scrolls to the first one.
 */
package pass;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassAction;
import app.selratra.ru.selratra.domain.models.pass.PassCreatingFormError;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.DateRangeInputView;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.PassPermanentTypeInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;
import app.screens2.MultiTypeHandler;
import app.ui.helpers.UiExtensionsKt;
import app.ui.list2.ActionDescription;
import app.ui.util.ViewUtils;
import actions.DefaultAction;
import databinding.FragmentPassTransportCreatingBinding;
import themes.DarkTheme;
import themes.Theme;
import pass.screen.PassValidators;
import pass.callbacks.ScrollToOffsetRunnable;
import pass.ui.DateRangeInputHandler;
import pass.ui.PassTransportBinder;
import pass.ui.PassTransportInputActions;
import pass.ui.PassVisitCallback;
import pass.ui.PersonNameHint;
import pass.ui.ContentList;
import pass.ui.ContentValue;
import pass.ui.KeyValueBinder;
import pass.ui.OrderItem;
import pass.ui.PassPersonData;
import pass.ui.RequireNames;
import pass.ui.SuggestValue;
import pass.ui.PassTransportResetHandler;
import pass.ui.VisitInfoHandler;
import pass.ui.ViewActionHandler;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rh.r_2;
import rh.u_2;
import kotlin.jvm.internal.Ref;

import text.StringBuilderUtils;
import kotlin.collections.CollectionsKt;

public final class PassCreatingHandler implements qh.b_2 {
    public final int id;
    public final PassPresenter presenter;

    /**
     * The id is fixed for the handler's lifetime, so one instance always takes the same branch of
     * D.
     */
    public PassCreatingHandler(PassPresenter passPresenter, int i) {
        this.id = i;
        this.presenter = passPresenter;
    }

    @Override
    public final Object D(Object p0) {
        int i = this.id;
        PassPresenter presenter = this.presenter;
        kotlin.Unit u = Unit.INSTANCE;
        switch (i) {
            case 0:
                PassApiModel.PassCreateResponse passCreateResponse = (PassApiModel.PassCreateResponse) p0;
                Intrinsics.checkNotNullParameter(passCreateResponse, "response");
                PassApiModel.PassCreateDetails passCreateDetails = passCreateResponse.getDetails();
                if (passCreateDetails != null) {
                    passCreateDetails.getPassId();
                }

                List<PassApiModel.Action> actions = passCreateResponse.getActions();
                String m = StringBuilderUtils.getString(R.string.action_continue, "getString(...)");
                // The notification's action text is the first response action's label. When the
                // response has no actions, the continue string resource is used instead.
                String action = !actions.isEmpty() ? actions.get(0).getLabel() : m;
                // The message state is set before the view check, so it changes even when no view
                // is attached.
                presenter.showMessage(4);
                PassTransportCreatingFragment view = (PassTransportCreatingFragment) presenter.getView();
                // With no attached view, the broadcast and the notification are both skipped.
                if (view == null) {
                    return u;
                }
                String title = passCreateResponse.getTitle();
                String message = passCreateResponse.getMessage();
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(action, "action");

                new MultiTypeHandler(12);
                PassSerializableHolder downloadAction = new PassSerializableHolder();

                // An intent with the action name and a new PassSerializableHolder under
                // "extra_value" is passed to the instance obtained from the application.
                t1.b_2 instance = t1.b_2.a(ViewUtils.getAppInstance());
                Intent intent = new Intent("action_pass_creating_transport");
                intent.putExtra("extra_value", downloadAction);
                instance.c(intent);

                Theme currentTheme = view.resolveStartTheme();
                // The icon tint follows the start theme: the dark notification icon colour for
                // DarkTheme, the regular one for any other theme.
                Integer iconTint = Integer.valueOf(currentTheme instanceof DarkTheme ? R.color.appNotificationColorIconDark : R.color.appNotificationColorIcon);

                FragmentPassTransportCreatingBinding changePasswordBinding = view.binding;
                // throwUninitializedPropertyAccessException throws, so the else branch runs only
                // while the fragment's binding is set; the binding is checked again before the
                // notification is bound.
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault((AppNotificationView) changePasswordBinding.appNotificationView, true, false, 6);

                    FragmentPassTransportCreatingBinding changePasswordBinding2 = view.binding;
                    if (changePasswordBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        AppNotificationView appNotificationView = (AppNotificationView) changePasswordBinding2.appNotificationView;
                        Integer iconRes = Integer.valueOf(R.drawable.ic_notification_pass_creating);
                        // The notification shows the response message with the pass-creating icon
                        // and the theme-based tint; the title is only null-checked.
                        ActionDescription actionDescription = new ActionDescription(iconRes, message, null, null, null, iconTint, 76);

                        // This step action becomes the third argument of bindNotification, next to
                        // a DefaultAction.
                        PassTransportStepAction notificationStatusAction = new PassTransportStepAction(view, 4);

                        appNotificationView.bindNotification(actionDescription, new DefaultAction(25), notificationStatusAction);
                    }
                }
                return u;
            case 1:
                PassApiModel.PassCreateFormResponse passCreateFormResponse = (PassApiModel.PassCreateFormResponse) p0;
                Intrinsics.checkNotNullParameter(passCreateFormResponse, "response");
                // Each response action is converted to a PassAction. The results replace the
                // contents of noteValues in place, keeping the same list object that the create
                // button lookup reads below.
                List<PassApiModel.Action> actions2 = passCreateFormResponse.getActions();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions2, 10));
                Iterator<PassApiModel.Action> it = actions2.iterator();
                while (it.hasNext()) {
                    arrayList.add(PassVisitorTypeConverterKt.convertToPassAction((PassApiModel.Action) it.next()));
                }
                List list = presenter.noteValues;
                list.clear();
                list.addAll(arrayList);
                // Form fields are converted to PassKeyValue in response order; that order later
                // drives the plate, brand and model positions.
                List<PassApiModel.KeyValue> list2 = passCreateFormResponse.getForm();
                ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    converted.add(PassVisitorTypeConverterKt.convertToPassKeyValue((PassApiModel.KeyValue) it2.next()));
                }

                // The message state depends on whether the form came back with any fields.
                presenter.showMessage(converted.isEmpty() ? 3 : 4);
                List list3 = presenter.brandNames;
                list3.clear();
                // brandNames is cleared and refilled, so it always holds exactly the fields of the
                // latest form response.
                list3.addAll(converted);

                PassTransportCreatingFragment view2 = (PassTransportCreatingFragment) presenter.getView();
                // Without an attached view, the stored actions and fields stay but no view is
                // bound.
                if (view2 == null) {
                    return u;
                }

                Theme currentTheme2 = view2.resolveStartTheme();
                // This wrapper holds the converted fields and the theme; it is stored in the
                // view's value field, which the date-range lookups below read.
                ContentValue contentBinder = new ContentValue(converted, currentTheme2);
                FragmentPassTransportCreatingBinding binding = view2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return u;
                }

                PassTransportVisitInfoV2View transportVisitInfo = (PassTransportVisitInfoV2View) binding.passTransportInfoView;
                transportVisitInfo.setOnInputComment((kotlin.jvm.functions.Function2) new PassFormCallback(view2, 2));

                KeyInputColumnDateView passVisitDateInputView = transportVisitInfo.getVisitDateInputView();
                transportVisitInfo.value = contentBinder;

                PassTypeListView passTypeListView = transportVisitInfo.passTypeListView;
                // The pass type list is hidden (GONE) on this screen, but it is still asked
                // whether it is temporary further down.
                passTypeListView.setVisibility(8);

                // Key, hint and value holders start with the default date label, the date hint and
                // an empty value. They are passed with the "date" field to a KeyValueBinder and
                // then applied to the input.
                u_2 keyRef = new u_2();
                String dateKey = transportVisitInfo.getContext().getString(R.string.key_pass_visitor_date);
                Intrinsics.checkNotNullExpressionValue(dateKey, "getString(...)");
                keyRef.q = dateKey;

                u_2 hintRef = new u_2();
                String dateHint = transportVisitInfo.getContext().getString(R.string.hint_pass_visitor_date);
                Intrinsics.checkNotNullExpressionValue(dateHint, "getString(...)");
                hintRef.q = dateHint;

                u_2 valueRef = new u_2();
                valueRef.q = "";

                r_2 requiredRef = new r_2();
                com.bumptech.glide.c_2.L(converted, "date", new KeyValueBinder(requiredRef, keyRef, valueRef, hintRef, 2));

                // Only dates from the current moment on can be chosen in the start visit date
                // picker.
                passVisitDateInputView.setMinDate(new Date());
                passVisitDateInputView.showActionView();
                passVisitDateInputView.setOnClickCalendar(new PassTransportResetHandler(transportVisitInfo, 6));

                KeyInputColumnView keyInputView = passVisitDateInputView.getKeyInputColumnView();
                keyInputView.getInput().setHint((CharSequence) hintRef.q);
                keyInputView.setKeyAndValue((String) keyRef.q, (String) valueRef.q, currentTheme2);

                passVisitDateInputView.setOnInputDate(new VisitInfoHandler(transportVisitInfo, 8));
                UiExtensionsKt.setRequiredLabel(keyInputView.getKey(), requiredRef.q, currentTheme2);

                // Each date suggestion is marked selected when it equals the suggestion text for
                // the view's current date; the suggestion row is shown only if the list is
                // non-empty.
                String currentDateText = transportVisitInfo.suggestForDate(transportVisitInfo.getDate());
                List<String> content = Suggest.Date.INSTANCE.getContent();
                List arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(content, 10));
                for (String suggestion : content) {
                    boolean isSelected = Intrinsics.areEqual(currentDateText, suggestion);
                    arrayList4.add(new SuggestValue(suggestion, isSelected, currentTheme2));
                }
                SuggestListView dateSuggestListView = transportVisitInfo.getDateSuggestListView();
                dateSuggestListView.submit(arrayList4, new VisitInfoHandler(transportVisitInfo, 7), null);
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(dateSuggestListView, !arrayList4.isEmpty(), false, 6);

                // The end date uses Kotlin Ref holders. visibleRefEnd starts false, so the end
                // date input stays hidden unless the "date-to" callback sets it.
                Ref.ObjectRef keyRefEnd = new Ref.ObjectRef();
                String dateEndKey = transportVisitInfo.getContext().getString(R.string.key_pass_visitor_date_end);
                Intrinsics.checkNotNullExpressionValue(dateEndKey, "getString(...)");
                keyRefEnd.element = dateEndKey;

                Ref.ObjectRef hintRefEnd = new Ref.ObjectRef();
                String dateHintEnd = transportVisitInfo.getContext().getString(R.string.hint_pass_visitor_date);
                Intrinsics.checkNotNullExpressionValue(dateHintEnd, "getString(...)");
                hintRefEnd.element = dateHintEnd;

                Ref.ObjectRef valueRefEnd = new Ref.ObjectRef();
                valueRefEnd.element = "";

                Ref.BooleanRef requiredRefEnd = new Ref.BooleanRef();
                Ref.BooleanRef visibleRefEnd = new Ref.BooleanRef();
                com.bumptech.glide.c_2.L(converted, "date-to", new PassVisitCallback(requiredRefEnd, visibleRefEnd, transportVisitInfo, keyRefEnd, valueRefEnd, hintRefEnd, 1));

                KeyInputColumnDateView passVisitEndDateInputView = transportVisitInfo.getEndVisitDateInputView();
                boolean isVisible = visibleRefEnd.element;
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(passVisitEndDateInputView, isVisible, isVisible, 4);

                // Like the start date, the end date cannot go earlier than the current moment.
                passVisitEndDateInputView.setMinDate(new Date());
                passVisitEndDateInputView.showActionView();
                passVisitEndDateInputView.setOnClickCalendar(new PassTransportResetHandler(transportVisitInfo, 2));

                KeyInputColumnView keyInputViewEnd = passVisitEndDateInputView.getKeyInputColumnView();
                keyInputViewEnd.getInput().setHint((CharSequence) hintRefEnd.element);
                keyInputViewEnd.setKeyAndValue((String) keyRefEnd.element, (String) valueRefEnd.element, currentTheme2);

                passVisitEndDateInputView.setOnInputDate(new ViewActionHandler(16));
                // contentBinder.theme is the same theme as currentTheme2.
                UiExtensionsKt.setRequiredLabel(keyInputViewEnd.getKey(), requiredRefEnd.element, contentBinder.theme);

                // These dp values are used as margins for the action views of both date-range
                // inputs.
                Integer startPadding = 8;
                Integer endPadding = 16;

                // The temporary date range block is shown only when the pass type list reports a
                // temporary pass type.
                boolean isTemporary = passTypeListView.isTemporary();

                DateRangeInputView temporaryDateRangeView = transportVisitInfo.getTemporaryDateRangeView();
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(temporaryDateRangeView, isTemporary, isTemporary, 4);

                // Find "date" value
                Object dateValue = null;
                ContentValue binder = transportVisitInfo.value;
                if (binder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    return u;
                }
                for (Object o : binder.content) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "date")) {
                        dateValue = o;
                        break;
                    }
                }
                PassKeyValue passKeyValue = (PassKeyValue) dateValue;
                String dateVal = passKeyValue != null ? passKeyValue.getValue() : "";

                // Find "date-to" value
                Object dateToValue = null;
                ContentValue binder2 = transportVisitInfo.value;
                if (binder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    return u;
                }
                for (Object o : binder2.content) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "date-to")) {
                        dateToValue = o;
                        break;
                    }
                }
                PassKeyValue passKeyValueEnd = (PassKeyValue) dateToValue;
                String endDateVal = passKeyValueEnd != null ? passKeyValueEnd.getValue() : "";

                Intrinsics.checkNotNullParameter(dateVal, "value");
                Intrinsics.checkNotNullParameter(endDateVal, "value");
                ContentValue binder3 = transportVisitInfo.value;
                if (binder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    return u;
                }

                Theme theme2 = binder3.theme;
                Intrinsics.checkNotNullParameter(theme2, "theme");

                TextView titleTextView = temporaryDateRangeView.getTitleTextView();
                // The range title is a fixed text that is always marked as required.
                UiExtensionsKt.setTextOrHide(titleTextView, "Период посещения");
                UiExtensionsKt.setRequiredLabel(titleTextView, true, theme2);

                KeyInputColumnDateView startDateView = temporaryDateRangeView.getStartDateView();
                KeyInputColumnView startKeyInputView = startDateView.getKeyInputColumnView();
                startKeyInputView.getInput().setHint("Начало");
                // The range inputs show no key label, only the hint and the value found above.
                startKeyInputView.setKeyAndValue("", dateVal, theme2);

                // Unlike the single date pickers, the range pickers have no minimum date.
                startDateView.setMinDate(null);
                startDateView.showActionView();
                UiExtensionsKt.setMarginsDp(startDateView.getActionView(), null, startPadding, endPadding, null);
                // The start and end inputs get DateRangeInputHandler variants 1 and 0, each tied
                // to the range view.
                startDateView.getKeyInputColumnView().setOnInput(new DateRangeInputHandler(temporaryDateRangeView, 1));
                startDateView.setOnClickCalendar(temporaryDateRangeView.getOnClickStart());

                KeyInputColumnDateView endDateView = temporaryDateRangeView.getEndDateView();
                KeyInputColumnView endKeyInputView = endDateView.getKeyInputColumnView();
                endKeyInputView.getInput().setHint("Конец");
                endKeyInputView.setKeyAndValue("", endDateVal, theme2);

                endDateView.setMinDate(null);
                endDateView.showActionView();
                UiExtensionsKt.setMarginsDp(endDateView.getActionView(), null, startPadding, endPadding, null);
                endDateView.getKeyInputColumnView().setOnInput(new DateRangeInputHandler(temporaryDateRangeView, 0));
                endDateView.setOnClickCalendar(temporaryDateRangeView.getOnClickEnd());

                TextView descriptionTextView = temporaryDateRangeView.getDescriptionTextView();
                // Passing null clears the range description.
                UiExtensionsKt.setTextOrHide(descriptionTextView, null);

                temporaryDateRangeView.applyTheme(theme2);
                temporaryDateRangeView.setOnClickStart(new PassTransportResetHandler(transportVisitInfo, 4));
                temporaryDateRangeView.setOnClickEnd(new PassTransportResetHandler(transportVisitInfo, 5));

                com.bumptech.glide.c_2.L(converted, "requester_note", new PassTransportBinder(transportVisitInfo, contentBinder, 2));

                // The plate variants start hidden. They are shown and filled through the
                // PassTransportBinder only when the form has a "has_plate" field.
                VariantsView plateNumberVariants = transportVisitInfo.getNumberVariantsView();
                kotlin.jvm.functions.Function1 hasPlate = new PassTransportBinder(transportVisitInfo, contentBinder, 0);

                UiExtensionsKt.setVisibilityGoneAnimatedDefault(plateNumberVariants, false, false, 4);

                Object hasPlateValue = null;
                for (Object o : converted) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "has_plate")) {
                        hasPlateValue = o;
                        break;
                    }
                }
                PassKeyValue passKeyValueHasPlate = (PassKeyValue) hasPlateValue;
                if (passKeyValueHasPlate != null) {
                    PassTransportVisitInfoV2View.Companion initial = PassTransportVisitInfoV2View.Companion;
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(plateNumberVariants, true, true, 4);
                    hasPlate.invoke(passKeyValueHasPlate);
                }

                // This first scan only checks whether a "new_transport" field exists; the block
                // below fetches the field again to bind it.
                boolean newTransportFound = false;
                if (!converted.isEmpty()) {
                    for (Object o : converted) {
                        if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "new_transport")) {
                            newTransportFound = true;
                            break;
                        }
                    }
                }

                if (newTransportFound) {
                    VariantsView newTransportVariants = transportVisitInfo.getTransportVariantsView();
                    kotlin.jvm.functions.Function1 newTransport = new PassTransportBinder(transportVisitInfo, contentBinder, 1);

                    // Like the plate variants, the transport variants start hidden and are shown
                    // only when the field is found.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(newTransportVariants, false, false, 4);

                    Object newTransportValue = null;
                    for (Object o : converted) {
                        if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "new_transport")) {
                            newTransportValue = o;
                            break;
                        }
                    }
                    PassKeyValue passKeyValueNewTransport = (PassKeyValue) newTransportValue;
                    if (passKeyValueNewTransport != null) {
                        PassTransportVisitInfoV2View.Companion initial2 = PassTransportVisitInfoV2View.Companion;
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(newTransportVariants, true, true, 4);
                        newTransport.invoke(passKeyValueNewTransport);
                    }
                }

                // When the view has no plate number, its containers are animated and the comment
                // callback is fired once with the current comment and false.
                if (!transportVisitInfo.hasPlateNumber()) {
                    PassTransportVisitInfoV2View.animateContainers(transportVisitInfo, 6);

                    transportVisitInfo.getOnInputComment().invoke(transportVisitInfo.getCommentInputView().getValue(), Boolean.FALSE);
                }

                PassPermanentTypeInfoView passPermanentTypeInfoView = transportVisitInfo.getPassPermanentTypeInfoView();
                passPermanentTypeInfoView.setOnClickSelectFromDictionary(new PassTransportResetHandler(transportVisitInfo, 3));

                ContentList contentListBinder = new ContentList(converted, currentTheme2);
                // The permanent-person section is filled from the
                // "pass-types-transport-permanent-person" field through this dispatcher, and only
                // if that field exists.
                kotlin.jvm.functions.Function1 fillBrandViewFromContent = new ActionDispatcher(contentListBinder, 14, passPermanentTypeInfoView);

                Object permanentPersonValue = null;
                for (Object o : converted) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "pass-types-transport-permanent-person")) {
                        permanentPersonValue = o;
                        break;
                    }
                }
                PassKeyValue passKeyValuePermanentPerson = (PassKeyValue) permanentPersonValue;
                if (passKeyValuePermanentPerson != null) {
                    fillBrandViewFromContent.invoke(passKeyValuePermanentPerson);
                }

                PassPersonInputInfoView personInputInfoView = passPermanentTypeInfoView.getPersonInputInfo();
                personInputInfoView.setOnInput(new ViewActionHandler(6));
                // Value, placeholder and required flag are looked up for each of the three keys
                // plate_number, brand and auto_model.
                String plateNumberHelper = PassPermanentTypeInfoView.Companion.findValue("plate_number", converted);
                String brandHelper = PassPermanentTypeInfoView.Companion.findValue("brand", converted);
                String modelHelper = PassPermanentTypeInfoView.Companion.findValue("auto_model", converted);
                String plateNumberHint = PassPermanentTypeInfoView.Companion.findPlaceholder("plate_number", converted);
                String brandHint = PassPermanentTypeInfoView.Companion.findPlaceholder("brand", converted);
                String modelHint = PassPermanentTypeInfoView.Companion.findPlaceholder("auto_model", converted);
                PersonNameHint hints = new PersonNameHint(plateNumberHint, brandHint, modelHint);
                boolean plateNumberRequired = PassPermanentTypeInfoView.Companion.isRequired("plate_number", converted);
                boolean brandRequired = PassPermanentTypeInfoView.Companion.isRequired("brand", converted);
                boolean modelRequired = PassPermanentTypeInfoView.Companion.isRequired("auto_model", converted);
                RequireNames requires = new RequireNames(plateNumberRequired, brandRequired, modelRequired);

                // Each position is the index of the first field with that key, or -1 when the key
                // is missing. For fields [date, brand, plate_number], plate_number gives 2, brand
                // gives 1 and auto_model gives -1.
                int firstPos = -1;
                int index = 0;
                for (Object o : converted) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "plate_number")) {
                        firstPos = index;
                        break;
                    }
                    index++;
                }

                int lastPos = -1;
                int index2 = 0;
                for (Object o : converted) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "brand")) {
                        lastPos = index2;
                        break;
                    }
                    index2++;
                }

                int secondPos = -1;
                int index3 = 0;
                for (Object o : converted) {
                    if (Intrinsics.areEqual(((PassKeyValue) o).getKey(), "auto_model")) {
                        secondPos = index3;
                        break;
                    }
                    index3++;
                }

                // The positions are paired with slot names: plate_number goes to "first", brand to
                // "last" and auto_model to "second".
                List<OrderItem> orderItems = d5_2.H(new OrderItem[]{
                        new OrderItem("first", firstPos),
                        new OrderItem("last", lastPos),
                        new OrderItem("second", secondPos)
                });

                // The person data collects values, hints, required flags and order, with null in
                // the seventh argument and the list binder's theme.
                PassPersonData personData = new PassPersonData(plateNumberHelper, brandHelper, modelHelper, hints, requires, orderItems, null, contentListBinder.theme);
                personInputInfoView.bind(personData);
                PassPermanentTypeInfoView.Companion.applyVisibility(passPermanentTypeInfoView, 1);
                passPermanentTypeInfoView.applyTheme(contentListBinder.theme);

                transportVisitInfo.applyTheme(currentTheme2);
                // Clicks and brand/model input on the visit view are routed back to fragment step
                // actions and input handlers.
                transportVisitInfo.setOnClickTransport(new PassTransportStepAction(view2, 9));
                transportVisitInfo.setOnClickCalendar(new PassTransportStepAction(view2, 0));
                transportVisitInfo.setOnClickCalendarEnd(new PassTransportStepAction(view2, 1));
                transportVisitInfo.setOnClickTransportType(new PassTransportStepAction(view2, 2));
                transportVisitInfo.setOnInputModel(new PassInputHandler(view2, 0));
                transportVisitInfo.setOnInputBrand((kotlin.jvm.functions.Function2) new PassFormCallback(view2, 0));

                PassInputHandler actionHandler = new PassInputHandler(view2, 1);
                // The start date input's handler is wrapped in an ActionFunction before it is
                // attached.
                passVisitDateInputView.getKeyInputColumnView().setOnInput(new ActionFunction(21, actionHandler));

                FragmentPassTransportCreatingBinding binding2 = view2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    return u;
                }

                AppCompatButton actionButton = (AppCompatButton) binding2.actionButton;
                PassPresenter passPresenter = view2.getPresenter();
                String defaultCreateLabel = PassActionStrings.defaultCreateLabel;

                Object createPassAction = null;
                // The button label comes from the first stored action whose method name is
                // "create_pass", or defaultCreateLabel when there is none.
                for (Object o : passPresenter.noteValues) {
                    if (Intrinsics.areEqual(((PassAction) o).getMethodName(), "create_pass")) {
                        createPassAction = o;
                        break;
                    }
                }
                PassAction passAction = (PassAction) createPassAction;
                actionButton.setText(passAction != null ? passAction.getLabel() : defaultCreateLabel);

                // The create button is visible only when the stored actions contain a create-pass
                // action.
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(actionButton, PassValidators.hasCreatePassAction(view2.getPresenter().noteValues), false, 4);

                return u;
            case 2:
                Throwable th = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th, "error");
                // Id 2 only reports the failure and sets the error message state; the form is left
                // as it is.
                presenter.onBaseError(th);
                presenter.showMessage(2);
                return u;
            default:
                Throwable th2 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th2, "error");
                presenter.onBaseError(th2);
                presenter.showMessage(2);

                // After an error, the create button visibility is restored from the stored
                // actions, if a view is attached.
                PassTransportCreatingFragment view3 = (PassTransportCreatingFragment) presenter.getView();
                if (view3 != null) {
                    view3.setActionButtonVisible(PassValidators.hasCreatePassAction(presenter.noteValues));
                }

                // Field-level handling happens only when the throwable converts to a form error;
                // otherwise only the general error path above runs.
                PassCreatingFormError passCreatingFormError = PassVisitorTypeConverterKt.convertToPassCreatingFormError(th2);
                if (passCreatingFormError != null) {
                    PassTransportCreatingFragment view4 = (PassTransportCreatingFragment) presenter.getView();
                    if (view4 == null) {
                        return u;
                    }

                    FragmentPassTransportCreatingBinding binding3 = view4.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return u;
                    }

                    PassTransportVisitInfoV2View transportVisitInfo2 = (PassTransportVisitInfoV2View) binding3.passTransportInfoView;
                    // Each form key that has an error is routed to the handler that marks the
                    // matching input: the date, the requester note, plate number, brand and
                    // transports_id.
                    passCreatingFormError.withError("date", new VisitInfoHandler(transportVisitInfo2, 4));
                    passCreatingFormError.withError("requester_note", new VisitInfoHandler(transportVisitInfo2, 5));

                    PassTransportInputInfoView input = transportVisitInfo2.passTransportInputView;
                    input.getClass();
                    passCreatingFormError.withError("plate_number", new PassTransportInputActions(input, 2));
                    passCreatingFormError.withError("brand", new PassTransportInputActions(input, 3));
                    passCreatingFormError.withError("transports_id", new VisitInfoHandler(transportVisitInfo2, 6));

                    FragmentPassTransportCreatingBinding binding4 = view4.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        return u;
                    }

                    // The offset of the topmost input with an error, if any, decides where the
                    // scroll view goes.
                    Number topFirstInputWithError = ((PassTransportVisitInfoV2View) binding4.passTransportInfoView).getTopFirstInputWithError();

                    if (topFirstInputWithError != null) {
                        int intValue2 = topFirstInputWithError.intValue();
                        try {
                            View rootView = view4.requireView().findViewById(R.id.containerScrollableVG);
                            Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
                            NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                            // The scroll is posted to the view, so it runs after the error markers
                            // set above are applied.
                            nestedScrollView.post(new ScrollToOffsetRunnable(nestedScrollView, intValue2, 1));
                        } catch (Exception unused) {
                        }
                    }

                }
                return u;
        }
    }
}
