/*
 * Builds interactors that pair an AuthApi from authorizationProvider with one second dependency
 * from secondProvider, chosen by providerIndex from 0 to 19 with a default for every other value.
 * The second dependency is either a type from app.api or a repository class from the data layer
 * built by SimpleRepositoriesFactory or RepositoriesFactory, so the secondProvider wired in must
 * match the index. Each branch reads authorizationProvider first, then secondProvider, and hands
 * both to a new interactor with the AuthApi as first argument.
 */
package di;

import app.api.ApiProvider;
import app.api.AuthApi;
import app.api.ListApi;
import app.api.MetersApi;
import app.api.NewsApi;
import app.api.QuadaTorApi;
import app.api.PassApi;
import app.api.PaymentsApi;
import app.api.ProfileApi;
import app.api.PushApi;
import app.api.RateAppApi;
import app.api.ServicesApi;
import app.api.SettingsApi;
import app.api.VotesApi;

import app.selratra.ru.selratra.data.repositories.AppealsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.DocsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.FileRepository;
import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.RealEstateRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.ReceiptsRepositoryImpl;
import app.selratra.ru.selratra.data.repositories.RequestsRepositoryImpl;

import r2.AppealsInteractor;
import r2.CatalogInteractor;
import r2.DocsInteractor;
import r2.DocumentInteractor;
import r2.FileDownloadInteractor;
import r2.FileInteractor;
import r2.LegalInteractor;
import r2.LocationInteractor;
import r2.MenuInteractor;
import r2.MenuLoadInteractor;
import r2.NotificationInteractor;
import r2.PaymentHistoryInteractor;
import r2.ProfileInteractor;
import r2.PromoInteractor;
import r2.ReceiptsInteractor;
import r2.RealEstateInteractor;
import r2.RequestsInteractor;
import r2.ServiceSelectionInteractor;
import r2.SettingsInteractor;
import r2.SubscriptionInteractor;
import r2.SupportInteractor;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import javax.inject.Provider;
import components.DaggerComponent;

