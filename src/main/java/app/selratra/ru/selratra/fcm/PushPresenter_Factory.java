package app.selratra.ru.selratra.fcm;

import interactors.PushUseCase;

/**
 * Every get() builds a new PushPresenter. Any sharing comes from how this factory is wrapped.
 */
public final class PushPresenter_Factory implements fg.b_2 {
    private final fg.d_2 pushUseCaseProvider;

    private PushPresenter_Factory(fg.d_2 pushUseCaseProvider) {
        this.pushUseCaseProvider = pushUseCaseProvider;
    }

    public static PushPresenter_Factory create(fg.d_2 pushUseCaseProvider) {
        return new PushPresenter_Factory(pushUseCaseProvider);
    }

    /**
     * Builds a presenter straight from a PushUseCase, bypassing the provider.
     */
    public static PushPresenter newInstance(PushUseCase pushUseCase) {
        return new PushPresenter(pushUseCase);
    }

    @Override
    public PushPresenter get() {
        return newInstance((PushUseCase) this.pushUseCaseProvider.get());
    }
}
