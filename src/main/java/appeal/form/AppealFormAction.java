/*
 * Runs one no-argument step of the appeal details screen, picked by $arity. The steps cover
 * passing a create-package AppealScreen to setRightButton, going back, toggling system bars,
 * opening the file picker, reading the APPEAL argument, deleting the appeal, exposing the sending
 * indicator, and reloading. Cases chain: case 2 defers case 4 behind runWithInternet, and case 4
 * installs case 6, which reverses case 3's system-bar call, as the picker's dismiss hook. Cases 0
 * and 7 and the default branch do nothing with the appeal when getDetailsArgs returns null.
 */
package appeal.form;

import android.os.Parcelable;

import app.selratra.base.BaseMainFragment;
import app.selratra.ru.selratra.domain.models.appeals.view.AddMessageForm;

import views.ViewUtils;

import appeals.AppealItem;

import profile.TaskRunner;

import deleting.DeletingPresenter;

import kotlin.Unit;

import app.appeal.create.AppealArgs;

import collections.SwitchCallback;

import r2.AppealsInteractor;
import r2.EnableFlagRunnable;

import dialogs.FilePickerDialog;

import cybenex.DetailsAppealPresentationModel;

/**
 * A no-argument counterpart of AppealFormLambda. $arity selects the action; cases 5 and 8 return
 * values instead of Unit.INSTANCE.
 */
public final class AppealFormAction implements qh.a_2 {

	/**
	 * Selects the branch in a(); any value other than 0 to 8 falls to the default reload.
	 */
	public final int $arity;
	public final AppealDetailsFragment $view;

	public AppealFormAction(AppealDetailsFragment appealDetailsFragment, int i) {
		this.$arity = i;
		this.$view = appealDetailsFragment;
	}

	@Override
	public final Object a() {
		switch (this.$arity) {
			case 0:
				AppealDetailsFragment view = this.$view;
				AppealItem details = view.getDetailsArgs();
				// Without a details item no screen is built and setRightButton is never called.
				if (details != null) {
					BaseMainFragment.setRightButton(view, new app.appeal.create.AppealScreen(
							new AppealArgs(details, null, null, 6)));
				}
				return Unit.INSTANCE;
			case 1:
				this.$view.requireActivity().onBackPressed();
				return Unit.INSTANCE;
			case 2:
				AppealDetailsFragment view2 = this.$view;
				// Defers case 4 to runWithInternet instead of opening the picker directly.
				view2.runWithInternet(new AppealFormAction(view2, 4));
				return Unit.INSTANCE;
			case 3:
				ViewUtils.configureSystemBars(this.$view, true);
				return Unit.INSTANCE;
			case 4:
				AppealFormPresenter presenter = this.$view.getPresenter();
				DetailsAppealPresentationModel details2 = presenter.details;
				// Three guards must all hold: loaded details on the presenter, a message form on
				// them, and an attached view; otherwise no picker appears.
				if (details2 != null) {
					AddMessageForm addMessageForm = details2.addMessageForm;
					if (addMessageForm != null) {
						AppealDetailsFragment view3 = (AppealDetailsFragment) presenter.getView();
						if (view3 != null) {
							// the mime types are read but not passed to the picker
							addMessageForm.getFileForm().getParams().getMimeTypes();
							// AppealFormLambda case 2 receives the picked Uri, and case 6 restores
							// the system-bar setting when the picker is dismissed.
							FilePickerDialog.show(view3.getChildFragmentManager(), view3.getTheme(), new AppealFormLambda(view3, 2)).onDismiss = new AppealFormAction(view3, 6);
						}
					}
				}
				return Unit.INSTANCE;
			case 5:
				// requireArguments throws when the fragment has no arguments, but a missing APPEAL
				// key or a different Parcelable type yields null here.
				Parcelable parcelable = this.$view.requireArguments().getParcelable("APPEAL");
				return parcelable instanceof AppealItem ? (AppealItem) parcelable : null;
			case 6:
				ViewUtils.configureSystemBars(this.$view, false);
				return Unit.INSTANCE;
			case 7:
				AppealDetailsFragment view4 = this.$view;
				AppealItem details3 = view4.getDetailsArgs();
				if (details3 != null) {
					DeletingPresenter deletingPresenter = view4.deletingPresenter;
					long id = details3.id;
					AppealsInteractor interactor = deletingPresenter.interactor;
					// Builds the delete Completable for this id and wraps it with
					// EnableFlagRunnable and the interactor's wrappers. The result is subscribed
					// with TaskRunner and SwitchCallback as the two result handlers.
					io.reactivex.Completable deleteCall = interactor.appealsRepository.deleteAppeal(id);
					EnableFlagRunnable enableFlagRunnable = new EnableFlagRunnable(interactor, 1);
					deletingPresenter.safeSubscribe(interactor.mapError(interactor.wrapSingle(new qg.d_2(deleteCall, 0, enableFlagRunnable))),
							new TaskRunner(13, deletingPresenter), new SwitchCallback(19, deletingPresenter));
				}
				return Unit.INSTANCE;
			case 8:
				// Reads the comment input's progressable sending object from the current binding
				// and returns it instead of Unit.
				return this.$view.binding.commentInputView.getProgressableSending();
			default:
				AppealDetailsFragment view5 = this.$view;
				// Checks the connection first, then reloads by id through loadAppeal, which sets
				// state 1 before subscribing.
				view5.checkInternetConnection();
				AppealItem details4 = view5.getDetailsArgs();
				if (details4 != null) {
					view5.getPresenter().loadAppeal(details4.id);
				}
				return Unit.INSTANCE;
		}
	}
}
