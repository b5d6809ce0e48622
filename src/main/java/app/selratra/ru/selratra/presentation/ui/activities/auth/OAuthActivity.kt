package app.selratra.ru.selratra.presentation.ui.activities.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.selratra.base.ErrorHandlingActivity
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.exception.SelratraException
import app.selratra.ru.selratra.domain.models.personal_accounts.PersonalAccount
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.ui.helpers.changeVisibility
import clicks.NotificationStatusAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * Sign-in through the provider's web page. The button opens the page in the browser
 * (NotificationStatusAction case 0); the browser comes back to sampleapp://android with the access
 * token in the URL fragment. The token then goes the way of a login: a session id for it, the
 * menu of the first personal account, MainActivity.
 */
class OAuthActivity : ErrorHandlingActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var signInButton: View
    private lateinit var progressBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate, which attaches the two presenters.
        val applicationComponent = (application as BaseApp).appComponent()
        sharedPreferencesManager = applicationComponent.securePrefsProvider.get()
        pushPresenter = applicationComponent.providePushPresenter()
        supportPresenter = applicationComponent.provideSupportPresenter()

        super.onCreate(savedInstanceState)

        setTheme(getAppThemeCurrent())

        setContentView(R.layout.activity_oauth)
        signInButton = findViewById(R.id.oauthSignInButton)
        progressBar = findViewById(R.id.progressBar)
        signInButton.setOnClickListener(NotificationStatusAction(0, this))

        handleRedirect(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleRedirect(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /** A fresh random state for the sign-in page, kept until its redirect comes back. */
    fun newSignInState(): String = UUID.randomUUID().toString().also {
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putString(STATE_KEY, it).apply()
    }

    /**
     * The fragment holds form-encoded pairs, e.g. access_token=...&token_type=bearer&state=...
     * Without a fragment (the screen opened by hand) nothing happens. A token is taken only with
     * the state of the page this screen opened, once.
     */
    private fun handleRedirect(intent: Intent?) {
        val fragment = intent?.data?.encodedFragment ?: return
        val redirect = Uri.parse("sampleapp://android?$fragment")
        val token = redirect.getQueryParameter("access_token")
        if (token.isNullOrEmpty()) {
            showError(getString(R.string.oauth_no_token))
            return
        }
        val preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE)
        val state = preferences.getString(STATE_KEY, null)
        preferences.edit().remove(STATE_KEY).apply()
        if (state == null || state != redirect.getQueryParameter("state")) {
            showError(getString(R.string.oauth_foreign_state))
            return
        }
        val applicationComponent = (application as BaseApp).appComponent()
        val authorizationInteractor = applicationComponent.authorizationInteractorProvider.get()
        val menuInteractor = applicationComponent.menuInteractorProvider.get()
        applicationComponent.sessionStorageProvider.get().setToken(token)

        showProgress(true)
        // remakeSessionId stores the session id of the token; the menu of the first account is
        // loaded as after a login with password.
        val signIn = authorizationInteractor.wrapObservable(authorizationInteractor.authorizationRepository2.remakeSessionId())
            .flatMap { menuInteractor.wrapObservable(menuInteractor.menuRepository.personalAccounts) }
            .flatMapCompletable { accounts ->
                val account = (accounts as List<*>).firstOrNull() as PersonalAccount?
                    ?: throw SelratraException(getString(R.string.accounts_empty))
                menuInteractor.mapError(menuInteractor.wrapSingle(menuInteractor.menuRepository.loadMenu(
                    account.id.toString(), account.organizationId.toString(), account.address)))
            }
        disposables.add(
            signIn.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startActivity(Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }, {
                    showProgress(false)
                    showError(it.message ?: getString(R.string.default_error))
                })
        )
    }

    private fun showProgress(show: Boolean) {
        progressBar.changeVisibility(show)
        signInButton.changeVisibility(!show)
    }

    /**
     * OK leaves for the login screen, which also clears the stored token.
     */
    private fun showError(message: String) {
        showMessage(null, message, "", null, null, { _, _ -> goToLoginScreen() }, false, null)
    }

    companion object {
        const val classInitMarker = 0
        private const val PREFERENCES = "oauth"
        private const val STATE_KEY = "state"
    }
}
