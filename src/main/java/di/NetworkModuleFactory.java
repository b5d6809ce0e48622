/*
 * Builds network-layer objects from a single dependency provider, one binding per providerIndex:
 * authorization and form interactors over an AuthApi, a SelratraApi from RetrofitFactory, an
 * ApiProvider wrapping a SelratraApi, and an ApiConfigProvider for any other index. The one
 * provider's value is cast to whatever the chosen branch needs, so the provider wired in must
 * match the index. Nothing is cached; each get() asks the provider again.
 */
package di;

import app.api.ApiProvider;
import app.api.AuthApi;
import app.api.SessionStorage;

import app.selratra.ru.selratra.data.remote.SelratraApi;
import app.selratra.ru.selratra.data.remote.RetrofitFactory;

import app.payments.mapping.ApiConfig;

import receiptsmapper.ApiConfigProvider;

import r2.AuthorizationInteractor;
import r2.FormInteractor;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkModuleFactory
  implements Factory {

  public final int providerIndex;

  public final Provider dependencyProvider;

  /**
   * Fixes providerIndex at 4, which no case matches, so get() takes the default branch and returns
   * an ApiConfigProvider.
   */
  public NetworkModuleFactory(
  Provider dependencyProvider
  ) {
  this.providerIndex = 4;
  this.dependencyProvider = dependencyProvider;
  }

  public NetworkModuleFactory(
    Object module,
  Provider dependencyProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        AuthApi authApi = (AuthApi) dependencyProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi,
              "authorizationRepository");
        return new AuthorizationInteractor(authApi);
    }
    case 1: {
        AuthApi authApi = (AuthApi) dependencyProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi,
              "authorizationRepository");
        return new FormInteractor(authApi);
    }
    case 2: {
        SessionStorage sessionStorage = (SessionStorage) dependencyProvider
              .get();
        Intrinsics.checkNotNullParameter(sessionStorage,
              "sessionRepository");
        // The SessionStorage read above is the only input here; RetrofitFactory is asked on every
        // get() because this factory keeps nothing between calls.
        SelratraApi selratraApi = RetrofitFactory.Companion.getSelratraApi(sessionStorage);
          // A null from getSelratraApi becomes an immediate NullPointerException here, so no caller
          // ever receives a null SelratraApi from this binding.
          if (selratraApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }
        return selratraApi;
    }
    case 3: {
        SelratraApi selratraApi = (SelratraApi) dependencyProvider
              .get();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new ApiProvider(selratraApi);
    }
    default:
    {
        ApiConfig apiConfig = (ApiConfig) dependencyProvider
              .get();
        // Unlike the other branches, apiConfig gets no checkNotNullParameter call, so a null from
        // the provider passes the cast and reaches the ApiConfigProvider constructor.
        return new ApiConfigProvider(apiConfig);
    }
  }
  }
}
