/*
 * Defines a function object that runs one of many unrelated screen actions, picked by the integer
 * kind given at construction and applied to the target object. invoke() casts target to the type
 * its branch expects, then either runs a side effect and returns Unit or null, or returns a value
 * such as fragment arguments, an iterator or the target itself. The object keeps no state beyond
 * kind and target, so each call repeats its branch's work. A target whose type does not match its
 * kind's cast makes invoke() throw ClassCastException.
 */
package app.dispatch

import actions.DefaultAction
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricPrompt as e0_2
import androidx.fragment.app.Fragment as t_2
import androidx.fragment.app.FragmentActivity as y_2
import apartment.ActionHandler as ApartmentCallback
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
import app.ui.list2.DefaultValueProvider as ListState
import app.ui.util.ViewUtils
import auth.biometric.AuthCallback
import auth.biometric.AuthModeArgs
import auth.biometric.PinCodeFragment
import auth.biometric.PinCodeSettingFragment
import androidx.core.os.bundleOf
import calendar.DetailsWebViewFragment
import calendar.HtmlArgs
import calendar.InputDialogFragment
import calendar.KeyValueDialogFragment
import calendar.ListDialogArgs
import calendar.MessageDialogArgs
import calendar.RateDialogFragment
import calendar.RatingDialogArgs
import androidx.core.content.ContextCompat as MainExecutorCompat
import documents.DocumentsTabsFragment
import errors.ErrorViewsHost
import documents.PinState
import androidx.core.os.ExecutorCompat
import pass.screen.ActionHandler
import norronex.NorroNexFragment
import pass.ui.MultiTypeAdapter
import pass.ui.SuggestTextColorTask
import pincode.PinCodeProtectionFragment
import androidx.biometric.BiometricPrompt.PromptInfo as PromptTexts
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
     * Fixes kind to 8, so invoke() takes the Fragment branch.
     */
    constructor(target: t_2, state: ListState) : this(8, target)

    /**
     * The when is the return value. Any kind not matched above, not just 29, falls to the last
     * branch, which reads AuthModeArgs from a PinCodeFragment.
     */
    override fun invoke(): Any? = when(kind) {
        // The view is cast to a nullable type, so a null view skips closeRating(), but a non-null
        // view of another type throws.
        0 -> {
            ((target as RateAppPresenter).view as ErrorViewsHost?)?.closeRating()
            Unit
        }
        1 -> (target as ContainerTabsFragment).let { fragment ->
            val fragmentManager = fragment.parentFragmentManager
            val themeArg = ThemeArg(fragment.theme)
            // Each value the sheet reports is forwarded to this dispatcher, which is built for the
            // same fragment with selector 2.
            val accountsFragmentListener = FragmentActionDispatcher(fragment, 2)
            val sheet = AccountsBottomSheetDialogFragment { accountsFragmentListener.invoke(it) }
            // "arg_value" is the same key that kinds 14 to 17 and 27 read back from fragment
            // arguments.
            sheet.arguments = bundleOf(Pair("arg_value", themeArg))
            sheet.show(fragmentManager, "AccountsBottomSheetFragment")
            Unit
        }

        // This branch yields null rather than Unit, so callers cannot tell its result from a
        // missing value.
        2 -> {
            (target as y_2).reportFullyDrawn()
            null
        }
        // Kinds 3 to 5 return whatever the static helper returns, unchanged.
        3 -> PushHandlingActivity.runReceiptAction(target as PushActivityFlagsSupplier)
        4 -> PushHandlingActivity.ignoreActionErrors(target as PushActivitySupplier)
        5 -> PushPresenter.invokeRemovalCallback(target as PushValueSupplier)

        6 -> (target as AccountsFragment).let { fragment ->
            fragment.showProgress()
            // Progress is always shown; the dialog is dismissed only once it is resumed.
            if (fragment.isResumed) {
                fragment.dismiss()
            }
            Unit
        }

        7 -> {
            (target as RequestsPresenter).view?.let { view ->
                view as DetailsRequestFragment
                // Runs only when the presenter has a view, which must be a DetailsRequestFragment;
                // the request id comes from that view's top bar state.
                RequestDetailsPresenter.loadDetails(view.presenter, view.topBarState.id)
            }
            Unit
        }

        8 -> (target as t_2).let { view ->
            try {
                view.isAdded
            } catch (error: Exception) {
                view.context
            }
            Unit
        }

        9 -> (target as ActionHandler).let { handler ->
            handler.invoke()
            Unit
        }

        10 -> {
            (target as RealEstateCreatingStep3View).onClickDocumentType.invoke()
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

        // owner is cast unchecked to a no-argument function; its result is discarded.
        13 -> (target as MultiTypeAdapter).let { adapter ->
            (adapter.owner as () -> Any?).invoke()
            Unit
        }

        // Kinds 14 to 17 return the dialog's stored args. A null bundle or a missing entry makes
        // the cast to a non-null type throw, so these fragments must have been created with
        // "arg_value" set.
        14 -> (target as DetailsWebViewFragment).let { fragment ->
            fragment.arguments?.getSerializable("arg_value") as HtmlArgs
        }
        15 -> (target as InputDialogFragment).let { fragment ->
            fragment.arguments?.getSerializable("arg_value") as MessageDialogArgs
        }
        16 -> (target as KeyValueDialogFragment).let { fragment ->
            fragment.arguments?.getSerializable("arg_value") as ListDialogArgs
        }
        17 -> (target as RateDialogFragment).let { fragment ->
            fragment.arguments?.getSerializable("arg_value") as RatingDialogArgs
        }

        // The progress state is set before the view is checked, so it changes even when no view is
        // attached.
        18 -> {
            (target as ChangePasswordPresenter).let { presenter ->
                presenter.setProgressState(2)

                val baseApp = BaseApp.instance
                val message = StringBuilderUtils.getString(R.string.change_password_success, "getString(...)")
                val fragment = presenter.view as ChangePasswordFragment?
                if (fragment != null) {
                    // Every input field is emptied, so the old and new passwords are not left on
                    // screen.
                    fragment.inputColumns.forEach { inputColumn ->
                        inputColumn.input.setText("")
                    }
                    // The notification is hidden first, then its content is rebound below.
                    setVisibilityGoneAnimatedDefault(fragment.binding.appNotificationView, true, false, 6)
                    val notificationView = fragment.binding.appNotificationView
                    // A DarkTheme start theme picks the dark icon color; any other theme picks the
                    // default one.
                    val iconColorRes = when (fragment.resolveStartTheme()) {
                        is DarkTheme -> R.color.appNotificationColorIconDark
                        else -> R.color.appNotificationColorIcon
                    }
                    val actionDescription = ActionDescription(
                        R.drawable.ic_notification_change_password,
                        message,
                        null, null, null, iconColorRes, 92
                    )
                    // The click lambda builds a new ChangePasswordAction for this fragment, with
                    // selector 2, on every click.
                    notificationView.bindNotification(
                        actionDescription,
                        DefaultAction(25),
                        { ChangePasswordAction(fragment, 2).invoke() }
                    )
                }
                Unit
            }
        }

        19 -> {
            (target as NorroNexFragment).presenter.loadHistory()
            Unit
        }
        20 -> {
            (target as PinCodeFragment).requireActivity().onBackPressed()
            Unit
        }
        21 -> {
            (target as PinCodeSettingFragment).requireActivity().onBackPressed()
            Unit
        }
        // The loading state is set before subscribing, so it is already in place when either
        // callback runs.
        22 -> (target as ApartmentFragment).presenter.let { presenter ->
            presenter.setLoadingState(1)
            val interactor = presenter.loadInteractor
            // The apartment information source is wrapped twice by the interactor. The two
            // callbacks come from the same presenter and differ only in selector 0 and 1.
            presenter.safeSubscribe(
                interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.apartmentInformation)),
                ApartmentCallback(presenter, 0),
                ApartmentCallback(presenter, 1)
            )
            Unit
        }
        23 -> {
            (target as PasswordAction).invoke()
            Unit
        }

        // Kinds 24 to 26 adapt the target for iteration. Kind 24 iterates an array, kind 25 any
        // Iterable, and kind 26 returns the target itself as a List with an unchecked element
        // type.
        24 -> (target as Array<Any?>).iterator()
        25 -> (target as Iterable<Any?>).iterator()
        26 -> target as List<Any?>

        // Unlike kinds 14 to 17, this yields null when the bundle or the PinState entry is
        // missing.
        27 -> (target as DocumentsTabsFragment).arguments?.getParcelable<PinState>("arg_value")
        28 -> (target as PinCodeProtectionFragment).let { fragment ->
            val fingerprintPresenter = fragment.fingerprintPresenter
            val context = fragment.requireContext()
            val sdkInt = Build.VERSION.SDK_INT
            // Example: on API 30 the context's main executor is used; on API 26 a Handler on the
            // main looper is wrapped instead. Either way, biometric callbacks run on the main
            // thread.
            val executor: Executor = if (sdkInt >= 28) {
                MainExecutorCompat.getMainExecutor(context)
            } else {
                ExecutorCompat.create(Handler(context.mainLooper))
            }
            // The presenter receives the same executor that is passed to the prompt below.
            fingerprintPresenter.executor = executor
            val callback = AuthCallback(fingerprintPresenter)
            // androidx.biometric's BiometricPrompt: it keeps the child fragment manager, and its
            // view model gets this executor and callback.
            val biometricPrompt = e0_2(fragment, executor, callback)
            // The presenter stores the prompt itself, so later calls from the presenter act on
            // this instance.
            fingerprintPresenter.fragmentManager = biometricPrompt

            val baseApp = BaseApp.instance
            val appName = StringBuilderUtils.getString(R.string.app_name, "getString(...)")
            // The app name is formatted into the fingerprint title string.
            val title = ViewUtils.getAppInstance().getString(R.string.fingerprint_title, appName)
            ViewUtils.getAppInstance().getString(R.string.fingerprint_retry)
            val cancel = ViewUtils.getAppInstance().getString(R.string.fingerprint_cancel)
            // Authenticators 15 are strong biometrics without device credential, so build() throws
            // on an empty title or an empty negative text.
            val promptTexts = PromptTexts.Builder()
                .setTitle(title)
                .setNegativeButtonText(cancel)
                .setAllowedAuthenticators(15)
                .build()
            // Logs and shows nothing without a fragment manager or after onSaveInstanceState(); an
            // existing prompt fragment is reused, and below API 30 a fake crypto object is used.
            biometricPrompt.authenticate(promptTexts)
            // invoke() returns as soon as authentication starts; the outcome arrives later through
            // AuthCallback on the executor chosen above.
            Unit
        }

        else -> (target as PinCodeFragment)
            .arguments?.getParcelable<AuthModeArgs>("arg") as AuthModeArgs
    }
}
