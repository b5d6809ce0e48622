/*
 * Presenter for the vote form screen. The constructor subscribes two observers to the form
 * interactor's messageSubject and visibilitySubject. loadVoteForm fetches the form for a method
 * path, and submitVoteAnswers saves a fixed two-entry answer list built from the stored account
 * id. Each network call goes through safeSubscribe with a pair of FormCallbacks, which differ only
 * in their integer argument. detach disposes the two constructor subscriptions; until then they
 * stay subscribed to the interactor's subjects.
 */
package form;

import app.selratra.ru.selratra.domain.models.votes.VoteAnswer;

import com.google.android.gms.internal.measurement.z3;

import java.util.ArrayList;
import java.util.List;

import text.StringUtils;

import runtime.NullChecks;
import io.reactivex.internal.disposables.DisposableHelper;
import apartment.MenuItemAction;
import app.selratra.base.BasePresenter;
import observers.ConsumerObserver;
import app.api.SessionStorage;
import r2.FileDownloadInteractor;
import r2.FormInteractor;
import r2.MenuInteractor;

public final class VoteFormPresenter extends BasePresenter {
    public static final int NO_ERROR_CODE = 0;

    public final ConsumerObserver formSubscription;
    public final ConsumerObserver voteSubscription;
    public final FormInteractor formUseCase;
    public final FileDownloadInteractor voteUseCase;
    public final SessionStorage sessionRepository;

    public VoteFormPresenter(FormInteractor formV2UseCase, FileDownloadInteractor voteUseCase, MenuInteractor accountsUseCase, SessionStorage sessionRepository) {
        super();
        NullChecks.checkParameter(formV2UseCase, "formV2UseCase");
        NullChecks.checkParameter(voteUseCase, "voteUseCase");
        NullChecks.checkParameter(accountsUseCase, "accountsUseCase");
        NullChecks.checkParameter(sessionRepository, "sessionRepository");
        this.formUseCase = formV2UseCase;
        this.voteUseCase = voteUseCase;
        this.sessionRepository = sessionRepository;
        // Each observer wraps a FormCallbacks for this presenter in a ForwardingCallback. The
        // observers are kept in fields so detach can dispose them.
        ConsumerObserver formObserver = new ConsumerObserver(new ForwardingCallback(2, new FormCallbacks(this, 5)));
        formV2UseCase.messageSubject.subscribe(formObserver);
        this.formSubscription = formObserver;
        ConsumerObserver voteObserver = new ConsumerObserver(new ForwardingCallback(3, new FormCallbacks(this, 6)));
        formV2UseCase.visibilitySubject.subscribe(voteObserver);
        this.voteSubscription = voteObserver;
    }

    public final void loadVoteForm(int errorCode, String method) {
        NullChecks.checkParameter(method, "method");
        showErrorMessage(errorCode);
        FileDownloadInteractor voteUseCase = this.voteUseCase;
        // The method is passed through z3.O before the repository call. The result is wrapped
        // first by wrapCompletable and then by wrapObservable before it is handed to
        // safeSubscribe.
        safeSubscribe(
                voteUseCase.wrapObservable(
                        voteUseCase.wrapCompletable(
                                voteUseCase.fileRepository.getVoteForm(z3.O(method)))),
                new FormCallbacks(this, 0),
                new FormCallbacks(this, 1));
    }

    public final void submitVoteAnswers(String voteId, String method) {
        NullChecks.checkParameter(voteId, "voteId");
        NullChecks.checkParameter(method, "method");
        // The same list instance is given both to the form interactor through a MenuItemAction and
        // to saveVoteAnswers.
        List answers = new ArrayList();
        // use_all_accounts is sent with an empty value; accounts carries the session's account id.
        answers.add(new VoteAnswer("use_all_accounts", ""));
        answers.add(new VoteAnswer("accounts", sessionRepository.getAccountId()));
        MenuItemAction action = new MenuItemAction(answers, 3);
        formUseCase.bindFormViewModel(action);
        // The vote id is appended only if the method does not already contain it: method votes
        // with id 7 gives votes/7, while votes/7 stays unchanged.
        String action2 = StringUtils.contains(method, voteId, false) ? method : method + "/" + voteId;
        FileDownloadInteractor voteUseCase = this.voteUseCase;
        NullChecks.checkParameter(action2, "action");
        String encodedAction = z3.O(action2);
        safeSubscribe(voteUseCase.wrapObservable(voteUseCase.wrapCompletable(
                        voteUseCase.fileRepository.saveVoteAnswers(encodedAction, null, answers))),
                new FormCallbacks(this, 3),
                new FormCallbacks(this, 4));
    }

    /**
     * Zero (NO_ERROR_CODE) is ignored. Other codes reach the view only when getView returns one,
     * and that view is cast to VoteFormFragment.
     */
    public final void showErrorMessage(int errorCode) {
        if (errorCode != 0) {
            VoteFormView view = (VoteFormView) getView();
            if (view != null) {
                ((VoteFormFragment) view).handleState(errorCode);
            }
        }
    }

    /**
     * Runs the base detach first, then disposes both subject subscriptions made in the
     * constructor.
     */
    @Override
    public final void detach() {
        super.detach();
        formSubscription.dispose();
        voteSubscription.dispose();
    }
}
