package app.appeal.create;

import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;
import app.ui.list2.MultiplexedCallback;

import callbacks.ReceiptsFragment;

import files.FileMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pass.ui.ReceiptSummary2;

import r2.AppealsInteractor;

import pass.ui.Action2;

import settings.SettingsFunctionAdapter;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

/**
 * R8-merged deferred action under the name the files use. Kind 0 uploads a file picked on the
 * appeal creating screen to the form's storage URL; the mapped file goes to AppealsResultHandler
 * kind 1 (added to the attachments), an error to kind 2. Kind 1 runs a receipt card's action
 * button once the connection is checked: it finds the tapped card's receipt in the list by title
 * and hands it to MultiplexedCallback kind 13, which loads the payment of the action with the same
 * action info.
 */
public final class AppealFileAction implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public AppealFileAction(ReceiptsFragment fragment, ReceiptList receipts, ReceiptSummary2 summary, Action2 action, int kind) {
        this.first = fragment;
        this.second = receipts;
        this.third = summary;
        this.fourth = action;
        this.kind = kind;
    }

    public AppealFileAction(AppealCreateFragment fragment, String fileName, String mediaType, byte[] bytes, int kind) {
        this.first = fragment;
        this.second = fileName;
        this.third = mediaType;
        this.fourth = bytes;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            AppealFormPresenter presenter = ((AppealCreateFragment) first).getPresenter();
            // The picker is shown with the loaded form's file row, so the form is there.
            String storageUrl = presenter.form.getFile().getParams().getStorageUrl();
            presenter.setViewState(6);
            AppealsInteractor interactor = presenter.appealsUseCase;
            io.reactivex.Single uploaded = interactor.uploadFile(storageUrl, (String) second, (String) third, (byte[]) fourth);
            MappingFunction mapping = new MappingFunction(1, presenter.formRepository, FileMapper.class, "fileToPresentationModels",
                    "fileToPresentationModels(Lapp/selratra/ru/selratra/domain/models/file/File;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/_common_models/FilePresentationModel;",
                    0, 0, 23);
            presenter.safeSubscribe(new MappedObservable(uploaded, new SettingsFunctionAdapter(22, mapping), 1),
                    new AppealsResultHandler(presenter, 1), new AppealsResultHandler(presenter, 2));
            return Unit.INSTANCE;
        }
        ReceiptSummary2 summary = (ReceiptSummary2) third;
        ReceiptsFragment.findReceiptByTitle((ReceiptList) second, summary.title, (Function1) new MultiplexedCallback((Action2) fourth, 13, (ReceiptsFragment) first));
        return Unit.INSTANCE;
    }
}
