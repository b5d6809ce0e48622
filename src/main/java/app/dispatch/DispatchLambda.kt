package app.dispatch

import actions.DefaultAction
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.e0_2
import androidx.fragment.app.t_2
import androidx.fragment.app.y_2
import apartment.ApartmentCallback
import apartment.ApartmentFragment
import app.account.delete.PasswordAction
import app.accounts.AccountsBottomSheetDialogFragment
import app.accounts.AccountsFragment
import app.accounts.ThemeArg
import app.selratra.parcel.FragmentActionDispatcher
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.PushActivityFlagsSupplier
import app.selratra.ru.selratra.fcm.PushActivitySupplier
import app.selratra.ru.selratra.fcm.PushHandlingActivity
import app.selratra.ru.selratra.fcm.PushPresenter
import app.selratra.ru.selratra.fcm.PushValueSupplier
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep3View
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView
import app.request.feedback.DetailsRequestFragment
import app.request.feedback.RequestDetailsPresenter
import app.requests.RequestsPresenter
import app.screens.ChangePasswordAction
import app.screens.ChangePasswordFragment
import app.screens.ChangePasswordPresenter
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.ActionDescription
import app.ui.list2.ListState
import app.ui.util.ViewUtils
import auth.biometric.AuthCallback
import auth.biometric.AuthModeArgs
import auth.biometric.PinCodeFragment
import auth.biometric.PinCodeSettingFragment
import authenticators.AuthenticatorFlags
import biometric.BiometricPromptFragment
import biometric.FaceIrisFeatures
import biometric.FingerprintFeature
import biometric.KeySpecs
import biometric.PromptViewModel
import biometric.ShowPromptRunnable
import bundles.BundleFactory
import calendar.DetailsWebViewFragment
import calendar.HtmlArgs
import calendar.InputDialogFragment
import calendar.KeyValueDialogFragment
import calendar.ListDialogArgs
import calendar.MessageDialogArgs
import calendar.RateDialogFragment
import calendar.RatingDialogArgs
import contextcompat.MainExecutorCompat
import crypto.CipherHolder
import documents.DocumentsTabsFragment
import documents.PinState
import executors.HandlerExecutor
import pass.screen.ActionHandler
import norronex.NorroNexFragment
import modules.ResourceModule as ContextModule
import observers.ViewModelResetObserver
import pass.ui.MultiTypeAdapter
import pass.ui.SuggestTextColorTask
import pincode.PinCodeProtectionFragment
import prompt.PromptTexts
import providers.SharedProvider
import ru.selratra.sdk.uikit.view.AppNotificationView
import strings.StringBuilderUtils
import themes.DarkTheme
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * Runs the action selected by [kind] against [target].
 */
class DispatchLambda(val kind: Int, val target: Any) : () -> Any? {

    /**
     * This constructor always selects kind 8, so target must be a t_2; the ListState is not kept.
     */
    constructor(target: t_2, state: ListState) : this(8, target)

