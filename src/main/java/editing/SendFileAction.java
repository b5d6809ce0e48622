package editing;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.appeals.view.AddMessageForm;

import appeal.form.AppealDetailsFragment;
import appeal.form.AppealFormPresenter;
import appeal.form.AppealSubmitCallback;

import cybenex.DetailsAppealPresentationModel;

import files.FileMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r2.AppealsInteractor;

import settings.SettingsFunctionAdapter;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

/**
 * The upload of a file picked on the appeal details screen, run through runWithInternet: sends
 * the bytes to the storage URL of the appeal's message form and shows the result in the comment
 * input.
 */
public final class SendFileAction implements Function0<Unit> {

    public final AppealDetailsFragment fragment;
    public final String fileName;
    public final String mediaType;
    public final byte[] bytes;
    /**
     * Which merged action this is; the only one written is 2, the appeal details upload.
     */
    public final int kind;

    public SendFileAction(AppealDetailsFragment fragment, String fileName, String mediaType, byte[] bytes, int kind) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.mediaType = mediaType;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        AppealFormPresenter presenter = this.fragment.getPresenter();
        // The picker opens only for loaded details with a message form (AppealFormAction case 4),
        // so both are there when a picked file arrives.
        DetailsAppealPresentationModel details = presenter.details;
        AddMessageForm addMessageForm = details != null ? details.addMessageForm : null;
        String storageUrl = addMessageForm != null ? addMessageForm.getFileForm().getParams().getStorageUrl() : null;
        if (storageUrl == null) {
            // No place to upload to: reported like a failed upload, and nothing is attached.
            new AppealSubmitCallback(presenter, 4).invoke(new IllegalStateException(this.fragment.getString(R.string.error_default)));
            return Unit.INSTANCE;
        }
        // State 6 (the loaded view) is set before the upload starts, as for a file download;
        // AppealSubmitCallback 3 and 4 move it back to 4 on success or on error.
        presenter.updateState(6);
        AppealsInteractor interactor = presenter.appealsUseCase;
        io.reactivex.Single uploaded = interactor.uploadFile(storageUrl, this.fileName, this.mediaType, this.bytes);
        // The uploaded file is mapped to a presentation model, which case 3 adds to the comment
        // input as an attachment; sending the message then takes it from there.
        MappingFunction mapping = new MappingFunction(1, presenter.fileUseCase, FileMapper.class, "fileToPresentationModels",
                "fileToPresentationModels(Lapp/selratra/ru/selratra/domain/models/file/File;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/_common_models/FilePresentationModel;",
                0, 0, 23);
        presenter.safeSubscribe(new MappedObservable(uploaded, new SettingsFunctionAdapter(22, mapping), 1), new AppealSubmitCallback(presenter, 3), new AppealSubmitCallback(presenter, 4));
        return Unit.INSTANCE;
    }
}
