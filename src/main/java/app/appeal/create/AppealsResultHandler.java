/*
 * Callback whose kind, fixed at construction, picks how an AppealFormPresenter reacts to
 * appeal-form events. Form results (kinds 3 and 5) store the form, bind it to the view and rebuild
 * the shared attachment list. A single file result (kind 1) appends to that list. Throwables
 * (kinds 0, 2, 4 and the default) set a view state and report the error, and kind 0 first tries to
 * show a server message parsed from JSON. Every kind returns Unit, and any exception raised inside
 * is rethrown unchanged through sneakyThrow.
 */
package app.appeal.create;

import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.FilesForm;

import kotlin.Unit;

import app.files.model.FilePresentationModel;

import j4.AppealFilesMapper;

import java.util.ArrayList;
import java.util.List;

import text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import rh.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppealsResultHandler implements Function1 {
    /**
     * Selects the branch in invoke; any value above 5 falls to the default branch, which acts like
     * kind 4.
     */
    public final int kind;
    public final AppealFormPresenter presenter;

    public AppealsResultHandler(AppealFormPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // qh.Callback
    public final Object invoke(Object obj) {
        try {
            AppealFormPresenter presenter = this.presenter;
            switch (this.kind) {
                case 0:
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    // The state changes to 4 before parsing, so it stays changed even if the
                    // parsing below throws.
                    presenter.setViewState(4);
                    if (th instanceof JSONException) {
                        // The error message holds a JSON object; the first entry under "errors" is shown.
                        String message = th.getMessage();
                        Intrinsics.checkNotNull(message);
                        // A message that is not a JSON object, or has no "errors" object, throws
                        // JSONException here, which leaves invoke through the catch below. An
                        // empty "errors" object makes keys().next() throw NoSuchElementException.
                        JSONObject jSONObject = new JSONObject(message);
                        String next = jSONObject.getJSONObject("errors").keys().next();
                        AppealCreateFragment appealCreateFragment = (AppealCreateFragment) this.presenter.getView();
                        if (appealCreateFragment != null) {
                            JSONObject jSONObject2 = jSONObject.getJSONObject("errors");
                            Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                            Intrinsics.checkNotNull(next);
                            // Only the first key's text is shown, even when several fields fail.
                            String string = jSONObject2.getString(next);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // Example: the text ["Too long"] loses its quotes and brackets and is
                            // shown as Too long.
                            DialogHelper.showMessage(appealCreateFragment, StringUtils.replace(StringUtils.replace(StringUtils.replace(string, "\"", ""), "[", ""), "]", ""), null, null, null, 253);
                        }
                    } else {
                        // Errors other than JSONException go to the presenter's generic error
                        // handling.
                        presenter.onBaseError(th);
                    }
                    return Unit.INSTANCE;
                case 1:
                    FilePresentationModel filePresentationModel = (FilePresentationModel) obj;
                    // The new file goes to the end of the list and the whole list is shown again.
                    // presenter.form must already be set or checkNotNull throws, so this branch
                    // works only after a form load.
                    presenter.setViewState(4);
                    ArrayList arrayList = presenter.files;
                    Intrinsics.checkNotNull(filePresentationModel);
                    arrayList.add(filePresentationModel);
                    AppealCreateFragment appealCreateFragment2 = (AppealCreateFragment) presenter.getView();
                    if (appealCreateFragment2 != null) {
                        AppealForm appealForm = presenter.form;
                        Intrinsics.checkNotNull(appealForm);
                        String names = appealForm.getFile().getParams().getNames();
                        AppealForm appealForm2 = presenter.form;
                        Intrinsics.checkNotNull(appealForm2);
                        appealCreateFragment2.showAttachments(arrayList, names, appealForm2.getFile().getParams().getMimeTypes());
                    }
                    return Unit.INSTANCE;
                case 2:
                    Throwable error = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(error, "it");
                    presenter.setViewState(4);
                    // Same as kind 0 for errors other than JSONException, with no JSON parsing.
                    presenter.onBaseError(error);
                    return Unit.INSTANCE;
                case 3:
                    AppealForm appealForm3 = (AppealForm) obj;
                    presenter.setViewState(4);
                    ArrayList arrayList2 = presenter.files;
                    // The form is stored before the view is checked, so it is kept even when no
                    // view is attached.
                    presenter.form = appealForm3;
                    AppealCreateFragment appealCreateFragment3 = (AppealCreateFragment) presenter.getView();
                    if (appealCreateFragment3 != null) {
                        Intrinsics.checkNotNull(appealForm3);
                        appealCreateFragment3.bindForm(appealForm3);
                    }
                    AppealFilesMapper appealFilesMapper = presenter.filesMapper;
                    List<FilesForm> files = appealForm3.getFiles();
                    appealFilesMapper.getClass();
                    ArrayList mappedFiles = AppealFilesMapper.mapFiles(files);
                    // Clearing before addAll makes a reload replace the attachments instead of
                    // adding duplicates of files already listed.
                    arrayList2.clear();
                    arrayList2.addAll(mappedFiles);
                    AppealCreateFragment appealCreateFragment4 = (AppealCreateFragment) presenter.getView();
                    if (appealCreateFragment4 != null) {
                        appealCreateFragment4.showAttachments(arrayList2, appealForm3.getFile().getParams().getNames(), appealForm3.getFile().getParams().getMimeTypes());
                    }
                    return Unit.INSTANCE;
                case 4:
                    Throwable loadError = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(loadError, "it");
                    // The load-failure handler from AppealFormPresenter.load; it sets state 2, not
                    // 4.
                    presenter.setViewState(2);
                    presenter.onBaseError(loadError);
                    return Unit.INSTANCE;
                // Behaves the same as kind 3.
                case 5:
                    AppealForm appealForm4 = (AppealForm) obj;
                    presenter.setViewState(4);
                    ArrayList arrayList3 = presenter.files;
                    presenter.form = appealForm4;
                    AppealCreateFragment appealCreateFragment5 = (AppealCreateFragment) presenter.getView();
                    if (appealCreateFragment5 != null) {
                        Intrinsics.checkNotNull(appealForm4);
                        appealCreateFragment5.bindForm(appealForm4);
                    }
                    AppealFilesMapper appealFilesMapper2 = presenter.filesMapper;
                    List<FilesForm> files2 = appealForm4.getFiles();
                    appealFilesMapper2.getClass();
                    ArrayList mappedFiles2 = AppealFilesMapper.mapFiles(files2);
                    arrayList3.clear();
                    arrayList3.addAll(mappedFiles2);
                    AppealCreateFragment appealCreateFragment6 = (AppealCreateFragment) presenter.getView();
                    if (appealCreateFragment6 != null) {
                        appealCreateFragment6.showAttachments(arrayList3, appealForm4.getFile().getParams().getNames(), appealForm4.getFile().getParams().getMimeTypes());
                    }
                    return Unit.INSTANCE;
                default:
                    Throwable otherError = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(otherError, "it");
                    presenter.setViewState(2);
                    presenter.onBaseError(otherError);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only gives this path no need for a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
