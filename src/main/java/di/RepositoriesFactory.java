/*
 * Maps providerIndex to a repository constructor: 0 AppealsRepositoryImpl, 1
 * ApplicationRepositoryImpl, 2 AuthorizationRepositoryImpl, 3 FileRepositoryImpl, 4
 * MarketplaceRepositoryImpl, 5 PaymentsRepositoryImpl, and any other index RequestsRepositoryImpl.
 * Each get() reads apiProvider before secondProvider, touches module, runs the null checks and
 * returns a new instance.
 */
package di;

import app.api.SessionStorage;

import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences;
import app.selratra.ru.selratra.data.local.sharedpreferences.UpdatingSharedPreferences;
import app.selratra.ru.selratra.data.remote.SelratraApi;
import app.selratra.ru.selratra.data.repositories.AppealsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.ApplicationRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.AuthorizationRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.FileRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.MarketplaceRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.PaymentsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.RequestsRepositoryImpl;

import com.google.gson.Gson;

import app.secure.SecurePrefs;

import heartbeat.ConfigSupplier;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds repositories that all take a SelratraApi from apiProvider, plus one second dependency whose
 * type depends on providerIndex.
 */
public final class RepositoriesFactory
  implements Factory {

  /**
   * Only read through getClass() in each branch, which throws NullPointerException when module is
   * null, so a null module makes every get() fail after both providers have been asked.
   */
  public final ConfigSupplier module;

  public final int providerIndex;

  public final Provider apiProvider;

  /**
   * Its expected type changes with the index: Gson for 0 and the default,
   * UpdatingSharedPreferences for 1, SessionStorage for 2 and 5, SecurePrefs for 3,
   * MarketplaceSharedPreferences for 4. A mismatch throws ClassCastException at the cast, before
   * any null check runs.
   */
  public final Provider secondProvider;

  public RepositoriesFactory(
    ConfigSupplier module,
  Provider apiProvider,
  Provider secondProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.module = module;
  this.apiProvider = apiProvider;
  this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        Gson gson = (Gson) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new AppealsRepositoryImpl(selratraApi, gson);
    }
    case 1: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        UpdatingSharedPreferences updatingSharedPreferences =
              (UpdatingSharedPreferences) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        Intrinsics.checkNotNullParameter(updatingSharedPreferences,
              "updatingSharedPreferences");
        // This ApplicationRepositoryImpl is the type MainUseCasesFactory casts its secondProvider
        // value to under index 0.
        return new ApplicationRepositoryImpl(selratraApi,
              updatingSharedPreferences);
    }
    case 2: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        SessionStorage sessionStorage = (SessionStorage) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        // SessionStorage is checked under the label "sessionRepository", so a null report names
        // that label rather than the local variable.
        Intrinsics.checkNotNullParameter(sessionStorage, "sessionRepository");
        return new AuthorizationRepositoryImpl(selratraApi,
              sessionStorage);
    }
    case 3: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        SecurePrefs securePrefs = (SecurePrefs) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        // SecurePrefs here and MarketplaceSharedPreferences in case 4 share the label
        // "sharedPreferences", so a failure message alone does not tell the two branches apart.
        Intrinsics.checkNotNullParameter(securePrefs, "sharedPreferences");
        return new FileRepositoryImpl(selratraApi, securePrefs);
    }
    case 4: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        MarketplaceSharedPreferences marketplaceSharedPreferences =
              (MarketplaceSharedPreferences) secondProvider
                .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        Intrinsics.checkNotNullParameter(marketplaceSharedPreferences,
              "sharedPreferences");
        return new MarketplaceRepositoryImpl(selratraApi,
              marketplaceSharedPreferences);
    }
    case 5: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        SessionStorage sessionRepository = (SessionStorage) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        Intrinsics.checkNotNullParameter(sessionRepository,
              "sessionRepository");
        return new PaymentsRepositoryImpl(selratraApi,
              sessionRepository);
    }
    // Reached by index 6 and by any unmatched value such as 7 or -1; it reads Gson like case 0 but
    // builds RequestsRepositoryImpl instead of AppealsRepositoryImpl.
    default:
    {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        Gson gson = (Gson) secondProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new RequestsRepositoryImpl(selratraApi, gson);
    }
  }
  }
}
