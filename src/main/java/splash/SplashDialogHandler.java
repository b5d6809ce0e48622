/*
 * Button callback for the dialogs SplashPresenter shows when startup fails; the first argument is
 * the dialog and the second is ignored. Type 0 answers the critical-update dialog and type 2 the
 * update-now button, both calling openPlayMarket on the activity; type 1, the not-now button,
 * retries the startup chain and continues to the pin check; type 3 follows a plain error message.
 */
package splash;

import android.content.DialogInterface;

import androidx.activity.x_2;

import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;

import calls.UseCaseCall;

import lang.Unit2;

import kotlin.jvm.functions.Function2;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

import settings.SettingsFunctionAdapter;

import sources.CallableSource;

import r2.ApplicationInteractor;
import r2.VersionCheckFunction;

public final class SplashDialogHandler implements Function2 {
    public final int type;
    public final SplashPresenter presenter;

    public SplashDialogHandler(SplashPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        DialogInterface dialog = (DialogInterface) p0;
        switch (type) {
            case 0: {
                SplashView view = (SplashView) presenter.getView();
                if (view != null) {
                    ((SplashScreenActivity) view).openPlayMarket();
                }
                // The dialog is cancelled even when no view is attached.
                dialog.cancel();
                break;
            }
            case 1: {
                SplashPresenter splashPresenter = this.presenter;
                ApplicationInteractor useCase = splashPresenter.goToApplicationUseCase;
                // Rebuilds the startup chain from goToApplicationUseCase: a callable source, then
                // two VersionCheckFunction stages wrapped in adapters.
                UseCaseCall call = new UseCaseCall(2, useCase);
                CallableSource source = new CallableSource(3, call);
                VersionCheckFunction versionCheck = new VersionCheckFunction(useCase, 3);
                SettingsFunctionAdapter versionCheckAdapter = new SettingsFunctionAdapter(12, versionCheck);
                MappedObservable mapped = new MappedObservable(source, versionCheckAdapter, 0);
                VersionCheckFunction resultCheck = new VersionCheckFunction(useCase, 1);
                SettingsFunctionAdapter resultAdapter = new SettingsFunctionAdapter(7, resultCheck);
                // Subscribes through safeSubscribe, with checkPinCode run on success and onError
                // given any failure; the dialog is cancelled right after subscribing, without
                // waiting for the result.
                splashPresenter.safeSubscribe(new qg.d_2(mapped, 2, resultAdapter),
                        new x_2(0, splashPresenter, SplashPresenter.class, "checkPinCode", "checkPinCode()V", 0, 0, 3),
                        new MappingFunction(1, splashPresenter, SplashPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0, 0, 25));
                dialog.cancel();
                break;
            }
            case 2: {
                SplashView view = (SplashView) presenter.getView();
                if (view != null) {
                    ((SplashScreenActivity) view).openPlayMarket();
                }
                dialog.cancel();
                break;
            }
            default: {
                // Unlike the other branches, this one cancels first; then startup step 2 closes the
                // activity.
                dialog.cancel();
                SplashView view = (SplashView) presenter.getView();
                if (view != null) {
                    new StartupTask((SplashScreenActivity) view, 2).a();
                }
                return Unit2.INSTANCE;
            }
        }
        return Unit2.INSTANCE;
    }
}
