/*
 * Holds the current form and its view model, and applies form actions to the visibility of fields
 * and buttons. applyActions walks each action's command pairs and acts only on SHOW and HIDE,
 * setting flags in place on the given Field objects and on buttons found through the form's
 * groups. getForm and bindFormViewModel need form and formViewModel assigned first and throw
 * otherwise. Field events leave through messageSubject as FormActionViewModel objects.
 */
package r2;

import android.os.Bundle;

import app.selratra.ru.selratra.domain.models.form_v2.Action;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Form;
import app.selratra.ru.selratra.domain.models.form_v2.Group;

import vote.result.LambdaDispatcher;

import form.model.FormActionViewModel;
import form.model.FormViewModel;

import java.util.ArrayList;
import java.util.List;

import themes.LightTheme;
import themes.Theme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.api.AuthApi;
import kotlin.collections.CollectionsKt;

public final class FormInteractor extends BaseInteractor {
    /**
     * Must be assigned before getForm, or a SHOW or HIDE command that reaches the groups; while it
     * is null getForm throws.
     */
    public Form form;
    /**
     * Must be assigned before bindFormViewModel or observeForm, which throw
     * UninitializedPropertyAccessException while it is null.
     */
    public FormViewModel formViewModel;
    /**
     * A PublishSubject, so subscribers receive only events emitted after they subscribe;
     * emitFieldEvent is its producer here.
     */
    public final io.reactivex.subjects.PublishSubject messageSubject = io.reactivex.subjects.PublishSubject.create();
    public final io.reactivex.subjects.PublishSubject visibilitySubject = io.reactivex.subjects.PublishSubject.create();
    public Theme visibilityPolicy = new LightTheme();

    public FormInteractor(AuthApi authorizationRepository) {
        super(authorizationRepository);
    }

    /**
     * Packs type, field name and bundle into a FormActionViewModel and emits it at once. Only type
     * is checked for null; fieldName and bundle may be null.
     */
    public final void emitFieldEvent(Field.Type type, String fieldName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(type, "type");
        FormActionViewModel model = new FormActionViewModel(type, fieldName, bundle);
        messageSubject.onNext(model);
    }

