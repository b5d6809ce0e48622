/*
 * Presenter for the support screen that keeps the MenuLoadInteractor supplied at construction. A
 * null interactor is rejected at once with a NullPointerException.
 */
package support;

import app.selratra.base.BasePresenter;

import r2.MenuLoadInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class SupportPresenter extends BasePresenter {

    public final MenuLoadInteractor informationUseCase;

    public SupportPresenter(MenuLoadInteractor menuLoadInteractor) {
        Intrinsics.checkNotNullParameter(menuLoadInteractor, "informationUseCase");
        this.informationUseCase = menuLoadInteractor;
    }
}
