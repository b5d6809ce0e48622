package app.appeal.create;

import android.content.Intent;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.g1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.dispatch.RateAppPresenter;
import app.selratra.parcel.SwitchTask;
import app.files.model.FilePresentationModel;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealCreateEdit;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import appeals.AppealAction;
import appeals.AppealItem;

import io.reactivex.Completable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import r2.AppealsInteractor;
import r2.EnableFlagRunnable;

/**
 * The create/edit appeal screen's no-argument actions, chosen by kind: 4 continues after the
 * "created" notice, 5 asks for a feedback comment, 9 sends the form.
 */
public final class AppealActionRunnable implements Function0 {
    public final int kind;
    public final AppealCreateFragment fragment;

    public AppealActionRunnable(AppealCreateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppealCreateFragment fragment = this.fragment;
        switch (this.kind) {
            case 4: {
                // The appeals list hears of the new appeal before this screen closes.
                Intent intent = new Intent("action_appeal_create_or_update");
                intent.putExtra("extra_value", new AppealAction());
                LocalBroadcastManager.getInstance(BaseApp.Companion.appContext()).sendBroadcast(intent);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The comment typed into the dialog updates the app rating.
                g1_2.l(fragment, comment -> {
                    Intrinsics.checkNotNullParameter(comment, "comment");
                    RateAppPresenter rateAppPresenter = fragment.rateAppPresenter;
                    if (rateAppPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rateAppPresenter");
                        throw null;
                    }
                    rateAppPresenter.updateRating((String) comment);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 9: {
                AppealFormPresenter presenter = fragment.getPresenter();
                // Nothing is sent before a form has loaded.
                if (presenter.form == null) {
                    return Unit.INSTANCE;
                }
                // An appeal in the "APPEAL" argument is updated; without one a new appeal is created.
                Bundle arguments = fragment.getArguments();
                AppealItem appeal = arguments != null ? (AppealItem) arguments.getParcelable("APPEAL") : null;
                Long appealId = appeal != null ? Long.valueOf(appeal.id) : null;
                presenter.setViewState(6);
                AppealsInteractor interactor = presenter.appealsUseCase;
                // The form's values as the fields hold them (null sent as empty) and the ids of the attached files.
                AppealForm form = presenter.form;
                ArrayList<Long> fileIds = new ArrayList<>();
                for (Object file : presenter.files) fileIds.add(((FilePresentationModel) file).fileId);
                AppealCreateEdit body = new AppealCreateEdit(new AppealCreateEdit.Fields(orEmpty(form.getSelect().getValue()),
                        orEmpty(form.getAppealType().getValue()), orEmpty(form.getText().getValue()), orEmpty(form.getSlug().getValue()), fileIds));
                Completable call = appealId != null
                        ? interactor.appealsRepository.updateAppeal(appealId.longValue(), body)
                        : interactor.appealsRepository.createAppeal(body);
                EnableFlagRunnable markDone = new EnableFlagRunnable(interactor, appealId != null ? 2 : 0);
                // Success shows the created/edited notice (SwitchTask 21); errors go to handler kind 0.
                presenter.safeSubscribe(interactor.mapError(interactor.wrapSingle(new qg.d_2(call, 0, markDone))),
                        new SwitchTask(presenter, 21, appealId), new AppealsResultHandler(presenter, 0));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("No appeal action of kind " + this.kind);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