    /**
     * Changes the given Field and Button objects in place and returns nothing. Commands run in
     * list order, so a later HIDE of everything undoes an earlier SHOW in the same call.
     * actionList must hold Action items and fieldList Field items, or the casts fail.
     */
    public final void applyActions(ArrayList actionList, ArrayList fieldList) {
        for (Action action : (ArrayList<Action>) actionList) {
            for (kotlin.Pair cmdItem : action.getCommands()) {
                Action.ActionCommand type = (Action.ActionCommand) cmdItem.getFirst();
                Object value = cmdItem.getSecond();
                // These six commands are skipped here. An enum value not listed reaches default
                // and throws NoWhenBranchMatchedException.
                switch (type) {
                    case ADD:
                    case DEL:
                    case LOCK:
                    case UNLOCK:
                    case TIMER:
                    case NONE:
                        continue;
                    case SHOW: {
                        List list = (List) value;
                        // a single "visible" target shows every field
                        if (list.size() == 1 && Intrinsics.areEqual(list.get(0), "visible")) {
                            // Buttons are left unchanged here, unlike the matching HIDE case,
                            // which hides them too.
                            for (Field field : (ArrayList<Field>) fieldList) {
                                field.setVisible(true);
                            }
                            continue;
                        }
                        // Only the first target in the list is used; later entries are ignored,
                        // and an empty list throws IndexOutOfBoundsException.
                        Object targetObj = list.get(0);
                        // When kk.n_2.g0 accepts the target with the "{value}" token, the target
                        // is rebuilt by kk.u_2.a0 from the target, that token and the action's
                        // parameter value, with a null parameter passed as the empty string.
                        if (kk.n_2.g0((CharSequence) targetObj, "{value}", false)) {
                            String actionValue = action.getParamValue();
                            if (actionValue == null) {
                                actionValue = "";
                            }
                            targetObj = kk.u_2.a0((String) targetObj, "{value}", actionValue);
                        }

                        // Every field whose destName equals the target is collected, so one
                        // command can show several fields.
                        ArrayList fieldMatches = new ArrayList();
                        for (Object item : fieldList) {
                            if (Intrinsics.areEqual(((Field) item).getDestName(), targetObj)) {
                                fieldMatches.add(item);
                            }
                        }

                        for (Field match1 : (ArrayList<Field>) fieldMatches) {
                            match1.setVisible(true);
                            Field.Type ft = match1.getTypeValue();
                            // A GROUP field also reveals the members of every form group whose
                            // destName matches its own, which needs form to be set.
                            if (ft != null && ft == Field.Type.GROUP) {
                                ArrayList groupMatches = new ArrayList();
                                for (Object item : getForm().getGroups()) {
                                    if (Intrinsics.areEqual(((Group) item).getDestName(), match1.getDestName())) {
                                        groupMatches.add(item);
                                    }
                                }
                                for (Group grp : (ArrayList<Group>) groupMatches) {
                                    for (Field groupField : grp.getFields()) {
                                        Field targetField = null;
                                        // A group member is found in fieldList by both name and
                                        // parentDestName equal to the group's destName, taking the
                                        // first hit. Members with no match are skipped, and a
                                        // match gets both its visible and parentVisible flags set.
                                        for (Object item : fieldList) {
                                            Field fieldX = (Field) item;
                                            if (Intrinsics.areEqual(fieldX.getName(), groupField.getName())
                                                    && Intrinsics.areEqual(fieldX.getParentDestName(), grp.getDestName())) {
                                                targetField = fieldX;
                                                break;
                                            }
                                        }
                                        if (targetField != null) {
                                            targetField.setVisible(true);
                                            targetField.setParentVisible(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Buttons from all groups are searched together and only the first whose
                        // destName matches is shown. This runs on every SHOW, even when no field
                        // matched, and the cast needs the target to be a String.
                        String buttonTarget = (String) targetObj;
                        ArrayList btnMatches = new ArrayList();
                        for (Group grp : getForm().getGroups()) {
                            CollectionsKt.addAll(btnMatches, grp.getButtons());
                        }
                        Button matchBtn = null;
                        for (Object item : btnMatches) {
                            if (Intrinsics.areEqual(((Button) item).getDestName(), buttonTarget)) {
                                matchBtn = (Button) item;
                                break;
                            }
                        }
                        if (matchBtn != null) {
                            matchBtn.setVisible(true);
                        }
                        continue;
                    }
                    // HIDE acts only on the single "visible" target; any other target list leaves
                    // fields and buttons as they are.
                    case HIDE: {
                        List list = (List) value;
                        // a single "visible" target hides every field and button
                        if (list.size() == 1 && Intrinsics.areEqual(list.get(0), "visible")) {
                            for (Field field : (ArrayList<Field>) fieldList) {
                                field.setVisible(false);
                            }
                            ArrayList btnMatches = new ArrayList();
                            for (Group grp : getForm().getGroups()) {
                                CollectionsKt.addAll(btnMatches, grp.getButtons());
                            }
                            for (Button btnC : (ArrayList<Button>) btnMatches) {
                                btnC.setVisible(false);
                            }
                        }
                        continue;
                    }
                    // Kotlin's exhaustive-when guard; it is reached only by a command value not
                    // listed above.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    /**
     * Returns form, or throws UninitializedPropertyAccessException naming "form"; the throw null
     * after that call is never reached because the call always throws.
     */
    public final Form getForm() {
        Form form = this.form;
        if (form != null) {
            return form;
        }
        Intrinsics.throwUninitializedPropertyAccessException("form");
        throw null;
    }

    /**
     * Hands the current view model to callback synchronously and drops the callback's return
     * value; with formViewModel unset it throws before the callback runs.
     */
    public final void bindFormViewModel(Function1 callback) {
        FormViewModel viewModel = formViewModel;
        if (viewModel != null) {
            callback.invoke(viewModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("formViewModel");
            throw null;
        }
    }

    /**
     * Wraps this interactor, name and handler in a LambdaDispatcher of kind 10 and runs it at once
     * against the view model, so it throws the same way when formViewModel is unset.
     */
    public final void observeForm(String name, Function1 handler) {
        Intrinsics.checkNotNullParameter(name, "name");
        LambdaDispatcher wrapped = new LambdaDispatcher(this, name, handler, 10);
        bindFormViewModel(wrapped);
    }
}
