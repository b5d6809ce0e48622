/*
 * Builds the app's object graph from four modules and the Context. Property initializers run from
 * top to bottom: preference stores first, then the session, the network API, repositories over
 * that API, and interactors that each get authApi plus one repository, so any provider passed to a
 * factory must be declared above the field that uses it. Providers wrapped by single keep the
 * first object they build for the life of this component. Those wrapped by each, and the plain
 * lambda providers, build a new object on every get. The public getters and functions hand out
 * these private providers or assemble presenters from them, and the inject overloads fill the
 * fields of activities and of the messaging service.
 */
package descriptors

import android.content.Context

import app.accounts.AccountsPresenter
import app.accounts.AccountsViewModel
import app.api.ApiProvider
import app.api.AuthApi
import app.api.DeviceApi
import app.api.MetersApi
import app.api.NewsApi
import app.api.PassApi
import app.api.PaymentsApi
import app.api.PushApi
import app.api.QuadaTorApi
import app.api.RateAppApi
import app.api.ServicesApi
import app.api.SessionStorage
import app.api.SettingsApi
import app.api.VotesApi
import app.dispatch.BadgesPresenter
import app.dispatch.InformationPresenter
import app.dispatch.RateAppPresenter
import app.payments.mapping.ApiConfig
import app.payments.mapping.PaymentMapperImpl
import app.requests.RequestsPresenter
import app.secure.SecurePrefs
import app.selratra.ru.selratra.data.local.MenuStorage
import app.selratra.ru.selratra.data.local.MenuStorage_Factory
import app.selratra.ru.selratra.data.local.sharedpreferences.MarketplaceSharedPreferences
import app.selratra.ru.selratra.data.local.sharedpreferences.UpdatingSharedPreferences
import app.selratra.ru.selratra.data.remote.SelratraApi
import app.selratra.ru.selratra.data.repositories.AppealsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.DocsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.ApplicationRepositoryImpl
import app.selratra.ru.selratra.data.repositories.FileRepository
import app.selratra.ru.selratra.data.repositories.PaymentHistoryRepositoryImpl
import app.selratra.ru.selratra.data.repositories.RealEstateRepositoryImpl
import app.selratra.ru.selratra.data.repositories.ReceiptsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.RequestsRepositoryImpl
import app.selratra.ru.selratra.data.repositories.UserRepositoryImpl
import app.selratra.ru.selratra.fcm.AppFirebaseMessagingService
import app.selratra.ru.selratra.fcm.AppFirebaseMessagingService_MembersInjector
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.fcm.PushHandlingActivity_MembersInjector
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.fcm.PushPresenter_Factory
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity

import com.google.gson.Gson

import components.DaggerComponent
import core.AppModule
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import data.DataModule
import di.MainUseCasesFactory
import di.NetworkModuleFactory
import di.PreferencesFactory
import di.RepositoriesFactory
import di.SimpleRepositoriesFactory
import di.UseCasesFactory
import heartbeat.ConfigSupplier
import historymapper.UserMapperViewModel
import javax.inject.Provider
import news.details.NewsDetailsPresenter
import notificationdetails.NotificationPresenter
import receiptdetails.ReceiptsPresenter
import receiptsmapper.ApiConfigProvider

import r2.AppealsInteractor
import r2.ApplicationInteractor
import r2.AuthorizationInteractor
import r2.CatalogInteractor
import r2.CheckoutInteractor
import r2.DocsInteractor
import r2.DocumentInteractor
import r2.FileDownloadInteractor
import r2.FileInteractor
import r2.FormInteractor
import r2.LegalInteractor
import r2.LocationInteractor
import r2.MenuInteractor
import r2.MenuLoadInteractor
import r2.NotificationInteractor
import r2.PaymentHistoryInteractor
import r2.ProfileInteractor
import r2.PromoInteractor
import r2.RealEstateInteractor
import r2.ReceiptsInteractor
import r2.RequestsInteractor
import r2.ServiceSelectionInteractor
import r2.SettingsInteractor
import r2.SubscriptionInteractor
import r2.SupportInteractor