    /**
     * Each kind casts target to one fixed type, so a kind paired with the wrong target throws
     * ClassCastException; any kind above 28 falls to the pinpad.PinCodeFragment branch.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> {
            (target as FileView2).view?.hideErrors()
            Unit
        }
        1 -> (target as ContainerTabsFragment).let { fragment ->
            val fragmentManager = fragment.s()
            val themeArg = ThemeArg(fragment.theme)
            val accountsFragmentListener = FragmentActionDispatcher(fragment, 2)
            val sheet = AccountsBottomSheetDialogFragment(accountsFragmentListener)
            // The sheet reads its theme from "arg_value" and is shown under the tag
            // "AccountsBottomSheetFragment".
            sheet.b0(BundleFactory.bundleOf(Pair("arg_value", themeArg)))
            sheet.j0(fragmentManager, "AccountsBottomSheetFragment")
            Unit
        }

        // Unlike the other action kinds, this one returns null rather than Unit.
        2 -> {
            (target as y_2).reportFullyDrawn()
            null
        }
        3 -> PushHandlingActivity.runReceiptAction(target as PushActivityFlagsSupplier)
        4 -> PushHandlingActivity.ignoreActionErrors(target as PushActivitySupplier)
        5 -> PushPresenter.invokeRemovalCallback(target as PushValueSupplier)

        6 -> (target as AccountsFragment).let { fragment ->
            fragment.listener?.showProgress()
            // Progress is always shown; e0(false, false) runs only once q_3 is 7 or more.
            if (fragment.q_3 >= 7) {
                fragment.e0(false, false)
            }
            Unit
        }

        7 -> {
            (target as RequestsPresenter).view?.let { view ->
                view as DetailsRequestFragment
                RequestDetailsPresenter.loadDetails(view.getPresenter(), view.getTopBarState().requestId)
            }
            Unit
        }

        // If y() throws any Exception, q() runs instead; an exception from q() is not caught.
        8 -> (target as t_2).let { view ->
            try {
                view.y()
            } catch (error: Exception) {
                view.q()
            }
            Unit
        }

        9 -> (target as ActionHandler).let { handler ->
            handler.invoke()
            Unit
        }

        10 -> {
            (target as RealEstateCreatingStep3View).onClickDocumentTypeListener.invoke()
            Unit
        }
        11 -> {
            (target as SuggestListView).onPaging.invoke()
            Unit
        }

        12 -> (target as SuggestTextColorTask).let { task ->
            task.a()
            Unit
        }

        13 -> (target as MultiTypeAdapter).let { adapter ->
            adapter.ViewHolder.invoke()
            Unit
        }

        // A null v or a missing "arg_value" makes this non-null cast throw, unlike kind 27, which
        // returns null.
        14 -> (target as DetailsWebViewFragment).let { fragment ->
            fragment.v?.getSerializable("arg_value") as HtmlArgs
        }
        15 -> (target as InputDialogFragment).let { fragment ->
            fragment.v?.getSerializable("arg_value") as MessageDialogArgs
        }
        16 -> (target as KeyValueDialogFragment).let { fragment ->
            fragment.v?.getSerializable("arg_value") as ListDialogArgs
        }
        17 -> (target as RateDialogFragment).let { fragment ->
            fragment.v?.getSerializable("arg_value") as RatingDialogArgs
        }

        // The progress state is set even when the view is gone; the inputs and notification are
        // touched only while a fragment is attached.
        18 -> {
            (target as ChangePasswordPresenter).let { presenter ->
                presenter.setProgressState(2)

                val baseApp = BaseApp.instance
                val message = StringBuilderUtils.getString(R.string.change_password_success, "getString(...)")
                val fragment = presenter.view as ChangePasswordFragment?
                if (fragment != null) {
                    // Every input is emptied after a successful change.
                    fragment.inputColumns.forEach { inputColumn ->
                        inputColumn.input.setText("")
                    }
                    // The root is hidden with an animation first, then bound with the success text
                    // and icon.
                    setVisibilityGoneAnimatedDefault(fragment.binding.root as AppNotificationView, true, false, 6)
                    val notificationView = fragment.binding.root as AppNotificationView
                    // The icon tint follows the start theme: dark icon for DarkTheme, the default
                    // otherwise.
                    val iconColorRes = when (fragment.resolveStartTheme()) {
                        is DarkTheme -> R.color.appNotificationColorIconDark
                        else -> R.color.appNotificationColorIcon
                    }
                    val actionDescription = ActionDescription(
                        R.drawable.ic_notification_change_password,
                        message,
                        null, null, null, iconColorRes, 92
                    )
                    notificationView.bindNotification(
                        actionDescription,
                        DefaultAction(25),
                        ChangePasswordAction(fragment, 2)
                    )
                }
                Unit
            }
        }

        19 -> {
            (target as NorroNexFragment).presenter.invoke()
            Unit
        }
        20 -> {
            (target as PinCodeFragment).W().onBackPressed()
            Unit
        }
        21 -> {
            (target as PinCodeSettingFragment).W().onBackPressed()
            Unit
        }
        22 -> (target as ApartmentFragment).presenter.let { presenter ->
            presenter.setLoadingState(1)
            val interactor = presenter.interactor
            presenter.safeSubscribe(
                interactor.finishRequest(interactor.prepareRequest(interactor.api.getApartmentInformation())),
                ApartmentCallback(presenter, 0),
                ApartmentCallback(presenter, 1)
            )
            Unit
        }
        23 -> {
            (target as PasswordAction).invoke()
            Unit
        }

        // Kinds 24 and 25 return a fresh iterator on each call.
        24 -> (target as Array<Any?>).iterator()
        25 -> (target as Iterable<Any?>).iterator()
        // The cast returns target itself, not a copy.
        26 -> target as List<Any?>

        // Returns null when v is null or "arg_value" is absent.
        27 -> (target as DocumentsTabsFragment).v?.getParcelable<PinState>("arg_value")
        28 -> (target as PinCodeProtectionFragment).let { fragment ->
            val fingerprintPresenter = fragment.fingerprintPresenter
            val context = fragment.Y()
            val sdkInt = Build.VERSION.SDK_INT
            // API 28 and up get the main executor from the context; older levels wrap the
            // context's main looper in a Handler.
            val executor: Executor = if (sdkInt >= 28) {
                MainExecutorCompat.getMainExecutor(context)
            } else {
                HandlerExecutor(Handler(context.mainLooper), 0)
            }
            // The presenter, the view model and the callback all share this one executor.
            fingerprintPresenter.executor = executor
            val callback = AuthCallback(fingerprintPresenter)
            val biometricPrompt = e0_2()
            val fragmentManager = fragment.p()
            val viewModelProvider = SharedProvider(
                fragment.viewModelStore,
                fragment.defaultViewModelProviderFactory,
                fragment.defaultViewModelCreationExtras
            )
            val viewModelClass = PromptViewModel::class
            // qualifiedName is null for local and anonymous classes, which cannot serve as a
            // lookup key.
            val className = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key matches ViewModelProvider's default key, so any other lookup of
            // PromptViewModel by class in this store gets the same instance.
            val viewModel = viewModelProvider.getViewModel(
                viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
            ) as PromptViewModel
            fragment.d0.a(ViewModelResetObserver(viewModel))
            biometricPrompt.r = fragmentManager
            viewModel.clientExecutor = executor
            viewModel.clientCallback = callback
            fingerprintPresenter.biometricPrompt = biometricPrompt

            val baseApp = BaseApp.instance
            val appName = StringBuilderUtils.getString(R.string.app_name, "getString(...)")
            val title = ViewUtils.getAppInstance().getString(R.string.fingerprint_title, appName)
            ViewUtils.getAppInstance().getString(R.string.fingerprint_retry)
            val cancel = ViewUtils.getAppInstance().getString(R.string.fingerprint_cancel)
            // The title must be non-empty; the negative text is required unless flags 15 allow
            // device credential, and must be empty when they do.
            if (TextUtils.isEmpty(title)) {
                throw IllegalArgumentException("Title must be set and non-empty.")
            }
            val credentialAllowed = AuthenticatorFlags.allowsDeviceCredential(15)
            if (TextUtils.isEmpty(cancel) && !credentialAllowed) {
                throw IllegalArgumentException("Negative text must be set and non-empty.")
            }
            if (!TextUtils.isEmpty(cancel) && credentialAllowed) {
                throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
            }
            val promptTexts = PromptTexts(title, cancel)

            val clientPrompt = fingerprintPresenter.biometricPrompt
            val clientFragmentManager = clientPrompt.r
            // Without a fragment manager, or when M() reports true, only an error is logged and no
            // prompt is shown; the branch still returns Unit.
            if (clientFragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            } else if (clientFragmentManager.M()) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            } else {
                // An existing prompt fragment under this tag is reused, so repeated calls never
                // add a second one.
                var promptFragment = clientPrompt.r.B("androidx.biometric.BiometricFragment") as BiometricPromptFragment?
                if (promptFragment == null) {
                    promptFragment = BiometricPromptFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("host_activity", false)
                    promptFragment.b0(bundle)
                    val transaction = androidx.fragment.app.a_2(clientPrompt.r)
                    // The new fragment has "host_activity" false and is committed before the
                    // manager runs pending work, so it is in place before its view model is read.
                    transaction.e(0, promptFragment, "androidx.biometric.BiometricFragment", 1)
                    transaction.d(true)
                    val manager = clientPrompt.r
                    manager.x(true)
                    manager.C()
                }
                val promptViewModel = promptFragment.viewModel
                promptViewModel.promptInfo = promptTexts
                if (sdkInt < 30) {
                    // Fake crypto object for API levels below 30
                    var cryptoObject: CipherHolder?
                    try {
                        // Any GeneralSecurityException or IOException from here on leaves
                        // cryptoObject null, and the prompt still starts without it.
                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        val specBuilder = KeySpecs.newBuilder("androidxBiometric", 3)
                        KeySpecs.useCbcBlockMode(specBuilder)
                        KeySpecs.usePkcs7Padding(specBuilder)
                        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                        KeySpecs.initGenerator(keyGenerator, KeySpecs.build(specBuilder))
                        keyGenerator.generateKey()
                        val key = keyStore.getKey("androidxBiometric", null) as SecretKey?
                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                        // Mode 1 is Cipher.ENCRYPT_MODE.
                        cipher.init(1, key)
                        cryptoObject = CipherHolder(cipher)
                    } catch (e: GeneralSecurityException) {
                        Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
                        cryptoObject = null
                    } catch (e: IOException) {
                        Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
                        cryptoObject = null
                    }
                    promptViewModel.cryptoObject = cryptoObject
                } else {
                    // From API 30 no crypto object is attached.
                    promptViewModel.cryptoObject = null
                }
                // The override is cleared in the else branch so a reused fragment keeps no earlier
                // override.
                if (promptFragment.managesCredentialButton()) {
                    promptFragment.viewModel.negativeTextOverride =
                        promptFragment.u(R.string.confirm_device_credential_password)
                } else {
                    promptFragment.viewModel.negativeTextOverride = null
                }
                val fragmentContext = promptFragment.q()
                // Falls back to device credential confirmation when no biometric can be used
                val fallBackToCredential = (sdkInt == 29 &&
                    !promptFragment.v.getBoolean("has_fingerprint", promptFragment.q().let { fingerprintContext ->
                        fingerprintContext != null && fingerprintContext.packageManager != null &&
                            FingerprintFeature.isPresent(fingerprintContext.packageManager)
                    }) &&
                    !promptFragment.v.getBoolean("has_face", promptFragment.q().let { faceContext ->
                        sdkInt >= 29 && faceContext != null && faceContext.packageManager != null &&
                            FaceIrisFeatures.hasFace(faceContext.packageManager)
                    }) &&
                    !promptFragment.v.getBoolean("has_iris", promptFragment.q().let { irisContext ->
                        sdkInt >= 29 && irisContext != null && irisContext.packageManager != null &&
                            FaceIrisFeatures.hasIris(irisContext.packageManager)
                    })) ||
                    (promptFragment.managesCredentialButton() &&
                        SharedProvider(ContextModule(fragmentContext, 7)).canAuthenticate() != 0)
                // On API 29 the bundle flags override the package feature checks, so a false
                // "has_fingerprint", "has_face" or "has_iris" counts as absent even on hardware
                // that has it.
                if (fallBackToCredential) {
                    // awaitingResult is set before the credential screen opens, so the result that
                    // comes back is expected.
                    promptFragment.viewModel.awaitingResult = true
                    promptFragment.launchCredentialConfirmation()
                } else if (promptFragment.viewModel.delayingPrompt) {
                    // A delayed prompt is shown 600 ms later through the fragment's handler rather
                    // than at once.
                    promptFragment.handler.postDelayed(ShowPromptRunnable(promptFragment), 600L)
                } else {
                    promptFragment.showPrompt()
                }
            }
            Unit
        }

        else -> (target as pinpad.PinCodeFragment)
            .v?.getParcelable<AuthModeArgs>("arg") as AuthModeArgs
    }
}
