/*
 * Keeps the appeal details screen's state: the last loaded details, a numeric state code that
 * drives the view's visibility, and the unsent comment text and files. loadAppeal sets state 1,
 * fetches the appeal through the interactor, maps it to a presentation model and subscribes with
 * AppealSubmitCallback cases 5 and 6. Those callbacks and the fragment's lambdas read and write
 * these public fields directly.
 */
package appeal.form;

import app.selratra.base.BasePresenter;

import dispatch.ActionDispatcher;

import files.FileMapper;

import r2.AppealsInteractor;

import java.util.ArrayList;
import java.util.List;

import mapper.AppealPresentationMapper;

import cybenex.DetailsAppealPresentationModel;

import ui.tabs.load.MappingFunction;

public final class AppealFormPresenter extends BasePresenter {

	/**
	 * Stays null until a load succeeds; AppealSubmitCallback's success cases set it, and
	 * AppealFormAction case 4 needs it before it opens the file picker.
	 */
	public DetailsAppealPresentationModel details;
	public final AppealsInteractor appealsUseCase;
	public final AppealPresentationMapper presentationMapper;
	public final FileMapper fileUseCase;
	/**
	 * Starts at 0 and is written through updateState; AppealFormLambda case 0 reads it to decide
	 * whether a refresh may start.
	 */
	public int state;
	public final InputState inputState;

	public AppealFormPresenter(AppealsInteractor appealsUseCase, AppealPresentationMapper presentationMapper, FileMapper fileMapper) {
		super();
		this.appealsUseCase = appealsUseCase;
		this.presentationMapper = presentationMapper;
		this.fileUseCase = fileMapper;
		// Starts with empty text and a mutable ArrayList, so the later clear() on files in
		// AppealSubmitCallback case 1 works.
		List mutableListOf = new ArrayList();
		InputState inputState = new InputState();
		inputState.messageText = "";
		inputState.files = mutableListOf;
		this.inputState = inputState;
	}

	public final void loadAppeal(long id) {
		// State 1 is the only state whose updateVisibility call passes true as the last argument.
		this.updateState(1);
		AppealsInteractor appealsUseCase = this.appealsUseCase;
		tg.MappedObservable appealInfoObservable = appealsUseCase.wrapObservable(appealsUseCase.wrapCompletable(appealsUseCase.appealsRepository.getDetailsAppeal(id)));
		MappingFunction mappingFunction = new MappingFunction(1, this.presentationMapper, AppealPresentationMapper.class, "mapDetailsAppealToPresentationModel",
				"mapDetailsAppealToPresentationModel(Lapp/selratra/ru/selratra/domain/models/appeals/view/DetailsAppeal;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/appeals/view/models/DetailsAppealPresentationModel;",
				0, 0, 14);
		ActionDispatcher dispatcher = new ActionDispatcher(13, mappingFunction);
		// Success goes to AppealSubmitCallback case 5, which sets state 4 and stores and shows the
		// details; failure goes to case 6, which sets state 2 and calls onBaseError.
		this.safeSubscribe(new tg.MappedObservable(appealInfoObservable, dispatcher, 1), new AppealSubmitCallback(this, 5), new AppealSubmitCallback(this, 6));
	}

	public final void updateState(int state) {
		// The code is stored before the view check, so it changes even with no view attached; 0
		// and any value outside 1 to 6 update nothing on screen.
		this.state = state;
		if (state != 0) {
			AppealDetailsFragment view = (AppealDetailsFragment) this.getView();
			if (view != null) {
				switch (state) {
					case 1:
						view.updateVisibility(false, false, false, null, true);
						break;
					case 2:
						view.updateVisibility(false, false, false, null, false);
						break;
					// States 2 and 3 render the same, as do 4, 5 and 6; they differ only in how
					// AppealSubmitCallback case 0 rolls them back.
					case 3:
						view.updateVisibility(false, false, false, null, false);
						break;
					case 4:
						view.updateVisibility(true, false, true, null, false);
						break;
					case 5:
						view.updateVisibility(true, false, true, null, false);
						break;
					case 6:
						view.updateVisibility(true, false, true, null, false);
						break;
				}
			}
		}
	}
}