/**
 * The app's dependency graph, written by hand in the shape Dagger generates (the build runs no
 * annotation processor): bindings come from the di factories, singletons are wrapped in
 * DoubleCheck, presenters are new on every call. Screens read it through BaseApp.appComponent();
 * the several names for one binding are the names the screens use.
 */
class AppComponent(
    dataModule: DataModule,
    repositoriesModule: ConfigSupplier,
    useCasesModule: DaggerComponent,
    preferencesModule: AppModule,
    val context: Context,
) {
    /**
     * The context is wrapped as a Provider so that factories can take it like any other binding;
     * InstanceFactory returns this same object on every get.
     */
    private val contextProvider: Provider<Context> = InstanceFactory.create(context)

    /**
     * The three preference stores share one factory and contextProvider, and the trailing number
     * picks which store it builds (0 marketplace, 1 updating, 2 secure). Because single casts
     * without a check, a wrong number still compiles and fails only where the value is used.
     */
    private val marketplacePrefs: Provider<MarketplaceSharedPreferences> =
        single(PreferencesFactory(preferencesModule, contextProvider, 0))
    private val updatingPrefs: Provider<UpdatingSharedPreferences> =
        single(PreferencesFactory(preferencesModule, contextProvider, 1))
    private val prefs: Provider<SecurePrefs> =
        single(PreferencesFactory(preferencesModule, contextProvider, 2))
    /**
     * The session is built over the secure prefs, so prefs has to be initialized first; the other
     * SimpleRepositoriesFactory bindings below use 0 to 10 and 12 to 14, leaving 11 for this one.
     */
    private val session: Provider<SessionStorage> =
        single(SimpleRepositoriesFactory(repositoriesModule, prefs, 11))
    /**
     * This factory takes no dependencies. It is cached, so UserRepositoryImpl, MainActivity and
     * PushHandlingActivity all receive the one MenuStorage.
     */
    private val menuStorage: Provider<MenuStorage> = single(MenuStorage_Factory.create())

    /**
     * The network chain is session, then selratraApi, then apiProvider; almost every repository
     * below takes selratraApi, so it is built once and shared.
     */
    private val selratraApi: Provider<SelratraApi> = single(NetworkModuleFactory(dataModule, session, 2))
    private val apiProvider: Provider<ApiProvider> = single(NetworkModuleFactory(dataModule, selratraApi, 3))
    /**
     * Unlike the other bindings, Gson is created when the component is constructed, not on first
     * use. InstanceFactory then returns that one instance to both repositories that take it.
     */
    private val gson: Provider<Gson> = InstanceFactory.create(Gson())

    /**
     * authApi is the first argument of every UseCasesFactory interactor and of both
     * NetworkModuleFactory interactors below, so all of them share this one instance.
     */
    private val authApi: Provider<AuthApi> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, session, 2))
    private val applicationRepository: Provider<ApplicationRepositoryImpl> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, updatingPrefs, 1))
    private val appealsRepository: Provider<AppealsRepositoryImpl> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, gson, 0))
    private val fileRepository: Provider<FileRepository> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, prefs, 3))
    private val marketplaceRepository: Provider<ServicesApi> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, marketplacePrefs, 4))
    private val paymentsRepository: Provider<PaymentsApi> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, session, 5))
    private val requestsRepository: Provider<RequestsRepositoryImpl> =
        single(RepositoriesFactory(repositoriesModule, selratraApi, gson, 6))
    /**
     * A lambda is used here in place of a factory. It reads selratraApi, menuStorage and session
     * only on the first get, and DoubleCheck returns that same repository afterwards.
     */
    private val profileApi: Provider<UserRepositoryImpl> =
        DoubleCheck.provider(Provider { UserRepositoryImpl(selratraApi.get(), menuStorage.get(), session.get()) })
    /**
     * The one-dependency form of SimpleRepositoriesFactory: every repository from here down is
     * built only over selratraApi, and the trailing number decides which repository comes out.
     */
    private val docsRepository: Provider<DocsRepositoryImpl> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 0))
    private val metersRepository: Provider<MetersApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 1))
    private val newsRepository: Provider<NewsApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 2))
    private val notificationsRepository: Provider<PushApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 3))
    private val quadaTorRepository: Provider<QuadaTorApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 4))
    private val passRepository: Provider<PassApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 5))
    private val paymentHistoryRepository: Provider<PaymentHistoryRepositoryImpl> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 6))
    private val pushRepository: Provider<DeviceApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 7))
    private val rateAppRepository: Provider<RateAppApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 8))
    private val realEstateRepository: Provider<RealEstateRepositoryImpl> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 9))
    private val receiptsRepository: Provider<ReceiptsRepositoryImpl> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 10))
    private val settingsRepository: Provider<SettingsApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 12))
    // UseCasesFactory 19 casts this to ListApi; VisitorRepositoryImpl implements api.VisitorApi.
    private val visitorRepository: Provider<Any> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 13))
    /**
     * Used only by fileDownloadInteractor below.
     */
    private val voteRepository: Provider<VotesApi> =
        single(SimpleRepositoriesFactory(repositoriesModule, selratraApi, 14))

    /**
     * UseCasesFactory numbers run from 0 to 20, one per interactor. Both this binding and
     * menuLoadInteractor (4) are built over profileApi.
     */
    private val menuInteractor: Provider<MenuInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, profileApi, 0))
    // One for all appeal screens: its uploaded flag tells the list and details that an appeal changed.
    private val appealsInteractorBinding: Provider<AppealsInteractor> =
        single(UseCasesFactory(useCasesModule, authApi, appealsRepository, 1))
    /**
     * With each, every get goes back to the factory, so two screens that ask for a DocsInteractor
     * receive two separate objects.
     */
    private val docsInteractor: Provider<DocsInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, docsRepository, 2))
    private val fileInteractor: Provider<FileInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, fileRepository, 3))
    private val menuLoadInteractor: Provider<MenuLoadInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, profileApi, 4))
    private val serviceSelectionInteractorBinding: Provider<ServiceSelectionInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, marketplaceRepository, 5))
    // One for the app: a sent reading raises its pending/active flags, which the consumption and
    // history screens read from theirs.
    private val subscriptionInteractorBinding: Provider<SubscriptionInteractor> =
        single(UseCasesFactory(useCasesModule, authApi, metersRepository, 6))
    private val promoInteractor: Provider<PromoInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, newsRepository, 7))
    private val notificationInteractor: Provider<NotificationInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, notificationsRepository, 8))
    private val profileInteractorBinding: Provider<ProfileInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, quadaTorRepository, 9))
    private val catalogInteractor: Provider<CatalogInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, passRepository, 10))
    private val paymentHistoryInteractor: Provider<PaymentHistoryInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, paymentHistoryRepository, 11))
    private val supportInteractor: Provider<SupportInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, paymentsRepository, 12))
    private val locationInteractor: Provider<LocationInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, rateAppRepository, 13))
    private val realEstateInteractor: Provider<RealEstateInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, realEstateRepository, 14))
    private val receiptsInteractor: Provider<ReceiptsInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, receiptsRepository, 15))
    /**
     * This is one of only three UseCasesFactory interactors that are cached (1, 6 and 16). The
     * requests presenter built for PushHandlingActivity therefore shares it with every other user
     * of requestsInteractorProvider.
     */
    private val requestsInteractor: Provider<RequestsInteractor> =
        single(UseCasesFactory(useCasesModule, authApi, requestsRepository, 16))
    private val legalInteractor: Provider<LegalInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, settingsRepository, 17))
    /**
     * This interactor is built over apiProvider rather than over a repository.
     */
    private val documentInteractor: Provider<DocumentInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, apiProvider, 18))
    /**
     * visitorRepository is typed Any, so the compiler checks nothing here; the type is fixed only
     * by what factory 19 does with it.
     */
    private val settingsInteractor: Provider<SettingsInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, visitorRepository, 19))
    private val fileDownloadInteractor: Provider<FileDownloadInteractor> =
        each(UseCasesFactory(useCasesModule, authApi, voteRepository, 20))
    /**
     * The three-argument form of NetworkModuleFactory: indices 0 and 1 build these two interactors
     * over authApi, and indices 2 and 3 build selratraApi and apiProvider above.
     */
    private val authorizationInteractorBinding: Provider<AuthorizationInteractor> =
        each(NetworkModuleFactory(dataModule, authApi, 0))
    private val formInteractor: Provider<FormInteractor> = each(NetworkModuleFactory(dataModule, authApi, 1))
    /**
     * MainUseCasesFactory takes authApi plus three more providers, and its trailing number picks
     * between the application interactor (0) and the checkout interactor (1).
     */
    private val applicationInteractor: Provider<ApplicationInteractor> =
        each(MainUseCasesFactory(useCasesModule, authApi, applicationRepository, session, profileApi, 0))
    private val checkoutInteractor: Provider<CheckoutInteractor> =
        each(MainUseCasesFactory(useCasesModule, authApi, pushRepository, profileApi, session, 1))

    /**
     * checkoutInteractor is itself uncached, and this provider is wrapped by each, so nothing in
     * this chain keeps a PushPresenter.
     */
    private val pushPresenterProvider: Provider<PushPresenter> =
        each(PushPresenter_Factory.create(checkoutInteractor))

    // Payment and receipt mappers, new on every call; NetworkModuleFactory's one-argument form
    // builds the receipts mapper around a payment mapper.
    private val paymentMapper: Provider<ApiConfig> = Provider { PaymentMapperImpl() }
    /**
     * Neither this provider nor paymentMapper caches, so two gets give two separate receipts
     * mappers.
     */
    private val receiptsMapper: Provider<ApiConfigProvider> = each(NetworkModuleFactory(paymentMapper))

    // Application context
    val appContext: Context get() = context
    /**
     * This returns the same object as appContext. Both read the constructor property directly
     * rather than going through contextProvider.
     */
    val appModule: Context get() = context

    // SecurePrefs, one instance for the app
    val securePrefsProvider: Provider<SecurePrefs> get() = prefs
    /**
     * Every one of these aliases returns the same cached provider, so a get through any of them
     * gives the one SecurePrefs instance.
     */
    val sharedPreferencesProvider: Provider<SecurePrefs> get() = prefs
    val sharedPreferencesManagerProvider: Provider<SecurePrefs> get() = prefs
    val securePreferencesManagerProvider: Provider<SecurePrefs> get() = prefs
    val prefsProvider: Provider<SecurePrefs> get() = prefs
    val preferencesProvider: Provider<SecurePrefs> get() = prefs
    val preferencesManager: Provider<SecurePrefs> get() = prefs
    val sharedPrefs: Provider<SecurePrefs> get() = prefs
    val authDataManagerProvider: Provider<SecurePrefs> get() = prefs
    val routerProvider: Provider<SecurePrefs> get() = prefs
    val settingsProvider: Provider<SecurePrefs> get() = prefs
    /**
     * The property getter would otherwise be compiled as getSecurePrefs() and clash with the
     * function of that name just below, so it is renamed on the JVM to securePrefs().
     */
    @get:JvmName("securePrefs")
    val securePrefs: Provider<SecurePrefs> get() = prefs
    /**
     * This is an ordinary function that returns the same cached provider as the aliases above.
     */
    fun getSecurePrefs(): Provider<SecurePrefs> = prefs
    /**
     * Unlike the aliases, this returns the SecurePrefs itself. It is created on the first call and
     * reused after that.
     */
    fun prefs(): SecurePrefs = prefs.get()

    /**
     * Both of these are cached, so callers get the same stores that the repositories above were
     * built with.
     */
    val marketplaceSharedPreferencesProvider: Provider<MarketplaceSharedPreferences> get() = marketplacePrefs
    /**
     * This is the same SessionStorage held by authApi, selratraApi and the organization presenter.
     */
    val sessionStorageProvider: Provider<SessionStorage> get() = session

    // MenuStorage, one instance for the app
    @get:JvmName("menuStorageProvider")
    val menuStorageProvider: Provider<MenuStorage> get() = menuStorage
    /**
     * This function has the JVM name that the property getter above would have had, which is why
     * that getter is renamed.
     */
    fun getMenuStorageProvider(): Provider<MenuStorage> = menuStorage

    // Interactors, new on every get()
    val menuInteractorProvider: Provider<MenuInteractor> get() = menuInteractor
    /**
     * All three names return the same uncached provider, so each get builds a new
     * MenuLoadInteractor.
     */
    val menuLoadInteractorProvider: Provider<MenuLoadInteractor> get() = menuLoadInteractor
    val techSupportInteractorProvider: Provider<MenuLoadInteractor> get() = menuLoadInteractor
    val houseRepositoryProvider: Provider<MenuLoadInteractor> get() = menuLoadInteractor
    /**
     * Both names return one uncached provider, so every get builds a new AuthorizationInteractor.
     */
    val authorizationInteractorProvider: Provider<AuthorizationInteractor> get() = authorizationInteractorBinding
    val authorizationInteractor: Provider<AuthorizationInteractor> get() = authorizationInteractorBinding
    val formInteractorProvider: Provider<FormInteractor> get() = formInteractor
    val applicationInteractorProvider: Provider<ApplicationInteractor> get() = applicationInteractor
    /**
     * Both names return the one cached instance, and badgePresenter below uses it as well, so
     * every holder sees the same state.
     */
    val appealsInteractorProvider: Provider<AppealsInteractor> get() = appealsInteractorBinding
    val appealsInteractor: Provider<AppealsInteractor> get() = appealsInteractorBinding
    val fileInteractorProvider: Provider<FileInteractor> get() = fileInteractor
    val fileDownloadInteractorProvider: Provider<FileDownloadInteractor> get() = fileDownloadInteractor
    val votesRepositoryProvider: Provider<FileDownloadInteractor> get() = fileDownloadInteractor
    /**
     * All three names return the one cached SubscriptionInteractor.
     */
    val subscriptionInteractorProvider: Provider<SubscriptionInteractor> get() = subscriptionInteractorBinding
    val subscriptionInteractor: Provider<SubscriptionInteractor> get() = subscriptionInteractorBinding
    val interactor: Provider<SubscriptionInteractor> get() = subscriptionInteractorBinding
    /**
     * All three names return one uncached provider, so each get builds a new
     * ServiceSelectionInteractor.
     */
    val serviceSelectionInteractor: Provider<ServiceSelectionInteractor> get() = serviceSelectionInteractorBinding
    val marketplaceInteractorProvider: Provider<ServiceSelectionInteractor> get() = serviceSelectionInteractorBinding
    val serviceInteractorProvider: Provider<ServiceSelectionInteractor> get() = serviceSelectionInteractorBinding
    val promoInteractorProvider: Provider<PromoInteractor> get() = promoInteractor
    val notificationInteractorProvider: Provider<NotificationInteractor> get() = notificationInteractor
    /**
     * This provider is cached, unlike most of its neighbours.
     */
    val requestsInteractorProvider: Provider<RequestsInteractor> get() = requestsInteractor
    val legalInteractorProvider: Provider<LegalInteractor> get() = legalInteractor
    /**
     * All three names return one uncached provider over apiProvider.
     */
    val documentInteractorProvider: Provider<DocumentInteractor> get() = documentInteractor
    val videoCameraInteractorProvider: Provider<DocumentInteractor> get() = documentInteractor
    val cameraInteractorProvider: Provider<DocumentInteractor> get() = documentInteractor
    val settingsInteractorProvider: Provider<SettingsInteractor> get() = settingsInteractor
    val profileInteractor: Provider<ProfileInteractor> get() = profileInteractorBinding
    val catalogInteractorProvider: Provider<CatalogInteractor> get() = catalogInteractor
    val paymentHistoryInteractorProvider: Provider<PaymentHistoryInteractor> get() = paymentHistoryInteractor
    val supportInteractorProvider: Provider<SupportInteractor> get() = supportInteractor
    val realEstateInteractorProvider: Provider<RealEstateInteractor> get() = realEstateInteractor
    val receiptsInteractorProvider: Provider<ReceiptsInteractor> get() = receiptsInteractor
    val docsInteractorProvider: Provider<DocsInteractor> get() = docsInteractor

    // Payment mapper of the receipt screens, new on every get()
    val apiConfigProvider: Provider<ApiConfig> get() = paymentMapper

    // Payment history row mapper, new on every get()
    private val userMapper: Provider<UserMapperViewModel> = Provider { UserMapperViewModel() }
    /**
     * Both names return one Provider, and each of its gets creates a new UserMapperViewModel.
     */
    val userMapperProvider: Provider<UserMapperViewModel> get() = userMapper
    val userMapperViewModelProvider: Provider<UserMapperViewModel> get() = userMapper

    // Support presenter of every screen, new on every call
    fun supportPresenter(): InformationPresenter = InformationPresenter(menuLoadInteractor.get())
    /**
     * Every alias down to presenterProvider ends in supportPresenter(). So each call, or each read
     * of a property, builds a new InformationPresenter over its own new MenuLoadInteractor.
     */
    fun provideSupportPresenter(): InformationPresenter = supportPresenter()
    fun getSupportPresenter(): InformationPresenter = supportPresenter()
    fun createSupportPresenter(): InformationPresenter = supportPresenter()
    fun getSubscriptionPresenter(): InformationPresenter = supportPresenter()
    fun automaticPresenter(): InformationPresenter = supportPresenter()
    fun errorHandler(): InformationPresenter = supportPresenter()
    fun screenDependencies(): InformationPresenter = supportPresenter()
    fun settings(): InformationPresenter = supportPresenter()
    fun themeManager(): InformationPresenter = supportPresenter()
    /**
     * This is a property, but its getter runs supportPresenter() on every read, so two reads give
     * two different presenters.
     */
    val pinCodeSettingsSupportPresenter: InformationPresenter get() = supportPresenter()
    /**
     * Each read creates a new Provider object as well, and each get on that provider builds
     * another presenter.
     */
    val presenterProvider: Provider<InformationPresenter> get() = Provider { supportPresenter() }

    // Push presenter, new on every call
    fun pushPresenter(): PushPresenter = pushPresenterProvider.get()
    /**
     * All of these aliases go through pushPresenterProvider, which keeps nothing.
     */
    fun providePushPresenter(): PushPresenter = pushPresenter()
    fun getPushPresenter(): PushPresenter = pushPresenter()
    fun createPushPresenter(): PushPresenter = pushPresenter()

    // Organization and account switching of the tab containers, new on every call
    fun organizationPresenter(): AccountsViewModel = AccountsViewModel(menuInteractor.get(), session.get())
    /**
     * Each of these builds a new AccountsViewModel over a new MenuInteractor and the shared
     * SessionStorage.
     */
    fun provideOrganizationPresenter(): AccountsViewModel = organizationPresenter()
    fun getOrganizationPresenter(): AccountsViewModel = organizationPresenter()
    fun createOrganizationPresenter(): AccountsViewModel = organizationPresenter()
    /**
     * Despite its name, this returns the same kind of object as organizationPresenter().
     */
    fun transactionPresenter(): AccountsViewModel = organizationPresenter()

    /**
     * This builds a new MenuInteractor on each call but uses the shared SecurePrefs.
     * PushHandlingActivity's provider calls it as well.
     */
    fun accountsPresenter(): AccountsPresenter = AccountsPresenter(menuInteractor.get(), prefs.get())

    /**
     * The promo and notification interactors are new on each call, but the appeals interactor and
     * profileApi are the cached instances, so the badges read the same appeals state as the appeal
     * screens.
     */
    fun badgePresenter(): BadgesPresenter =
        BadgesPresenter(promoInteractor.get(), notificationInteractor.get(), appealsInteractorBinding.get(), profileApi.get())

    /** A new ReceiptsPresenter on every call (the receipt details screen). */
    fun presenter(): ReceiptsPresenter =
        ReceiptsPresenter(receiptsInteractor.get(), supportInteractor.get(), receiptsMapper.get(), paymentMapper.get())

    /**
     * LocationInteractor is factory 13, built over rateAppRepository, and it is new on each call.
     */
    fun rateAppPresenter(): RateAppPresenter = RateAppPresenter(prefs.get(), locationInteractor.get())

    /**
     * MainActivity's own @Inject fields plus the three fields of ErrorHandlingActivity that its
     * onCreate attaches; MainActivity calls this before super.onCreate.
     */
    fun inject(activity: MainActivity) {
        // Every injection gets the one cached SecurePrefs and MenuStorage, while each of the
        // presenters in the lines below is built new for this activity.
        activity.sharedPreferencesManager = prefs.get()
        activity.pushPresenter = pushPresenter()
        activity.supportPresenter = supportPresenter()
        activity.menuStorage = menuStorage.get()
        activity.rateAppPresenter = rateAppPresenter()
        // The badge presenter's promo and notification interactors are created here, at injection
        // time.
        activity.badgePresenter = badgePresenter()
    }

    /**
     * The service is handed the uncached push provider, so the injector builds the service's
     * presenter when it calls get.
     */
    fun inject(service: AppFirebaseMessagingService) {
        // This is a PushPresenter separate from the one given to MainActivity.
        AppFirebaseMessagingService_MembersInjector.create(pushPresenterProvider).injectMembers(service)
    }

    /**
     * The same three ErrorHandlingActivity fields as MainActivity, then the presenters of the
     * screens a push can open; PushHandlingActivity calls this before super.onCreate. Presenters
     * are new on every call.
     */
    fun inject(activity: PushHandlingActivity) {
        // The arguments are positional and must keep the order of the injector's create
        // parameters. prefs appears twice, once in the first position and once in the ninth. Each
        // lambda runs only when the injector calls get on it, and builds a new presenter each
        // time.
        PushHandlingActivity_MembersInjector.create(
            prefs,
            pushPresenterProvider,
            Provider { supportPresenter() },
            Provider { accountsPresenter() },
            Provider { RequestsPresenter(requestsInteractor.get(), prefs.get()) },
            Provider {
                // This is the same construction as presenter(), so the receipts and support
                // interactors and both mappers are new for each presenter.
                ReceiptsPresenter(receiptsInteractor.get(), supportInteractor.get(), receiptsMapper.get(), paymentMapper.get())
            },
            Provider { NotificationPresenter(notificationInteractor.get()) },
            Provider { NewsDetailsPresenter(promoInteractor.get(), prefs.get()) },
            prefs,
            menuStorage,
        ).injectMembers(activity)
    }

    /**
     * single casts the factory without a check and wraps it in DoubleCheck. DoubleCheck calls the
     * factory's get once, under a lock, and then returns that first result on every later get.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)

    /**
     * each only casts the factory, so every get reaches the factory, and a type mismatch shows up
     * only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> each(factory: Provider<*>): Provider<T> = factory as Provider<T>
}
