/*
 * Dagger members injector for AppFirebaseMessagingService: create wraps a provider, and each
 * injectMembers call takes one PushPresenter from it and stores it in the service's pushPresenter
 * field through injectPushPresenter.
 */
package app.selratra.ru.selratra.fcm;

public final class AppFirebaseMessagingService_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider pushPresenterProvider;

    private AppFirebaseMessagingService_MembersInjector(javax.inject.Provider pushPresenterProvider) {
        this.pushPresenterProvider = pushPresenterProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider pushPresenterProvider) {
        return new AppFirebaseMessagingService_MembersInjector(pushPresenterProvider);
    }

    public static void injectPushPresenter(AppFirebaseMessagingService service, PushPresenter pushPresenter) {
        service.pushPresenter = pushPresenter;
    }

    /**
     * Casts first, so any object that is not an AppFirebaseMessagingService throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((AppFirebaseMessagingService) instance);
    }

    public void injectMembers(AppFirebaseMessagingService service) {
        injectPushPresenter(service, (PushPresenter) pushPresenterProvider.get());
    }
}
