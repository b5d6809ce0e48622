/*
 * Runs one of four startup steps for the splash activity, chosen by the flag given at
 * construction, and a() always returns Unit.INSTANCE. Flag 0 stores theme 0 in the theme-manager
 * preferences when that file is empty. Flag 1 builds a version check from the presenter's
 * interactor and subscribes it through the presenter. Flag 2 finishes the activity. Any other flag
 * passes a new flag-1 StartupTask to the activity's withInternet, so the version check is reached
 * through that call rather than run directly.
 */
package splash;

import android.content.SharedPreferences;

import androidx.activity.x_2;
import app.selratra.ru.selratra.data.repositories.ApplicationRepositoryImpl;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import kotlin.Unit;
import r2.ApplicationInteractor;
import r2.VersionCheckFunction;
import settings.SettingsFunctionAdapter;
import ui.tabs.load.MappingFunction;
import qh.a_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class StartupTask
    implements a_2
{
    public StartupTask(
        SplashScreenActivity that,
        int flag
    )
    {
        this.flag = flag;
        this.that = that;
    }
    // Public

    @Override
    public final Object a()
    {
        int flag = this.flag;
        kotlin.Unit _result_ = Unit.INSTANCE;

        SplashScreenActivity that = this.that;
        // Each case returns on its own, so no case falls through to the next.
        switch (flag) {
            case 0:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    // This is the same seeding FlavorThemeAction does for non-PIONER flavors. Any
                    // existing key, not only "theme", stops the write.
                    SharedPreferences sharedPreferences = that.getSharedPreferences
                            ("selratra-sdk-uikit-theme-manager", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    Map all = sharedPreferences.getAll();
                    Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                    // Only set the default theme when nothing is stored yet
                    if (all.isEmpty()) {
                        SharedPreferences sharedPreferences1 = that.getSharedPreferences
                                ("selratra-sdk-uikit-theme-manager", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "getSharedPreferences(...)");
                        sharedPreferences1.edit().putInt("theme", 0).apply();
                    }
                    return _result_;
                }
            // This step reads the presenter and builds the whole reactive chain from its
            // goToApplicationUseCase.
            case 1:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    SplashPresenter presenter = that.presenter;
                    // presenter must be set before step 1 runs. If it is null, Intrinsics.throwUninitializedPropertyAccessException is called and
                    // throw null ends the call.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    ApplicationInteractor applicationInteractor = presenter.goToApplicationUseCase;
                    ApplicationRepositoryImpl applicationRepositoryImpl = applicationInteractor.applicationRepository;
                    // The server and mobile version sources come from the same repository, and
                    // each is wrapped by the interactor's wrapObservable.
                    tg.MappedObservable serverVersion = applicationInteractor.wrapObservable(applicationRepositoryImpl.getVersionApplicationServer());
                    tg.MappedObservable mobileVersion = applicationInteractor.wrapObservable(applicationRepositoryImpl.getVersionApplicationMobile());
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(15, applicationInteractor);
                    // Single.zip waits for one value from each source and combines them through
                    // the adapter built around the dispatcher. If either source fails, the zipped
                    // result fails.
                    io.reactivex.Single combined = io.reactivex.Single.zip(serverVersion, mobileVersion, new SettingsFunctionAdapter(11, lambdaDispatcher));
                    // Two VersionCheckFunction objects, with modes 0 and 2, run in order. The
                    // first maps the zipped result through MappedObservable, and the second is
                    // passed with that result into qg.d_2.
                    VersionCheckFunction firstCheck = new VersionCheckFunction(applicationInteractor, 0);
                    SettingsFunctionAdapter firstMapper = new SettingsFunctionAdapter(8, firstCheck);
                    tg.MappedObservable mapped = new tg.MappedObservable(combined, firstMapper, 0);
                    VersionCheckFunction secondCheck = new VersionCheckFunction(applicationInteractor, 2);
                    SettingsFunctionAdapter secondMapper = new SettingsFunctionAdapter(9, secondCheck);
                    // The second and third arguments name the presenter's checkPinCode and onError
                    // methods, with their JVM signatures, as handlers for the subscription.
                    presenter.safeSubscribe(new qg.d_2(mapped, 2, secondMapper),
                            new x_2(0, presenter, SplashPresenter.class, "checkPinCode", "checkPinCode()V", 0, 0, 2),
                            new MappingFunction(1, presenter, SplashPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0, 0, 24));
                    return _result_;
                }
            case 2:
                {
                    // This step ends the splash activity and does nothing else.
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    // An Exception from finish() is dropped, so this step still returns Unit.INSTANCE.
                    try {
                        that.finish();
                    } catch (Exception e) {
                        // Ignored
                    }
                    return _result_;
                }
            default:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    // A fresh task with flag 1 is created here, so the flag of this instance is
                    // not reused.
                    that.withInternet(new StartupTask(that, 1));
                    return _result_;
                }
        }
    }
    // Private

    private final int           flag;
    /**
     * This is the activity that each step reads or acts on.
     */
    private final SplashScreenActivity that;
}
