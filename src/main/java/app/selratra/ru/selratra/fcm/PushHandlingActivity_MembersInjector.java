/*
 * Dagger members injector for PushHandlingActivity that holds ten providers and writes one freshly
 * obtained value from each into the activity's fields. create is the only way to build it, and its
 * argument order decides which provider feeds which field. injectMembers sets three fields
 * directly and the other seven through the static injectX helpers, which also let one field be set
 * on its own. Every injectMembers call asks all ten providers again, so repeating it replaces
 * every field.
 */
package app.selratra.ru.selratra.fcm;

import app.accounts.AccountsPresenter;
import app.selratra.ru.selratra.data.local.MenuStorage;
import news.details.NewsDetailsPresenter;
import notificationdetails.NotificationPresenter;
import app.secure.SecurePrefs;
import receiptdetails.ReceiptsPresenter;
import app.requests.RequestsPresenter;
import app.dispatch.InformationPresenter;

public final class PushHandlingActivity_MembersInjector implements dagger.MembersInjector {
    /**
     * Feeds sharedPreferencesManager; it is separate from prefsProvider even though both fields
     * receive SecurePrefs, so whether they hold one object depends on the bindings behind the two
     * providers.
     */
    private final javax.inject.Provider sharedPreferencesManagerProvider;
    private final javax.inject.Provider pushPresenterProvider;
    /**
     * Its value is cast to InformationPresenter and stored in supportPresenter.
     */
    private final javax.inject.Provider supportPresenterProvider;
    private final javax.inject.Provider accountsPresenterProvider;
    /**
     * Cast to RequestsPresenter and stored through injectRequestsPresenter.
     */
    private final javax.inject.Provider requestsPresenterProvider;
    private final javax.inject.Provider receiptsPresenterProvider;
    /**
     * Cast to NotificationPresenter before it is stored.
     */
    private final javax.inject.Provider notificationsDetailsPresenterProvider;
    private final javax.inject.Provider newsDetailsPresenterProvider;
    private final javax.inject.Provider prefsProvider;
    /**
     * Yields the MenuStorage, which injectMembers sets last.
     */
    private final javax.inject.Provider menuStorageProvider;

    /**
     * All parameters are raw Provider, so swapping two arguments still compiles and only fails as
     * a ClassCastException when injectMembers casts the values.
     */
    private PushHandlingActivity_MembersInjector(javax.inject.Provider sharedPreferencesManagerProvider, javax.inject.Provider pushPresenterProvider,
            javax.inject.Provider supportPresenterProvider, javax.inject.Provider accountsPresenterProvider, javax.inject.Provider requestsPresenterProvider,
            javax.inject.Provider receiptsPresenterProvider, javax.inject.Provider notificationsDetailsPresenterProvider,
            javax.inject.Provider newsDetailsPresenterProvider, javax.inject.Provider prefsProvider, javax.inject.Provider menuStorageProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.pushPresenterProvider = pushPresenterProvider;
        this.supportPresenterProvider = supportPresenterProvider;
        this.accountsPresenterProvider = accountsPresenterProvider;
        this.requestsPresenterProvider = requestsPresenterProvider;
        this.receiptsPresenterProvider = receiptsPresenterProvider;
        this.notificationsDetailsPresenterProvider = notificationsDetailsPresenterProvider;
        this.newsDetailsPresenterProvider = newsDetailsPresenterProvider;
        this.prefsProvider = prefsProvider;
        this.menuStorageProvider = menuStorageProvider;
    }

    /**
     * Arguments map one for one onto the constructor's; this is the public entry point because the
     * constructor is private.
     */
    public static dagger.MembersInjector create(javax.inject.Provider sharedPreferencesManagerProvider, javax.inject.Provider pushPresenterProvider,
            javax.inject.Provider supportPresenterProvider, javax.inject.Provider accountsPresenterProvider, javax.inject.Provider requestsPresenterProvider,
            javax.inject.Provider receiptsPresenterProvider, javax.inject.Provider notificationsDetailsPresenterProvider,
            javax.inject.Provider newsDetailsPresenterProvider, javax.inject.Provider prefsProvider, javax.inject.Provider menuStorageProvider) {
        return new PushHandlingActivity_MembersInjector(sharedPreferencesManagerProvider, pushPresenterProvider,
                supportPresenterProvider, accountsPresenterProvider, requestsPresenterProvider,
                receiptsPresenterProvider, notificationsDetailsPresenterProvider, newsDetailsPresenterProvider,
                prefsProvider, menuStorageProvider);
    }

    /**
     * Plain field write, used by injectMembers and also callable alone to replace a single
     * dependency.
     */
    public static void injectAccountsPresenter(PushHandlingActivity activity, AccountsPresenter accountsPresenter) {
        activity.accountsPresenter = accountsPresenter;
    }

    public static void injectMenuStorage(PushHandlingActivity activity, MenuStorage menuStorage) {
        activity.menuStorage = menuStorage;
    }

    public static void injectNewsDetailsPresenter(PushHandlingActivity activity,
            NewsDetailsPresenter newsDetailsPresenter) {
        activity.newsDetailsPresenter = newsDetailsPresenter;
    }

    public static void injectNotificationsDetailsPresenter(PushHandlingActivity activity,
            NotificationPresenter notificationsDetailsPresenter) {
        activity.notificationsDetailsPresenter = notificationsDetailsPresenter;
    }

    public static void injectPrefs(PushHandlingActivity activity, SecurePrefs prefs) {
        activity.prefs = prefs;
    }

    public static void injectReceiptsPresenter(PushHandlingActivity activity, ReceiptsPresenter receiptsPresenter) {
        activity.receiptsPresenter = receiptsPresenter;
    }

    public static void injectRequestsPresenter(PushHandlingActivity activity, RequestsPresenter requestsPresenter) {
        activity.requestsPresenter = requestsPresenter;
    }

    /**
     * Casts first, so any object that is not a PushHandlingActivity throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((PushHandlingActivity) instance);
    }

    public void injectMembers(PushHandlingActivity activity) {
        // These three fields have no static helper here and are assigned in place.
        activity.sharedPreferencesManager = (SecurePrefs) sharedPreferencesManagerProvider.get();
        activity.pushPresenter = (PushPresenter) pushPresenterProvider.get();
        activity.supportPresenter = (InformationPresenter) supportPresenterProvider.get();
        // From here on each value goes through its static helper, so a change to one of those
        // helpers also changes this path.
        injectAccountsPresenter(activity, (AccountsPresenter) accountsPresenterProvider.get());
        injectRequestsPresenter(activity, (RequestsPresenter) requestsPresenterProvider.get());
        injectReceiptsPresenter(activity, (ReceiptsPresenter) receiptsPresenterProvider.get());
        injectNotificationsDetailsPresenter(activity,
                (NotificationPresenter) notificationsDetailsPresenterProvider.get());
        injectNewsDetailsPresenter(activity, (NewsDetailsPresenter) newsDetailsPresenterProvider.get());
        // prefs gets its own get() call, distinct from the one that filled
        // sharedPreferencesManager at the top of this method.
        injectPrefs(activity, (SecurePrefs) prefsProvider.get());
        injectMenuStorage(activity, (MenuStorage) menuStorageProvider.get());
    }
}
