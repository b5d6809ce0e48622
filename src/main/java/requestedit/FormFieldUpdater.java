/*
 * Implements the request form screen's one-argument callbacks as a single class whose integer kind
 * selects the action. Kinds 0 to 3 and 5 write text typed into a view into a field of the
 * presenter's current form. Kind 4 passes an uploaded file to the presenter. Kind 6 reads a picked
 * Uri and uploads its bytes. Kind 7 forwards a comment to the rating presenter. The default kind
 * binds the description view to a loaded form. Its listeners are this class's kind 5 and
 * ActionSupplier kind 6. Each case reads the presenter's form at call time, so edits made before a
 * form has loaded are dropped.
 */
package requestedit;

import android.net.Uri;
import android.widget.Toast;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form.Text;
import app.selratra.ru.selratra.domain.models.form.TextArea;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;
import app.selratra.ru.selratra.fcm.PushActivityActionFunction;

import lang.Unit2;

import app.model.FileUploaded;

import kotlin.jvm.functions.Function1;

import helpers.NullSafety;

import r2.RequestsInteractor;

import java.io.InputStream;

import files.FileMapper;

import app.dispatch.RateAppPresenter;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

import settings.SettingsFunctionAdapter;

import databinding.RequestCreateEditBinding;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public final class FormFieldUpdater implements Function1 {
    /**
     * Values 0 to 7 have their own case; any other value runs the default description-binding
     * branch.
     */
    public final int kind;
    public final RequestCreateEditFragment fragment;

    public FormFieldUpdater(RequestCreateEditFragment requestCreateEditFragment, int i) {
        this.kind = i;
        this.fragment = requestCreateEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            RequestCreateEditFragment requestCreateEditFragment = this.fragment;
            switch (i) {
                case 0:
                    String str2 = (String) obj;
                    NullSafety.checkParameter(str2, "it");
                    RequestForm requestForm2 = requestCreateEditFragment.getPresenter().form;
                    // Nothing happens when no form has loaded yet or when the form lacks this
                    // field; the typed text is simply not stored.
                    if (requestForm2 != null) {
                        Text mobilePhone = requestForm2.getMobilePhone();
                        if (mobilePhone != null) {
                            mobilePhone.setValue(str2);
                        }
                    }
                    return Unit2.INSTANCE;
                case 1:
                    String str3 = (String) obj;
                    NullSafety.checkParameter(str3, "it");
                    RequestForm requestForm3 = requestCreateEditFragment.getPresenter().form;
                    if (requestForm3 != null) {
                        Text cellPhone = requestForm3.getCellPhone();
                        if (cellPhone != null) {
                            cellPhone.setValue(str3);
                        }
                    }
                    return Unit2.INSTANCE;
                case 2:
                    String str4 = (String) obj;
                    NullSafety.checkParameter(str4, "it");
                    RequestForm requestForm4 = requestCreateEditFragment.getPresenter().form;
                    if (requestForm4 != null) {
                        Text homePhone = requestForm4.getHomePhone();
                        if (homePhone != null) {
                            homePhone.setValue(str4);
                        }
                    }
                    return Unit2.INSTANCE;
                case 3:
                    String str5 = (String) obj;
                    NullSafety.checkParameter(str5, "it");
                    RequestForm requestForm5 = requestCreateEditFragment.getPresenter().form;
                    if (requestForm5 != null) {
                        Text workPhone = requestForm5.getWorkPhone();
                        if (workPhone != null) {
                            workPhone.setValue(str5);
                        }
                    }
                    return Unit2.INSTANCE;
                case 4:
                    FileUploaded fileUploaded2 = (FileUploaded) obj;
                    NullSafety.checkParameter(fileUploaded2, "fileUploaded");
                    RequestFormPresenter presenter = requestCreateEditFragment.getPresenter();
                    // The uploaded file's id and the presenter go to PushActivityActionFunction,
                    // which is applied only when a form exists.
                    PushActivityActionFunction pushActivityActionFunction = new PushActivityActionFunction(1, fileUploaded2.id, presenter);
                    RequestForm requestForm6 = presenter.form;
                    if (requestForm6 != null) {
                        pushActivityActionFunction.invoke(requestForm6);
                    }
                    return Unit2.INSTANCE;
                case 5:
                    String str6 = (String) obj;
                    NullSafety.checkParameter(str6, "it");
                    RequestForm requestForm7 = requestCreateEditFragment.getPresenter().form;
                    if (requestForm7 != null) {
                        TextArea description = requestForm7.getDescription();
                        if (description != null) {
                            description.setValue(str6);
                        }
                    }
                    return Unit2.INSTANCE;
                case 6:
                    Uri uri = (Uri) obj;
                    NullSafety.checkParameter(uri, "uri");
                    // When this check on the Uri returns false, the upload is skipped and only the
                    // file_max_size toast appears.
                    if (com.bumptech.glide.c_2.c(requestCreateEditFragment.requireContext(), uri)) {
                        String w = com.bumptech.glide.c_2.w(requestCreateEditFragment.requireContext(), uri);
                        String type = requestCreateEditFragment.requireContext().getContentResolver().getType(uri);
                        // A null MIME type or a null input stream ends the branch with
                        // Unit2.INSTANCE, with no upload and no message.
                        if (type != null) {
                            InputStream openInputStream = requestCreateEditFragment.requireContext().getContentResolver().openInputStream(uri);
                            if (openInputStream != null) {
                                byte[] v;
                                try {
                                    v = com.bumptech.glide.c_2.v(openInputStream);
                                } finally {
                                    openInputStream.close();
                                }
                                RequestFormPresenter presenter2 = requestCreateEditFragment.getPresenter();
                                // Status 6 is set before the request is built, so setStatus
                                // applies its status-6 view state while the upload runs.
                                presenter2.setStatus(6);
                                RequestsInteractor requestsInteractor = presenter2.requestsUseCase;
                                RequestForm requestForm9 = presenter2.form;
                                // Needs a loaded form, because the upload target URL comes from
                                // the form's file parameters.
                                NullSafety.checkNotNull(requestForm9);
                                String storageUrl = requestForm9.getFile().getFileParams().getStorageUrl();
                                requestsInteractor.getClass();
                                NullSafety.checkParameter(storageUrl, "url");
                                // The helper-derived string, the MIME type and the bytes go to
                                // uploadFile at the storage URL, and the interactor's two wrappers
                                // are applied to the result.
                                MappedObservable uploaded = requestsInteractor.wrapObservable(requestsInteractor.wrapCompletable(requestsInteractor.requestsRepository.uploadFile(storageUrl, w, type, v)));
                                // Converts each uploaded file into a presentation model through
                                // FileMapper.fileToPresentationModels.
                                MappingFunction reference = new MappingFunction(1, presenter2.filePresentationMapper, FileMapper.class, "fileToPresentationModels",
                                        "fileToPresentationModels(Lapp/selratra/ru/selratra/domain/models/file/File;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/_common_models/FilePresentationModel;",
                                        0, 0, 23);
                                SettingsFunctionAdapter adapter = new SettingsFunctionAdapter(22, reference);
                                // On success, FormLoadHandler kind 5 appends the model to
                                // presenter.files and redraws the list. On error, FormLoadHandler
                                // kind 6 sets status 4 and calls onBaseError.
                                presenter2.safeSubscribe(new MappedObservable(uploaded, adapter, 1), new FormLoadHandler(presenter2, 5), new FormLoadHandler(presenter2, 6));
                            }
                        }
                        return Unit2.INSTANCE;
                    }
                    Toast.makeText(requestCreateEditFragment.requireContext(), R.string.file_max_size, 0).show();
                    return Unit2.INSTANCE;
                case 7:
                    String str7 = (String) obj;
                    NullSafety.checkParameter(str7, "comment");
                    RateAppPresenter rateAppPresenter = requestCreateEditFragment.rateAppPresenter;
                    // rateAppPresenter is set late. If it is still null, throwUninitialized is
                    // called and the following throw null ensures the branch cannot return
                    // normally.
                    if (rateAppPresenter != null) {
                        rateAppPresenter.updateRating(str7);
                        return Unit2.INSTANCE;
                    }
                    NullSafety.throwUninitialized("rateAppPresenter");
                    throw null;
                default:
                    RequestForm requestForm8 = (RequestForm) obj;
                    // Receives a loaded form. A null header or value falls back to an empty
                    // string, so a description with neither still binds.
                    NullSafety.checkParameter(requestForm8, "$this$withForm");
                    RequestCreateEditBinding binding = requestCreateEditFragment.binding;
                    if (binding == null) {
                        NullSafety.throwUninitialized("binding");
                        throw null;
                    }
                    KeyInputColumnView keyInputColumnView = (KeyInputColumnView) binding.descriptionKeyInputView;
                    String header = requestForm8.getDescription().getHeader();
                    String str8 = "";
                    if (header == null) {
                        header = "";
                    }
                    String value = requestForm8.getDescription().getValue();
                    if (value != null) {
                        str8 = value;
                    }
                    keyInputColumnView.bindColumn(header, str8, null, requestForm8.getDescription().getPlaceholder(), null);
                    RequestCreateEditBinding binding2 = requestCreateEditFragment.binding;
                    if (binding2 == null) {
                        NullSafety.throwUninitialized("binding");
                        throw null;
                    }
                    ((KeyInputColumnView) binding2.descriptionKeyInputView).setOnInput(new FormFieldUpdater(requestCreateEditFragment, 5));
                    RequestCreateEditBinding binding3 = requestCreateEditFragment.binding;
                    if (binding3 == null) {
                        NullSafety.throwUninitialized("binding");
                        throw null;
                    }
                    ((KeyInputColumnView) binding3.descriptionKeyInputView).setOnFocusChangeListener(new ActionSupplier(requestCreateEditFragment, 6));
                    return Unit2.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones such as the stream's IOException, leaves
            // unchanged even though invoke declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the original object is thrown as it is; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
