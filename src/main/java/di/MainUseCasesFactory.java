/*
 * Builds one of two interactors on each get() call, chosen by the providerIndex fixed at
 * construction: index 0 yields an ApplicationInteractor and every other index a
 * CheckoutInteractor. Both branches read all four providers in field order, cast each value to the
 * type that branch expects, null-check it and pass it to the interactor constructor. No built
 * instance is kept, so every call asks the providers again and returns a new object.
 */
package di;

import app.api.AuthApi;
import app.api.DeviceApi;
import app.api.ProfileApi;
import app.api.SessionStorage;

import app.selratra.ru.selratra.data.repositories.ApplicationRepositoryImpl;

import r2.ApplicationInteractor;
import r2.CheckoutInteractor;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import javax.inject.Provider;
import components.DaggerComponent;

public final class MainUseCasesFactory
  implements Factory {

  public final int providerIndex;

  /**
   * Cast to AuthApi in both branches, so it must yield an AuthApi whatever the index.
   */
  public final Provider authorizationProvider;

  public final Provider secondProvider;

  /**
   * The third and fourth providers swap roles between branches: index 0 reads SessionStorage here
   * and ProfileApi from fourthProvider, while the default reads ProfileApi here and SessionStorage
   * there. Providers wired for one index therefore throw ClassCastException under the other.
   */
  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public MainUseCasesFactory(
    DaggerComponent module,
  Provider authorizationProvider,
  Provider secondProvider,
  Provider thirdProvider,
  Provider fourthProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.authorizationProvider = authorizationProvider;
  this.secondProvider = secondProvider;
  this.thirdProvider = thirdProvider;
  this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        ApplicationRepositoryImpl applicationRepository = (ApplicationRepositoryImpl) secondProvider
              .get();
        SessionStorage sessionStorage = (SessionStorage) thirdProvider
              .get();
        ProfileApi profileApi = (ProfileApi) fourthProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(applicationRepository,
              "applicationRepository");
        Intrinsics.checkNotNullParameter(sessionStorage, "sessionRepository");
        Intrinsics.checkNotNullParameter(profileApi, "userRepository");
        return new ApplicationInteractor(authApi, applicationRepository, sessionStorage, profileApi);
    }
    default:
    {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // Under index 0 this same secondProvider must yield an ApplicationRepositoryImpl instead
        // of a DeviceApi.
        DeviceApi deviceApi = (DeviceApi) secondProvider
              .get();
        ProfileApi profileApi = (ProfileApi) thirdProvider
              .get();
        SessionStorage sessionStorage = (SessionStorage) fourthProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(deviceApi, "pushRepository");
        Intrinsics.checkNotNullParameter(profileApi, "userRepository");
        Intrinsics.checkNotNullParameter(sessionStorage, "sessionRepository");
        return new CheckoutInteractor(authApi, deviceApi, profileApi, sessionStorage);
    }
  }
  }
}
