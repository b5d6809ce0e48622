package app.selratra.ru.selratra.presentation.ui.activities.login

import android.os.Bundle

import app.documents.ui.ResultCallback
import app.login.LoginFlavorAction
import app.login.LoginLinkAction
import app.login.LoginPresenter
import app.login.LoginView
import app.selratra.base.ErrorHandlingActivity
import app.selratra.ru.selratra.domain.models.withWhiteLabels
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.helpers.changeVisibility
import loginbinding.FragmentBinding

import ru.selratra.sdk.uikit.view.LocalErrorView
import ru.selratra.sdk.uikit.view.LoginCredentialsView

/**
 * The login screen: e-mail login and password, the links to password recovery, registration and
 * the provider's site. Sign-in runs in LoginPresenter; on success the screen opens MainActivity.
 */
class LoginActivity : ErrorHandlingActivity(), LoginView {

    lateinit var presenter: LoginPresenter
    lateinit var binding: FragmentBinding
    lateinit var loginCredentialsView: LoginCredentialsView

    override val localErrorView: LocalErrorView?
        get() = binding.localErrorView

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate, which attaches the two presenters.
        val applicationComponent = (application as BaseApp).appComponent()
        sharedPreferencesManager = applicationComponent.securePrefsProvider.get()
        pushPresenter = applicationComponent.providePushPresenter()
        supportPresenter = applicationComponent.provideSupportPresenter()
        presenter = LoginPresenter(
            applicationComponent.authorizationInteractorProvider.get(),
            applicationComponent.menuInteractorProvider.get()
        )

        super.onCreate(savedInstanceState)

        setTheme(getAppThemeCurrent())

        binding = FragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginCredentialsView = binding.loginCredentialsView
        // Sign-in goes through withInternet, then validates the fields and calls the server.
        loginCredentialsView.onClickLogin = { login, password -> LambdaDispatcher(16, this).invoke(login, password) }
        loginCredentialsView.onClickPasswordRecovery = { LoginLinkAction(this, 0).invoke() }
        loginCredentialsView.onClickRegistration = { LoginLinkAction(this, 1).invoke() }
        loginCredentialsView.onClickPlatformLogo = { LoginLinkAction(this, 2).invoke() }

        // White-label builds show their own logo over the form.
        withWhiteLabels { LoginFlavorAction(this, 0).invoke(it) }
        withWhiteLabels { LoginFlavorAction(this, 1).invoke(it) }

        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * The progress bar is shown while signing in; white-label builds hide their logo meanwhile.
     */
    fun showProgress(show: Boolean) {
        binding.progressBar.changeVisibility(show)
        withWhiteLabels { ResultCallback(this, show, 6).invoke(it) }
    }

    fun setLoading(loading: Boolean) {
        showProgress(loading)
    }

    /**
     * Field 1 is the login, any other field the password.
     */
    fun showInputError(field: Int, message: String) {
        if (field == 1) {
            loginCredentialsView.setErrorForLogin(message)
        } else {
            loginCredentialsView.setErrorForPassword(message)
        }
    }

    companion object {
        const val staticInit = 0
    }
}
