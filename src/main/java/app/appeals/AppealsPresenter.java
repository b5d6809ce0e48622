/*
 * Drives the appeals screen by reading the account and organisation ids once from secure
 * preferences and handing them to the interactor's repository when a fragment attaches. It then
 * loads appeals and turns each outcome into a numbered state. loadAppeals sets the loading state,
 * maps the repository result through the mapper and subscribes with AppealsResultHandler kinds 0
 * and 1, which store appealsData and call setState. setState turns a state into the fragment's
 * four updateViews flags. Attaching before loading puts the ids on the repository and gives
 * setState a view to update.
 */
package app.appeals;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;

import dispatch.ActionDispatcher;

import app.secure.SecurePrefs;

import cybenex.AppealsData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mappers.ScreenAppealsMapper;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

import r2.AppealsInteractor;

public final class AppealsPresenter extends BasePresenter {
    public final long accountId;
    /**
     * Holds the data from the last successful load and is null until then; AppealsRefreshAction
     * reads its appealId.
     */
    public AppealsData appealsData;
    public final long orgId;
    public final ScreenAppealsMapper mapper;
    public final AppealsInteractor useCase;
    /**
     * Holds the current screen state, 0 to 7. The odd values 3, 5 and 7 show the same view as 2, 4
     * and 6, and the second error handler maps them back to those.
     */
    public int state;

    public AppealsPresenter(AppealsInteractor appealsInteractor, ScreenAppealsMapper screenAppealsMapper, SecurePrefs sp) {
        Intrinsics.checkNotNullParameter(appealsInteractor, "appealsUseCase");
        Intrinsics.checkNotNullParameter(sp, "sharedPreferencesManager");
        this.useCase = appealsInteractor;
        this.mapper = screenAppealsMapper;
        // Missing or non-numeric ids fall back to -1.
        String accountId = sp.getAccountId();
        Long parsedAccountId = accountId != null ? StringsKt.toLongOrNull(accountId) : null;
        this.accountId = parsedAccountId != null ? parsedAccountId.longValue() : -1L;
        String orgId = sp.getOrganizationId();
        Long parsedOrgId = orgId != null ? StringsKt.toLongOrNull(orgId) : null;
        this.orgId = parsedOrgId != null ? parsedOrgId.longValue() : -1L;
    }

    public final void attachView(AppealsFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attach(view);
        AppealsInteractor appealsInteractor = this.useCase;
        // The repository receives the ids parsed in the constructor, including -1 when preferences
        // held no number.
        appealsInteractor.appealsRepository.setAccountId(this.accountId);
        appealsInteractor.appealsRepository.setOrgId(this.orgId);
    }

    public final void loadAppeals() {
        setState(1);
        AppealsInteractor appealsInteractor = this.useCase;
        // The repository call is wrapped twice by the interactor, and its result is then converted
        // by the mapper's mapAppealsToPresentationModels through the MappingFunction.
        MappedObservable mappedObservable = appealsInteractor.wrapObservable(appealsInteractor.wrapCompletable(appealsInteractor.appealsRepository.getAppeals()));
        ActionDispatcher dispatchingTask = new ActionDispatcher(16, new MappingFunction(1, this.mapper, ScreenAppealsMapper.class, "mapAppealsToPresentationModels", "mapAppealsToPresentationModels(Lapp/selratra/ru/selratra/domain/models/appeals/ScreenAppeals;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/appeals/main/models/ScreenAppealsPresentationModel;", 0, 0, 8));
        MappedObservable mappedObservable2 = new MappedObservable(mappedObservable, dispatchingTask, 1);
        // Success goes to handler kind 0 and failure to kind 1. Both set a new state, so the
        // loading state set above lasts only until a result arrives.
        safeSubscribe(mappedObservable2, new AppealsResultHandler(this, 0), new AppealsResultHandler(this, 1));
    }

    public final void setState(int state) {
        this.state = state;
        // State 0 is recorded without touching the view.
        if (state == 0) {
            return;
        }
        AppealsFragment appealsFragment = (AppealsFragment) getView();
        // With no view attached the state is still stored, so the error handler can later read it,
        // but nothing is drawn.
        if (appealsFragment == null) {
            return;
        }
        // Example: an empty result sets 4, which turns on only the third flag, and a non-empty one
        // sets 6, which turns on the first two. Values outside 1 to 7 change nothing on screen.
        switch (state) {
            case 1:
                appealsFragment.updateViews(false, false, false, true);
                break;
            case 2:
                appealsFragment.updateViews(false, false, false, false);
                break;
            case 3:
                appealsFragment.updateViews(false, false, false, false);
                break;
            case 4:
                appealsFragment.updateViews(false, false, true, false);
                break;
            case 5:
                appealsFragment.updateViews(false, false, true, false);
                break;
            case 6:
                appealsFragment.updateViews(true, true, false, false);
                break;
            case 7:
                appealsFragment.updateViews(true, true, false, false);
                break;
        }
    }

    @Override
    public final void attach(BaseView baseView) {
        // Casts to AppealsFragment, so attaching any other BaseView throws ClassCastException.
        attachView((AppealsFragment) baseView);
    }
}
