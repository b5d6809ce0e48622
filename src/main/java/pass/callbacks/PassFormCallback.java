/*
 * Handles pass-creation results for a PassCreatePresenter as one Kotlin function, with kind
 * choosing the branch. Kind 0 handles a PassCreateResponse, 1 a failed request, 2 a
 * PassCreateFormResponse, and any other kind a generic error. Each branch updates presenter state
 * and sends a view state code. When a view is attached, it also changes the
 * PassPersonCreatingFragment through its binding. Branch 2 replaces presenter.actions and
 * keyValues and then binds the form. Branch 2 and branch 1 both read that actions list to decide
 * whether the action button is visible.
 */
package pass.callbacks;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import databinding.FragmentPassPersonCreatingBinding;

import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassAction;
import app.selratra.ru.selratra.domain.models.pass.PassCreatingFormError;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonInputInfoView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import app.res.StringBuilderUtils;

import app.screens2.MultiTypeHandler;

import actions.DefaultAction;
import app.ui.helpers.UiExtensionsKt;
import app.ui.list2.ActionDescription;
import themes.DarkTheme;
import themes.Theme;
import app.ui.util.ViewUtils;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import pass.screen.PassValidators;

import pass.ui.KeyValueBinder;
import pass.ui.PassPersonActions;
import pass.ui.PassPersonInputHandler;
import pass.ui.PassVisitInfoCallback;
import pass.ui.PassVisitInfoHandler;
import pass.ui.SuggestValue;
import pass.ui.ValueModel;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class PassFormCallback implements Function1 {
    public final int kind;
    public final PassCreatePresenter presenter;

    public PassFormCallback(PassCreatePresenter passCreatePresenter, int i) {
        this.kind = i;
        this.presenter = passCreatePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PassCreatePresenter presenter = this.presenter;
        // kind is set in the constructor and never changes, so each instance only runs one branch.
        switch (i) {
            case 0:
                PassApiModel.PassCreateResponse response = (PassApiModel.PassCreateResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                PassApiModel.PassCreateDetails details = response.getDetails();
                if (details != null) {
                    details.getPassId();
                }
                List<PassApiModel.Action> actions = response.getActions();
                BaseApp baseApp = BaseApp.instance;
                // The label starts as the localized continue text and is replaced by the first
                // response action's label whenever the response has actions. For example, with two
                // actions the first one's label wins.
                String actionLabel = StringBuilderUtils.getString(R.string.action_continue, "getString(...)");
                if (!actions.isEmpty()) {
                    actionLabel = actions.get(0).getLabel();
                }
                // Code 4 is sent before the view is touched. setViewState shows it through the
                // fragment's showErrorCode.
                presenter.setViewState(4);
                PassPersonCreatingFragment viewOrNull = (PassPersonCreatingFragment) presenter.getView();
                if (viewOrNull != null) {
                    String title = response.getTitle();
                    String message = response.getMessage();
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(message, "message");
                    // A null title, message or chosen label throws here, before anything is
                    // broadcast or shown.
                    Intrinsics.checkNotNullParameter(actionLabel, "action");
                    new MultiTypeHandler(6);
                    PassCreatedCallback downloadAction = new PassCreatedCallback();
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(ViewUtils.getAppInstance());
                    // A local broadcast with action action_pass_creating carries a
                    // PassCreatedCallback under extra_value to receivers registered in this app
                    // process.
                    Intent intent = new Intent("action_pass_creating");
                    intent.putExtra("extra_value", downloadAction);
                    localBroadcastManager.sendBroadcast(intent);
                    // The notification icon color follows the fragment's start theme: the dark
                    // color for DarkTheme and the regular color otherwise.
                    int i2 = viewOrNull.resolveStartTheme() instanceof DarkTheme ? R.color.appNotificationColorIconDark : R.color.appNotificationColorIcon;
                    FragmentPassPersonCreatingBinding changePasswordBinding = viewOrNull.binding;
                    // binding is a late-initialized property, so reading it before the fragment
                    // assigns it throws UninitializedPropertyAccessException.
                    if (changePasswordBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppNotificationView notificationView = (AppNotificationView) changePasswordBinding.appNotificationView;
                    // The notification view is made visible with the default animation before its
                    // content is bound.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(notificationView, true, false, 6);
                    FragmentPassPersonCreatingBinding changePasswordBinding2 = viewOrNull.binding;
                    if (changePasswordBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppNotificationView) changePasswordBinding2.appNotificationView).bindNotification(new ActionDescription(R.drawable.ic_notification_pass_creating, message, null, null, null, i2, 76), new DefaultAction(25), new PassPersonVisitAction(viewOrNull, 5));
                }
                return unit;
            case 1:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                // The error first goes through the presenter's shared error handling, then code 2
                // is shown.
                presenter.onBaseError(error);
                presenter.setViewState(2);
                PassPersonCreatingFragment viewOrNull2 = (PassPersonCreatingFragment) presenter.getView();
                if (viewOrNull2 != null) {
                    // Button visibility comes from PassValidators.hasCreatePassAction over the
                    // actions stored by branch 2. If no form was loaded yet, that list is empty.
                    viewOrNull2.setActionButtonVisible(PassValidators.hasCreatePassAction(presenter.actions));
                }
                // Field highlighting only happens when the error converts to a form error. For any
                // other error the conversion gives null and this block is skipped.
                PassCreatingFormError passFormError = PassVisitorTypeConverterKt.convertToPassCreatingFormError(error);
                if (passFormError != null) {
                    PassPersonCreatingFragment viewOrNull3 = (PassPersonCreatingFragment) presenter.getView();
                    if (viewOrNull3 != null) {
                        FragmentPassPersonCreatingBinding changePasswordBinding3 = viewOrNull3.binding;
                        if (changePasswordBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PassPersonVisitInfoV2View visitInfoView = (PassPersonVisitInfoV2View) changePasswordBinding3.passPersonVisitInfoV2View;
                        // Each error key is routed to a field handler. date, requester_note and
                        // visitors_id go to the visit info view, while name, lastname and
                        // middlename go to its person input view.
                        passFormError.withError("date", new PassVisitInfoCallback(visitInfoView, 3));
                        passFormError.withError("requester_note", new PassVisitInfoCallback(visitInfoView, 4));
                        PassPersonInputInfoView passPersonInputInfoView = visitInfoView.getPassPersonInputInfoView();
                        // getClass() throws if the input view came back null, so a missing view
                        // fails before any handler is built.
                        passPersonInputInfoView.getClass();
                        passFormError.withError("name", new PassPersonInputHandler(passPersonInputInfoView, 0));
                        passFormError.withError("lastname", new PassPersonInputHandler(passPersonInputInfoView, 1));
                        passFormError.withError("middlename", new PassPersonInputHandler(passPersonInputInfoView, 2));
                        passFormError.withError("visitors_id", new PassVisitInfoCallback(visitInfoView, 5));
                        // Scrolling runs after every field has been marked, so the first flagged
                        // field can be found.
                        viewOrNull3.scrollToFirstError();
                    }
                }
                return unit;
            case 2:
                PassApiModel.PassCreateFormResponse response2 = (PassApiModel.PassCreateFormResponse) obj;
                Intrinsics.checkNotNullParameter(response2, "response");
                Iterable actions2 = response2.getActions();
                // Actions are converted into a new list sized from the source, with 10 when the
                // size is unknown. A failed conversion therefore leaves presenter.actions as it
                // was.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions2, 10));
                Iterator it = actions2.iterator();
                while (it.hasNext()) {
                    arrayList.add(PassVisitorTypeConverterKt.convertToPassAction((PassApiModel.Action) it.next()));
                }
                ArrayList arrayList2 = presenter.actions;
                // Clearing and refilling the list in place means code holding this same list
                // object sees the new actions.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                Iterable form = response2.getForm();
                // Form entries are converted the same way into arrayList3. That list is then
                // copied into presenter.keyValues and handed to the view model.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(form, 10));
                Iterator it2 = form.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(PassVisitorTypeConverterKt.convertToPassKeyValue((PassApiModel.KeyValue) it2.next()));
                }
                // An empty form gives code 3 and a non-empty one code 4. For example, three
                // key-values give 4.
                presenter.setViewState(arrayList3.isEmpty() ? 3 : 4);
                ArrayList arrayList4 = presenter.keyValues;
                arrayList4.clear();
                arrayList4.addAll(arrayList3);
                PassPersonCreatingFragment viewOrNull4 = (PassPersonCreatingFragment) presenter.getView();
                if (viewOrNull4 != null) {
                    Theme resolveStartTheme = viewOrNull4.resolveStartTheme();
                    // The model records whether presenter.visitors is non-empty, together with the
                    // key-values and the start theme.
                    ValueModel model = new ValueModel(arrayList3, !viewOrNull4.getPresenter().visitors.isEmpty(), resolveStartTheme);
                    FragmentPassPersonCreatingBinding changePasswordBinding4 = viewOrNull4.binding;
                    if (changePasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PassPersonVisitInfoV2View passPersonVisitInfoV2View = (PassPersonVisitInfoV2View) changePasswordBinding4.passPersonVisitInfoV2View;
                    VariantsView personFIOVariantsView = passPersonVisitInfoV2View.getPersonFIOVariantsView();
                    SuggestListView dateSuggestListView = passPersonVisitInfoV2View.getDateSuggestListView();
                    passPersonVisitInfoV2View.setOnInputComment(new PassVisitFormAction(viewOrNull4, 2));
                    KeyInputColumnDateView visitDateView = passPersonVisitInfoV2View.getVisitDateView();
                    KeyInputColumnView commentKeyInputColumnView = passPersonVisitInfoV2View.getCommentKeyInputColumnView();
                    VariantsView personVariantsView = passPersonVisitInfoV2View.getPersonVariantsView();
                    // The model is stored on the view before anything below is bound. Later steps
                    // read it back through value.
                    passPersonVisitInfoV2View.value = model;
                    PassTypeListView passTypeListView = passPersonVisitInfoV2View.passTypeListView;
                    // 8 is View.GONE, so the pass-type list starts hidden. A pass-types-transport
                    // entry, if present, is then dispatched to handler kind 0.
                    passTypeListView.setVisibility(8);
                    PassPersonVisitInfoV2View.Companion.dispatchKeyValue(arrayList3, "pass-types-transport", new PassVisitInfoHandler(passPersonVisitInfoV2View, model, 0));
                    rh.u_2 objectRef = new rh.u_2();
                    String string = passPersonVisitInfoV2View.getContext().getString(R.string.key_pass_visitor_date);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The date field starts with the date key string as its key, the date hint
                    // string as its hint and an empty value.
                    objectRef.q = string;
                    rh.u_2 objectRef2 = new rh.u_2();
                    String string2 = passPersonVisitInfoV2View.getContext().getString(R.string.hint_pass_visitor_date);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    objectRef2.q = string2;
                    rh.u_2 objectRef3 = new rh.u_2();
                    objectRef3.q = "";
                    rh.r_2 booleanRef = new rh.r_2();
                    // KeyValueBinder receives objectRef, objectRef3, objectRef2 and booleanRef.
                    // Their q fields are read only after this dispatch, so a date entry in the
                    // form can change what is shown.
                    PassPersonVisitInfoV2View.Companion.dispatchKeyValue(arrayList3, "date", new KeyValueBinder(booleanRef, objectRef, objectRef3, objectRef2, 0));
                    // The current moment is the earliest date the visit calendar allows.
                    visitDateView.setMinDate(new Date());
                    visitDateView.showActionView();
                    visitDateView.setOnClickCalendar(new PassPersonActions(passPersonVisitInfoV2View, 0));
                    KeyInputColumnView keyInputColumnView = visitDateView.getKeyInputColumnView();
                    keyInputColumnView.getInput().setHint((CharSequence) objectRef2.q);
                    keyInputColumnView.setKeyAndValue((String) objectRef.q, (String) objectRef3.q, resolveStartTheme);
                    visitDateView.setOnInputDate(new PassVisitInfoCallback(passPersonVisitInfoV2View, 1));
                    TextView key = keyInputColumnView.getKey();
                    // booleanRef.q, as left by the date dispatch, decides whether the key label
                    // gets the required mark.
                    UiExtensionsKt.setRequiredLabel(key, booleanRef.q, resolveStartTheme);
                    ValueModel valueModel = passPersonVisitInfoV2View.value;
                    if (valueModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("value");
                        throw null;
                    }
                    // Each Suggest.Date entry is marked selected when it equals the suggestion key
                    // derived from the view's current date.
                    String dateSuggestion = passPersonVisitInfoV2View.getDateSuggestKey(passPersonVisitInfoV2View.getDate());
                    Iterable content = Suggest.Date.INSTANCE.getContent();
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(content, 10));
                    Iterator it3 = content.iterator();
                    while (it3.hasNext()) {
                        String str = (String) it3.next();
                        Theme theme = valueModel.theme;
                        arrayList5.add(new SuggestValue(str, Intrinsics.areEqual(dateSuggestion, str), theme));
                    }
                    // Picking a date suggestion goes to PassVisitInfoCallback kind 0 on the visit
                    // info view.
                    dateSuggestListView.submit(arrayList5, new PassVisitInfoCallback(passPersonVisitInfoV2View, 0), null);
                    // The suggestion list is shown only when Suggest.Date has at least one entry.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(dateSuggestListView, !arrayList5.isEmpty(), false, 6);
                    PassVisitInfoHandler passVisitInfoHandler = new PassVisitInfoHandler(passPersonVisitInfoV2View, model, 1);
                    // The name-variants view starts hidden. It is shown, and handler kind 1 runs,
                    // only for the first key-value whose key is has_fio.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(personFIOVariantsView, false, false, 4);
                    Iterator it4 = arrayList3.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            // obj is reused as the search result and ends up null when no key
                            // equals has_fio.
                            obj = null;
                            break;
                        }
                        obj = it4.next();
                        if (Intrinsics.areEqual(((PassKeyValue) obj).getKey(), "has_fio")) {
                            break;
                        }
                    }
                    PassKeyValue passKeyValue = (PassKeyValue) obj;
                    if (passKeyValue != null) {
                        UiExtensionsKt.setVisibilityGoneAnimatedDefault(personFIOVariantsView, true, true, 4);
                        passVisitInfoHandler.invoke(passKeyValue);
                    }
                    // A requester_note entry, if present, goes to handler kind 3.
                    PassPersonVisitInfoV2View.Companion.dispatchKeyValue(arrayList3, "requester_note", new PassVisitInfoHandler(passPersonVisitInfoV2View, model, 3));
                    Suggest.Person person = Suggest.Person.INSTANCE;
                    // The new-person variant is always first and preselected. The select variant
                    // is appended only when hasPersons is true, so with visitors present the list
                    // holds two entries.
                    ArrayList mutableList = d5_2.H(new SuggestValue[]{new SuggestValue(person.getNew(), true, resolveStartTheme)});
                    boolean z = model.hasPersons;
                    if (z) {
                        mutableList.add(new SuggestValue(person.getSelect(), false, resolveStartTheme));
                    }
                    String string3 = passPersonVisitInfoV2View.getContext().getString(R.string.variant_title_person);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    PassVisitInfoCallback passVisitInfoCallback = new PassVisitInfoCallback(passPersonVisitInfoV2View, 8);
                    UiExtensionsKt.setTextOrHide(personVariantsView.getTitle(), string3);
                    // A tap on a variant passes through ActionDispatcher kind 21 to
                    // PassVisitInfoCallback kind 8.
                    personVariantsView.getSuggestList().submit(mutableList, new ActionDispatcher(personVariantsView, 21, passVisitInfoCallback), null);
                    personVariantsView.applyTheme(resolveStartTheme);
                    // 0 is VISIBLE and 8 is GONE, so the variants view is hidden when hasPersons
                    // is false.
                    personVariantsView.setVisibility(z ? 0 : 8);
                    passPersonVisitInfoV2View.bindPersonForm(model);
                    // A selection reported by the variants list after binding is applied right
                    // away. The new-person entry was submitted as selected.
                    SuggestValue selecting = personVariantsView.getSelecting();
                    if (selecting != null) {
                        passPersonVisitInfoV2View.onSelectPersonVariant(selecting);
                    }
                    // When the form holds no person key-values, the person container visibility is
                    // updated. The comment callback is also run once with the current comment text
                    // and false.
                    if (!passPersonVisitInfoV2View.containsPassPersonKeyValueInfo()) {
                        PassPersonVisitInfoV2View.Companion.setPersonContainerVisibility(passPersonVisitInfoV2View, 6);
                        passPersonVisitInfoV2View.getOnInputComment().invoke(commentKeyInputColumnView.getValue(), Boolean.FALSE);
                    }
                    // Every subview gets the start theme after binding. personVariantsView
                    // receives it a second time here.
                    passTypeListView.applyTheme(resolveStartTheme);
                    visitDateView.applyTheme(resolveStartTheme);
                    passPersonVisitInfoV2View.getEndVisitDateView().applyTheme(resolveStartTheme);
                    dateSuggestListView.setTheme(resolveStartTheme);
                    personFIOVariantsView.applyTheme(resolveStartTheme);
                    personVariantsView.applyTheme(resolveStartTheme);
                    passPersonVisitInfoV2View.getPersonInfoKeyValueColumnListView().applyTheme(resolveStartTheme);
                    passPersonVisitInfoV2View.getPassPersonInputInfoView().applyTheme(resolveStartTheme);
                    commentKeyInputColumnView.applyTheme(resolveStartTheme);
                    passPersonVisitInfoV2View.getCommentSuggestListView().setTheme(resolveStartTheme);
                    passPersonVisitInfoV2View.getPassPermanentTypeInfoView().applyTheme(resolveStartTheme);
                    // Person and calendar clicks use PassPersonVisitAction kinds 8, 1 and 2 on the
                    // fragment.
                    passPersonVisitInfoV2View.setOnClickPerson(new PassPersonVisitAction(viewOrNull4, 8));
                    passPersonVisitInfoV2View.setOnClickCalendar(new PassPersonVisitAction(viewOrNull4, 1));
                    passPersonVisitInfoV2View.setOnClickCalendarEnd(new PassPersonVisitAction(viewOrNull4, 2));
                    PassCreateAction dateInputAction = new PassCreateAction(viewOrNull4, 0);
                    // Typing in the date field reaches PassCreateAction kind 0 through
                    // ActionFunction kind 19.
                    visitDateView.getKeyInputColumnView().setOnInput(new ActionFunction(19, dateInputAction));
                    FragmentPassPersonCreatingBinding changePasswordBinding5 = viewOrNull4.binding;
                    if (changePasswordBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatButton actionButton = (AppCompatButton) changePasswordBinding5.actionButton;
                    PassCreatePresenter createPresenter = viewOrNull4.getPresenter();
                    // The button text is the label of the first action whose method name is
                    // create_pass, or the PassDefaults label when none matches.
                    String str2 = PassDefaults.defaultCreateLabel;
                    Iterator it5 = createPresenter.actions.iterator();
                    Object obj2;
                    while (true) {
                        if (it5.hasNext()) {
                            obj2 = it5.next();
                            if (Intrinsics.areEqual(((PassAction) obj2).getMethodName(), "create_pass")) {
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    PassAction passAction = (PassAction) obj2;
                    actionButton.setText(passAction != null ? passAction.getLabel() : str2);
                    // Visibility is checked against the actions list refilled earlier in this
                    // branch, so the button reflects this response.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(actionButton, PassValidators.hasCreatePassAction(viewOrNull4.getPresenter().actions), false, 4);
                }
                return unit;
            default:
                // Any kind other than 0, 1 or 2 treats the argument as a Throwable. It runs shared
                // error handling and shows code 2 without touching form fields or the button.
                Throwable error2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error2, "error");
                presenter.onBaseError(error2);
                presenter.setViewState(2);
                return unit;
        }
    }
}
