/*
 * Builds single-dependency repositories, one per providerIndex from 0 to 13 plus a default, each
 * from the one value apiProvider returns. Every get() asks the provider, touches module,
 * null-checks the value and constructs a new repository, so two calls on one factory give two
 * distinct repository objects.
 */
package di;

import app.selratra.ru.selratra.data.remote.SelratraApi;
import app.selratra.ru.selratra.data.repositories.DocsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.MetersRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.NewsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.NotificationsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.QuadaTorRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.PassRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.PushRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.RateAppRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.RealEstateRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.ReceiptsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.SessionRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.SettingsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.VisitorRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.VoteRepositoryImpl;

import app.secure.SecurePrefs;

import heartbeat.ConfigSupplier;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimpleRepositoriesFactory
  implements Factory {

  /**
   * Only touched via getClass() in each branch; that call throws NullPointerException on a null
   * module, after apiProvider has already been asked.
   */
  public final ConfigSupplier module;

  /**
   * Index table, each name followed by RepositoryImpl: 0 Docs, 1 Meters, 2 News, 3 Notifications,
   * 4 QuadaTor, 5 Pass, 6 PaymentHistory, 7 Push, 8 RateApp, 9 RealEstate, 10 Receipts, 11
   * Session, 12 Settings, 13 Visitor, and any other value Vote.
   */
  public final int providerIndex;

  /**
   * Despite its name, it must yield a SelratraApi for every index except 11, where it must yield
   * SecurePrefs. A factory built for index 11 with a SelratraApi provider throws ClassCastException
   * on get(), and the same happens the other way round.
   */
  public final Provider apiProvider;

  /**
   * providerIndex is stored without a range check; 14, 99 or -3 all fall to the default branch and
   * build a VoteRepositoryImpl.
   */
  public SimpleRepositoriesFactory(
    ConfigSupplier module,
  Provider apiProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.module = module;
  this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        // A null from apiProvider passes the cast and stops here; the label "selratraApi" is the
        // same in every SelratraApi branch, so the failure message does not say which index was
        // running.
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        // This DocsRepositoryImpl is the type UseCasesFactory casts its second provider value to
        // under index 2.
        return new DocsRepositoryImpl(selratraApi);
    }
    case 1: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new MetersRepositoryImpl(selratraApi);
    }
    case 2: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new NewsRepositoryImpl(selratraApi);
    }
    case 3: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new NotificationsRepositoryImpl(selratraApi);
    }
    case 4: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new QuadaTorRepositoryImpl(selratraApi);
    }
    case 5: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new PassRepositoryImpl(selratraApi);
    }
    case 6: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        // PaymentHistoryRepositoryImpl from this branch is the concrete type UseCasesFactory reads
        // at its index 11.
        return new PaymentHistoryRepositoryImpl(selratraApi);
    }
    case 7: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new PushRepositoryImpl(selratraApi);
    }
    case 8: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new RateAppRepositoryImpl(selratraApi);
    }
    case 9: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        // RealEstateRepositoryImpl feeds UseCasesFactory index 14, and the ReceiptsRepositoryImpl
        // from index 10 below feeds its index 15.
        return new RealEstateRepositoryImpl(selratraApi);
    }
    case 10: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new ReceiptsRepositoryImpl(selratraApi);
    }
    // The only branch that takes no SelratraApi. The SessionRepositoryImpl is built from the
    // preferences object alone, under the label "sharedPreferencesManager".
    case 11: {
        // A SecurePrefs of this kind is what PreferencesFactory returns from its default branch,
        // including the index 2 set by its one-argument constructor.
        SecurePrefs sharedPreferencesManager =
                (SecurePrefs) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(sharedPreferencesManager,
              "sharedPreferencesManager");
        return new SessionRepositoryImpl(sharedPreferencesManager);
    }
    case 12: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new SettingsRepositoryImpl(selratraApi);
    }
    case 13: {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new VisitorRepositoryImpl(selratraApi);
    }
    // Index 14 and every other unmatched value land here, so any index outside 0 to 13 needs a
    // SelratraApi provider and yields a VoteRepositoryImpl.
    default:
    {
        SelratraApi selratraApi = (SelratraApi) apiProvider
              .get();
        module.getClass();
        Intrinsics.checkNotNullParameter(selratraApi, "selratraApi");
        return new VoteRepositoryImpl(selratraApi);
    }
  }
  }
}
