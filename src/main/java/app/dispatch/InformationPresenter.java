/*
 * Loads supporting information through MenuLoadInteractor and hands the outcome to two callbacks:
 * success goes through an ActionDispatcher and errors through a ForwardingConsumer with code 0.
 */
package app.dispatch;

import app.selratra.base.BasePresenter;
import app.secure.SupportInfoCleaner;

import r2.MenuLoadInteractor;

import kotlin.jvm.functions.Function1;

import intrinsics.Checks;

public final class InformationPresenter extends BasePresenter {
    public static final int DEFAULT_TYPE = 0;
    public final MenuLoadInteractor useCase;
    public final SupportInfoCleaner scheduler;

    public InformationPresenter(MenuLoadInteractor informationUseCase) {
        Checks.checkParameterNotNull(informationUseCase, "informationUseCase");
        this.useCase = informationUseCase;
        // Taken from a shared static instance rather than passed in, so every presenter uses the
        // same object.
        this.scheduler = SupportInfoCleaner.instance;
    }

    public final void subscribeToInformation(Function1 onError, Function1 onSuccess) {
        MenuLoadInteractor storage = this.useCase;
        // The repository call is wrapped first by wrapCompletable and then by wrapObservable;
        // errors reach onError as a Throwable checked under the name "error".
        safeSubscribe(storage.wrapObservable(storage.wrapCompletable(storage.menuRepository.getSupportingInformation())), new ActionDispatcher(this, 0, onSuccess), new ForwardingConsumer(onError, 0));
    }
}
