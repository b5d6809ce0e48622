/*
 * Dagger factory for PushPresenter: get() takes a CheckoutInteractor from the provider and passes
 * it to newInstance, which calls the constructor, so every get() builds a new presenter.
 */
package app.selratra.ru.selratra.fcm;

import r2.CheckoutInteractor;

public final class PushPresenter_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider pushUseCaseProvider;

    private PushPresenter_Factory(javax.inject.Provider pushUseCaseProvider) {
        this.pushUseCaseProvider = pushUseCaseProvider;
    }

    public static PushPresenter_Factory create(javax.inject.Provider pushUseCaseProvider) {
        return new PushPresenter_Factory(pushUseCaseProvider);
    }

    public static PushPresenter newInstance(CheckoutInteractor pushUseCase) {
        return new PushPresenter(pushUseCase);
    }

    @Override
    public PushPresenter get() {
        // The cast throws ClassCastException if the provider yields another type.
        return newInstance((CheckoutInteractor) this.pushUseCaseProvider.get());
    }
}
