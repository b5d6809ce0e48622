/*
 * Implements the presenter's subscription callbacks, again chosen by an integer kind. Kinds 0 and
 * 3 take a loaded RequestForm: they set status 4, store the form, fill the view and rebuild the
 * shared files list from the form. Kinds 1 and 4 handle load failures with status 2. Kind 2
 * handles an error whose JSONException message is shown as a dialog. Kind 5 appends one uploaded
 * file, and the default handles an upload failure.
 */
package requestedit;

import app.selratra.ru.selratra.domain.models.request.create_edit.FilesForm;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;

import lang.Unit2;

import app.files.model.FilePresentationModel;

import kotlin.jvm.functions.Function1;

import runtime.DialogHelper;
import helpers.NullSafety;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lorrirex.FilesFormMapper;

import text.StringExtensions;

public final class FormLoadHandler implements Function1 {
    public final int kind;
    public final RequestFormPresenter presenter;

    public FormLoadHandler(RequestFormPresenter requestFormPresenter, int i) {
        this.kind = i;
        this.presenter = requestFormPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    RequestForm requestForm = (RequestForm) obj;
                    NullSafety.checkParameter(requestForm, "it");
                    RequestFormPresenter requestFormPresenter = this.presenter;
                    // Sets status 4 first; setStatus then applies its status-4 view state.
                    requestFormPresenter.setStatus(4);
                    List<FilePresentationModel> list = requestFormPresenter.files;
                    // The form is stored before the view is filled, so the FormFieldUpdater
                    // callbacks, which read presenter.form at call time, act on this form.
                    requestFormPresenter.form = requestForm;
                    RequestCreateEditFragment view = (RequestCreateEditFragment) requestFormPresenter.getView();
                    if (view != null) {
                        view.fillForm(requestForm);
                    }
                    FilesFormMapper filesFormMapper = requestFormPresenter.filesMapper;
                    List<FilesForm> files = requestForm.getFiles();
                    filesFormMapper.getClass();
                    ArrayList mapFiles = FilesFormMapper.mapFiles(files);
                    // The presenter's list is cleared and refilled in place, so the same list
                    // object passed to showFiles holds only the files from this form, and files
                    // appended earlier are discarded.
                    list.clear();
                    list.addAll(mapFiles);
                    RequestCreateEditFragment view2 = (RequestCreateEditFragment) requestFormPresenter.getView();
                    if (view2 != null) {
                        // The allowed MIME types arrive as one comma-separated string. For
                        // example, "image/png,application/pdf" becomes a two-element list; spaces
                        // around the commas are kept.
                        view2.showFiles(list, requestForm.getFile().getFileParams().getNames(), java.util.Arrays.asList(requestForm.getFile().getFileParams().getMimeTypes().split(",")));
                    }
                    return Unit2.INSTANCE;
                case 1:
                    Throwable th = (Throwable) obj;
                    NullSafety.checkParameter(th, "it");
                    RequestFormPresenter requestFormPresenter2 = this.presenter;
                    // A failed load sets status 2, which setStatus maps to the same view state as
                    // status 3.
                    requestFormPresenter2.setStatus(2);
                    requestFormPresenter2.onBaseError(th);
                    return Unit2.INSTANCE;
                case 2:
                    Throwable th2 = (Throwable) obj;
                    NullSafety.checkParameter(th2, "it");
                    RequestFormPresenter requestFormPresenter3 = this.presenter;
                    requestFormPresenter3.setStatus(4);
                    // The exception message must itself be a JSON object. Only its first key's
                    // value is shown, with quotes and square brackets removed. For example,
                    // {"phone":["bad"]} gives getString ["bad"], which is shown as bad. A message
                    // that is not JSON, or an empty object, throws from this branch instead.
                    if (th2 instanceof JSONException) {
                        String message = th2.getMessage();
                        NullSafety.checkNotNull(message);
                        JSONObject jSONObject = new JSONObject(message);
                        String str = (String) jSONObject.keys().next();
                        RequestCreateEditFragment view3 = (RequestCreateEditFragment) requestFormPresenter3.getView();
                        if (view3 != null) {
                            NullSafety.checkNotNull(str);
                            String string = jSONObject.getString(str);
                            NullSafety.checkExpression(string, "getString(...)");
                            DialogHelper.showMessage(view3, StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(string, "\"", ""), "[", ""), "]", ""), null, null, null, 253);
                        }
                    } else {
                        // Any other error type goes to the presenter's general handler.
                        requestFormPresenter3.onBaseError(th2);
                    }
                    return Unit2.INSTANCE;
                case 3:
                    // Kind 3 repeats kind 0 step for step.
                    RequestForm requestForm3 = (RequestForm) obj;
                    NullSafety.checkParameter(requestForm3, "it");
                    RequestFormPresenter requestFormPresenter4 = this.presenter;
                    requestFormPresenter4.setStatus(4);
                    List<FilePresentationModel> list2 = requestFormPresenter4.files;
                    requestFormPresenter4.form = requestForm3;
                    RequestCreateEditFragment view4 = (RequestCreateEditFragment) requestFormPresenter4.getView();
                    if (view4 != null) {
                        view4.fillForm(requestForm3);
                    }
                    FilesFormMapper filesFormMapper2 = requestFormPresenter4.filesMapper;
                    List<FilesForm> files2 = requestForm3.getFiles();
                    filesFormMapper2.getClass();
                    ArrayList mapFiles2 = FilesFormMapper.mapFiles(files2);
                    list2.clear();
                    list2.addAll(mapFiles2);
                    RequestCreateEditFragment view5 = (RequestCreateEditFragment) requestFormPresenter4.getView();
                    if (view5 != null) {
                        view5.showFiles(list2, requestForm3.getFile().getFileParams().getNames(), java.util.Arrays.asList(requestForm3.getFile().getFileParams().getMimeTypes().split(",")));
                    }
                    return Unit2.INSTANCE;
                case 4:
                    Throwable th3 = (Throwable) obj;
                    NullSafety.checkParameter(th3, "it");
                    RequestFormPresenter requestFormPresenter5 = this.presenter;
                    requestFormPresenter5.setStatus(2);
                    requestFormPresenter5.onBaseError(th3);
                    return Unit2.INSTANCE;
                case 5:
                    FilePresentationModel filePresentationModel = (FilePresentationModel) obj;
                    RequestFormPresenter requestFormPresenter6 = this.presenter;
                    // Kind 5 is the upload success handler set by FormFieldUpdater kind 6. The
                    // mapped file is appended to the existing entries and the list is redrawn with
                    // the form's names and MIME types, so presenter.form must not be null here.
                    requestFormPresenter6.setStatus(4);
                    List<FilePresentationModel> list3 = requestFormPresenter6.files;
                    NullSafety.checkNotNull(filePresentationModel);
                    list3.add(filePresentationModel);
                    RequestCreateEditFragment view6 = (RequestCreateEditFragment) requestFormPresenter6.getView();
                    if (view6 != null) {
                        RequestForm requestForm5 = requestFormPresenter6.form;
                        NullSafety.checkNotNull(requestForm5);
                        String names = requestForm5.getFile().getFileParams().getNames();
                        RequestForm requestForm6 = requestFormPresenter6.form;
                        NullSafety.checkNotNull(requestForm6);
                        view6.showFiles(list3, names, java.util.Arrays.asList(requestForm6.getFile().getFileParams().getMimeTypes().split(",")));
                    }
                    return Unit2.INSTANCE;
                default:
                    Throwable th4 = (Throwable) obj;
                    NullSafety.checkParameter(th4, "it");
                    RequestFormPresenter requestFormPresenter7 = this.presenter;
                    // An upload failure returns the status to 4, as after a successful load,
                    // rather than 2, and then reports the error through onBaseError.
                    requestFormPresenter7.setStatus(4);
                    requestFormPresenter7.onBaseError(th4);
                    return Unit2.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the caught object is thrown unchanged.
        throw (T) thrown;
    }
}