public final class UseCasesFactory
  implements Factory {

  public final int providerIndex;

  /**
   * Cast to AuthApi under every index, so it must yield an AuthApi whatever the index; its label
   * is always "authorizationRepository".
   */
  public final Provider authorizationProvider;

  /**
   * Its expected type varies per index, from ProfileApi at 0 and 4 to VotesApi in the default
   * branch; a provider wired for one index throws ClassCastException under another whose type
   * differs.
   */
  public final Provider secondProvider;

  public UseCasesFactory(
    DaggerComponent module,
  Provider authorizationProvider,
  Provider secondProvider,
  int providerIndex
  ) {
  this.providerIndex = providerIndex;
  this.authorizationProvider = authorizationProvider;
  this.secondProvider = secondProvider;
  }

  /**
   * Returns a new interactor on every call, since this class keeps no instance. Both providers are
   * asked before any Intrinsics.checkNotNullParameter call, so their get() calls have already run if a later step throws.
   */
  @Override
  public final Object get() {
  // providerIndex selects which binding this factory builds
  switch (providerIndex) {
    case 0: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        ProfileApi profileApi = (ProfileApi) secondProvider
              .get();
        // The strings passed to Intrinsics.checkNotNullParameter do not follow the local names. Here profileApi is labelled
        // "userRepository", and other branches do the same.
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(profileApi, "userRepository");
        return new MenuInteractor(authApi, profileApi);
    }
    case 1: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // AppealsRepositoryImpl is the type RepositoriesFactory builds at its index 0 from a
        // SelratraApi and Gson.
        AppealsRepositoryImpl appealsRepository = (AppealsRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(appealsRepository, "appealsRepository");
        return new AppealsInteractor(authApi, appealsRepository);
    }
    case 2: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // DocsRepositoryImpl matches SimpleRepositoriesFactory index 0.
        DocsRepositoryImpl docsRepository = (DocsRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(docsRepository, "docsRepository");
        return new DocsInteractor(authApi, docsRepository);
    }
    case 3: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // Cast by the name FileRepository, not FileRepositoryImpl, so any provider value of type
        // FileRepository is accepted here.
        FileRepository fileRepository = (FileRepository) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        return new FileInteractor(authApi, fileRepository);
    }
    case 4: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // Same two inputs as case 0; only the index decides between MenuInteractor and
        // MenuLoadInteractor, so swapping 0 and 4 changes the built class without any cast
        // failing.
        ProfileApi profileApi = (ProfileApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(profileApi, "userRepository");
        return new MenuLoadInteractor(authApi, profileApi);
    }
    case 5: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // ServiceSelectionInteractor at 5 takes ServicesApi; no other branch reads that type, so
        // index 5 alone needs a ServicesApi provider.
        ServicesApi servicesApi = (ServicesApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(servicesApi, "marketplaceRepository");
        return new ServiceSelectionInteractor(authApi, servicesApi);
    }
    case 6: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        MetersApi metersApi = (MetersApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(metersApi, "metersRepository");
        // SubscriptionInteractor takes MetersApi at this index; interactor names do not predict
        // the dependency, so go by the cast when wiring.
        return new SubscriptionInteractor(authApi, metersApi);
    }
    case 7: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        NewsApi newsApi = (NewsApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(newsApi, "newsRepository");
        return new PromoInteractor(authApi, newsApi);
    }
    case 8: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        PushApi pushApi = (PushApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(pushApi, "notificationsRepository");
        // Index 8 is the only branch that reads a PushApi, which NotificationInteractor receives.
        return new NotificationInteractor(authApi, pushApi);
    }
    case 9: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        QuadaTorApi quadaTorApi = (QuadaTorApi) secondProvider
              .get();
        // ProfileInteractor is built from QuadaTorApi, not ProfileApi; indexes 0 and 4 are the
        // ones that read ProfileApi.
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(quadaTorApi, "quadaTorRepository");
        return new ProfileInteractor(authApi, quadaTorApi);
    }
    case 10: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // A provider giving anything other than a PassApi fails this cast before either null check
        // runs, after authorizationProvider has already been asked.
        PassApi passApi = (PassApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(passApi, "passRepository");
        return new CatalogInteractor(authApi, passApi);
    }
    case 11: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        PaymentHistoryRepositoryImpl paymentHistoryRepository = (PaymentHistoryRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(paymentHistoryRepository, "paymentHistoryRepository");
        return new PaymentHistoryInteractor(authApi, paymentHistoryRepository);
    }
    case 12: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // PaymentsApi at 12 and RateAppApi at 13 are app.api types, unlike the concrete
        // repositories at 11, 14, 15 and 16, so the cast here accepts any implementation of that
        // type.
        PaymentsApi paymentsApi = (PaymentsApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(paymentsApi, "paymentsRepository");
        return new SupportInteractor(authApi, paymentsApi);
    }
    case 13: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        RateAppApi rateAppApi = (RateAppApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(rateAppApi, "rateAppRepository");
        // Index 13 is the only branch that reads RateAppApi, which goes to LocationInteractor.
        return new LocationInteractor(authApi, rateAppApi);
    }
    case 14: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // RealEstateRepositoryImpl matches SimpleRepositoriesFactory index 9.
        RealEstateRepositoryImpl realEstateRepository = (RealEstateRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(realEstateRepository, "realEstateRepository");
        return new RealEstateInteractor(authApi, realEstateRepository);
    }
    case 15: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // ReceiptsRepositoryImpl matches SimpleRepositoriesFactory index 10.
        ReceiptsRepositoryImpl receiptsRepository = (ReceiptsRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(receiptsRepository, "receiptsRepository");
        return new ReceiptsInteractor(authApi, receiptsRepository);
    }
    case 16: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // RequestsRepositoryImpl is built by RepositoriesFactory in its default branch, for
        // example index 6.
        RequestsRepositoryImpl requestsRepository = (RequestsRepositoryImpl) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(requestsRepository, "requestsRepository");
        return new RequestsInteractor(authApi, requestsRepository);
    }
    case 17: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        SettingsApi settingsApi = (SettingsApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(settingsApi, "settingsRepository");
        return new LegalInteractor(authApi, settingsApi);
    }
    case 18: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        // ApiProvider is a concrete class that NetworkModuleFactory builds from a SelratraApi, so the
        // second provider here must yield that object.
        ApiProvider apiProvider = (ApiProvider) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(apiProvider, "videoCameraRepository");
        return new DocumentInteractor(authApi, apiProvider);
    }
    case 19: {
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        ListApi listApi = (ListApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(listApi, "visitorRepository");
        // SettingsInteractor takes ListApi here, while the SettingsApi at index 17 goes to
        // LegalInteractor; the interactor name does not tell which dependency it takes.
        return new SettingsInteractor(authApi, listApi);
    }
    // Any value outside 0 to 19 arrives here, for example 20, 21 or -1, so such an index yields a
    // FileDownloadInteractor and needs a VotesApi from secondProvider.
    default:
    {
        // authApi is read first here as well, so a failing authorizationProvider throws before
        // secondProvider is asked.
        AuthApi authApi = (AuthApi) authorizationProvider
              .get();
        VotesApi votesApi = (VotesApi) secondProvider
              .get();
        Intrinsics.checkNotNullParameter(authApi, "authorizationRepository");
        Intrinsics.checkNotNullParameter(votesApi, "voteRepository");
        return new FileDownloadInteractor(authApi, votesApi);
    }
  }
  }
}
