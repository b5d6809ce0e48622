/*
 * Runs one of many small UI actions through a single function object. The constructor stores a
 * target, an integer kind and an argument, and invoke() chooses a branch by kind, casts target and
 * argument to the types that branch expects, and runs it. Branches hide error views and rerun
 * retry actions, download documents or open cached copies, route through setLeftButton or
 * setRightButton, report calendar selections, submit pass, request and vote forms, and restore
 * saved camera state. Nothing runs until invoke(), and each call repeats the whole branch on the
 * same objects.
 */
package callbacks

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.datastore.preferences.protobuf.g1_2
import androidx.fragment.app.Fragment
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.form_v2.Button
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList
import app.selratra.ru.selratra.domain.models.suggest.Suggest
import app.selratra.ru.selratra.fcm.PushActionTask
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity
import videocamera2.VideoCameraDetailsFragment
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View
import app.appeal.create.AppealArgs
import app.appeal.create.AppealScreen
import appeal.form.AppealSubmitCallback as AppealDetailsErrorCallback
import appeal.form.AppealDetailsFragment
import cybenex.MessageFilePresentationModel
import app.selratra.base.BaseSupportFragment
import app.selratra.base.ErrorHandlingActivity
import app.selratra.base.BaseMainFragment.Companion.setLeftButton
import app.selratra.base.BaseMainFragment.Companion.setRightButton
import calendar.CalendarDialogFragment
import calendar.HtmlArgs
import calendar.Review
import calendar.CalendarMode as SelectionMode
import calendar.CalendarDialogFragment.Companion.toUtilDate
import com.google.android.gms.internal.measurement.z3
import com.google.gson.Gson
import app.meters.consumption.ConsumptionFragment
import meters2.MetersFragment as MetersFragment2
import app.ui.list2.MultiplexedCallback
import app.ui.list2.ViewActionRunnable
import errors.GlobalErrorHandler
import helpers.isFragmentAlive
import app.ui.helpers.setVisibilityGoneAnimated
import app.ui.helpers.setupWindowInsets
import norronex.NorroNexFragment
import app.dispatch.InformationPresenter
import paymentinfo.PaymentInsurance as InsuranceItem
import marketplace.MainCategoriesFragment
import app.model.presentation.AppealDataPresentationModel
import meters.MetersFragment
import app.ui.helpers.isNetworkConnected
import quadator.model.DetailsPaidReceiptViewModel
import quadator.PaidReceiptDetailsArgs
import presentation.quadator.details.PaidReceiptDetailsFragment
import pass.callbacks.PassFormCallback as Callback
import pass.callbacks.PassCreateAction
import pass.callbacks.PassCreatePresenter
import pass.callbacks.PassPersonCreatingFragment
import pass.callbacks.PassVisitFormAction
import pass.PassInputHandler
import pass.PassTransportCreatingFragment
import pass.PassCreatingHandler as TransportPassCallback
import app.payments.presenter.InsuranceActionLabels
import app.payments.presenter.PaymentFragment
import arguments.PaymentsHistoryFragment
import pdf.FileArgs
import app.request.feedback.DetailsRequestFragment
import presentation.model.ControlPresentationModel
import presentation.model.PaidAccrualsButtonPresentationModel
import requestedit.RequestCreateEditFragment
import requestedit.ActionSupplier as RequestFormAction
import requestedit.RequestFormPresenter
import requests.RequestPresentationModel as RequestModel
import vote.result.TypedPayload as RoutingAction
import ru.selratra.sdk.uikit.view.AppNotificationView
import ru.selratra.sdk.uikit.view.GlobalErrorView
import splash.StartupTask
import secure.SupportInfoTypeToken as SupportInformationToken
import secure.PreferencesHolder as SupportPreferences
import support.SupportInformation
import settings.requestable.SwitchCallback
import themes.DarkTheme
import views.ViewUtils as AppUtils
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.ui.helpers.toggleErrorView
import form.VoteFormFragment
import app.jalvanix.VoteContract
import app.jalvanix.JalvaNixFragment
import app.jalvanix.VoteLoadHandler
import app.model.File as File2
import pass.ui.Link2
import java.io.File
import java.util.Date

/**
 * Because target and argument are typed Any?, one class can serve every branch, so each branch's
 * casts are its preconditions: a wrong pairing throws ClassCastException only when invoke() runs,
 * not at construction. Any kind outside 0..27 falls through to the vote-form branch at the end.
 * The three values are read-only, so invoking the same instance twice repeats the same action.
 */
class ActionCallback(val target: Any?, val kind: Int, val argument: Any?) : () -> Unit {
    /**
     * There is no return value; every result is a side effect on the cast objects or on callbacks
     * they own.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val list = target as ReceiptList
                val fragment = argument as ReceiptsFragment
                // When there is no payment form, loadPayments receives null; the branch does not
                // return early.
                val data = list.info.getActionPaymentsPayForm()?.data
                (fragment.getPresenter() as ReceiptsPresenter).loadPayments(data)
            }
            1 -> {
                val errorView = target as GlobalErrorView
                val fragment = argument as ReceiptsFragment
                // Kinds 1, 3, 15, 16, 17 and 27 share one pattern: hide a GlobalErrorView first,
                // then rerun the owning screen's retry action.
                errorView.setVisibilityGoneAnimated(false, false)
                fragment.getDefaultAction().invoke()
            }
            2 -> {
                val fragment = target as AppealDetailsFragment
                val file = argument as MessageFilePresentationModel
                val presenter = fragment.presenter
                val context = fragment.requireContext()
                // documentName reduces the title to a bare file name, and the documents directory
                // is searched by exact name, so a document with the same title is reused instead
                // of fetched again. If getExternalFilesDir or listFiles returns null, the chain
                // yields null and the download path runs.
                val name = documentName(file.title)
                var requestedFile: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.listFiles()?.firstOrNull { it.name == name }
                if (requestedFile == null) {
                    // The File object only names the destination and creates nothing. If
                    // getExternalFilesDir returns null, the File(parent, child) constructor treats
                    // the name as a relative path.
                    requestedFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
                    // The presenter's state is set to code 6 before the download is subscribed.
                    presenter.updateState(6)
                    val interactor = presenter.appealsUseCase
                    val url = file.url
                    // The repository download is wrapped twice by the interactor.
                    // MultiplexedCallback with code 18 is given the destination file, and the
                    // error callback is built with code 7.
                    presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.appealsRepository.downloadFile(url))),
                                            MultiplexedCallback(presenter, 18, requestedFile),
                                            AppealDetailsErrorCallback(presenter, 7))
                } else {
                    (presenter.view as AppealDetailsFragment?)?.openFile(requestedFile)
                }
            }
            3 -> {
                val view = target as GlobalErrorView
                val fragment = argument as MainCategoriesFragment
                view.toggleErrorView(false, false)
                fragment.retryHandler.invoke()
            }
            4 -> {
                val fragment = target as PaidReceiptDetailsFragment
                val info = argument as DetailsPaidReceiptViewModel
                // When offerFile is null, z3.O receives an empty string and the name is null, so
                // routing still happens.
                val pdfArgs = FileArgs(z3.O(info.offerFile?.url ?: ""), info.offerFile?.name, null, 12)
                fragment.setLeftButton(RoutingAction(1, pdfArgs))
            }
            5 -> {
                val fragment = target as CalendarDialogFragment
                @Suppress("UNCHECKED_CAST")
                val result = argument as (Date?, Date?) -> Unit
                // In SINGLE mode, the month from monthChangeCallback is reported as the start and
                // null as the end. Nothing is reported when that month is unknown.
                if (fragment.settings.mode == SelectionMode.SINGLE) {
                    val month = fragment.monthChangeCallback?.date?.toUtilDate()
                    month?.also {
                        result.invoke(it, null)
                    }
                }
                val selection = fragment.selection
                if (fragment.settings.mode == SelectionMode.RANGE) {
                    // In RANGE mode, begin and end are converted separately, so either one can
                    // reach the callback as null, for example when only a start day has been
                    // picked.
                    result.invoke(selection.begin?.date?.toUtilDate(),
                                  selection.end?.date?.toUtilDate())
                }
                // The dialog is dismissed in every mode. In modes other than SINGLE and RANGE, the
                // callback is never called.
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as CalendarDialogFragment
                @Suppress("UNCHECKED_CAST")
                val result = argument as () -> Unit
                if (fragment.settings.mode == SelectionMode.SINGLE) {
                    val month = fragment.monthChangeCallback?.date?.toUtilDate()
                    // The no-argument callback runs only in SINGLE mode, when no month is known.
                    // Otherwise the branch only dismisses the dialog.
                    if (month == null) {
                        result.invoke()
                    }
                }
                val selection = fragment.selection
                if (fragment.settings.mode == SelectionMode.RANGE) {
                    selection.begin?.date?.toUtilDate()
                    selection.end?.date?.toUtilDate()
                }
                fragment.dismiss()
            }
            7 -> {
                val form = target as PassPersonVisitInfoV2View
                val formListener = argument as PassPersonCreatingFragment
                form.setupWindowInsets()
                val newAction = PassCreateAction(formListener, 1)
                // The three checks are independent ifs, not an else-if chain. When isWithoutFio is
                // true, only the third check fires. Otherwise, at most one of the new or select
                // checks can match the single selected value.
                if (form.personVariantsView.selecting?.value == Suggest.Person.new && !form.isWithoutFio()) {
                    newAction.invoke(form.personInput)
                }
                val selectAction = PassCreateAction(formListener, 2)
                if (form.personVariantsView.selecting?.value == Suggest.Person.select && !form.isWithoutFio()) {
                    selectAction.invoke(form.personInput)
                }
                val noKnownPerson = PassVisitFormAction(formListener, 1)
                if (form.isWithoutFio()) {
                    // The path without a known person sends the visit date and the comment field's
                    // value instead of personInput.
                    noKnownPerson.invoke(form.getDate(), form.commentKeyInputColumnView.value)
                }
            }
            8 -> {
                val presenter = target as PassCreatePresenter
                val code = argument as String
                // View state 1 is set before the form is requested. The two Callback instances
                // differ only by code, 2 and 3, and are passed after the stream.
                presenter.setViewState(1)
                val interactor = presenter.passUseCase
                presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.getCreateForm(code))),
                                        Callback(presenter, 2),
                                        Callback(presenter, 3))
            }
            9 -> {
                val presenter = target as RequestFormPresenter
                val draftID = argument as Long?
                presenter.setStatus(4)
                // A null draftID selects the created message, and any non-null id selects the
                // edited one. The string is resolved through BaseApp's context rather than the
                // fragment's.
                val message = if (draftID == null) R.string.request_created else R.string.request_edited
                val name = BaseApp.appContext().getString(message)
                // The branch does nothing more when the presenter has no view.
                val fragment = presenter.view as RequestCreateEditFragment?
                if (fragment != null) {
                    val parcelable = fragment.arguments?.getParcelable<RequestModel>("REQUEST")
                    // The notification is shown only when the REQUEST argument is missing or has
                    // no id, and the fragment is alive. Any other case leads to onBackPressed.
                    // This condition does not depend on draftID, which only chooses the message
                    // text.
                    if (parcelable?.id == null && fragment.isFragmentAlive()) {
                        // The icon color comes from the start theme: DarkTheme picks the dark
                        // color, and any other theme picks the default. RequestFormAction codes 2
                        // and 3 are passed as the last two arguments.
                        g1_2.k(fragment.binding.appNotificationView,
                               R.drawable.ic_notification_creating_request,
                               name,
                               "request_created",
                               if (fragment.resolveStartTheme() is DarkTheme) R.color.appNotificationColorIconDark else R.color.appNotificationColorIcon,
                               fragment.rateAppPresenter,
                               RequestFormAction(fragment, 2),
                               RequestFormAction(fragment, 3))
                    } else {
                        // When the fragment has no activity, nothing is popped.
                        fragment.activity?.onBackPressed()
                    }
                }
            }
            10 -> {
                val fragment = target as MetersFragment
                val subFragment = argument as Fragment
                // The send-values button is hidden for every sub-fragment, even one matched by no
                // case below. The torch is turned on only for MetersFragment2, turned off for
                // NorroNexFragment and ConsumptionFragment, and left alone otherwise.
                fragment.sendValuesButton.visibility = View.GONE
                when (subFragment) {
                    is MetersFragment2 -> {
                        (fragment.activity as? MainActivity)?.setTorchVisible(true)
                        val metersFragment = subFragment
                        // With a connection, the internet-error view is hidden and the saved state
                        // is applied again. A null state leaves the screen unchanged.
                        if (BaseApp.appContext().isNetworkConnected()) {
                            metersFragment.errorInternetConnectionView?.setVisibilityGoneAnimated(false, false)
                            metersFragment.state?.also { state ->
                                metersFragment.showState(state)
                                // State 4 also redraws the meters from the presenter's cached
                                // presentation model, when one exists.
                                if (state == 4) {
                                    val presenter = metersFragment.presenter
                                    presenter.presentationModel?.also { presentationModel ->
                                        (presenter.view as MetersFragment2?)?.showMeters(presentationModel)
                                    }
                                }
                            }
                        } else {
                            metersFragment.showErrorInternetConnection()
                        }
                    }
                    is NorroNexFragment -> {
                        (fragment.activity as? MainActivity)?.setTorchVisible(false)
                    }
                    is ConsumptionFragment -> {
                        (fragment.activity as? MainActivity)?.setTorchVisible(false)
                    }
                }
            }
            11 -> {
                val form = target as PassTransportVisitInfoV2View
                val variantsView = form.transportVariantsView
                val formListener = argument as PassTransportCreatingFragment
                form.setupWindowInsets()
                val newAction = PassInputHandler(formListener, 4)
                // The new-transport path runs when the form has no new transport or the user chose
                // new, but never when no transport is selected.
                if (!form.hasNewTransport() || variantsView.selecting?.value == Suggest.Transport.new) {
                    if (!form.isNoTransportSelected()) {
                        newAction.invoke(form.getPersonInput())
                    }
                }
                // This check is not exclusive with the one above. Without a new transport and with
                // select chosen, both the new-transport action and this request run.
                if (variantsView.selecting?.value == Suggest.Transport.select && !form.isNoTransportSelected()) {
                    formListener.setActionButtonVisible(false)
                    // The date must be set, because the !! assertion throws if getDate() returns
                    // null.
                    val date = formListener.binding.passTransportInfoView.getDate()!!
                    // A search query that does not parse as a Long gives a null transport account
                    // id instead of an error.
                    val transportAccountId = formListener.presenter.searchQuery?.toLongOrNull()
                    val presenter = formListener.presenter
                    // Message 1 is shown before the create request is subscribed.
                    // TransportPassCallback codes 0 and 3 are passed after the stream.
                    presenter.showMessage(1)
                    val interactor = presenter.passUseCase
                    // The Transport arguments are positional: the date, the flags true and false,
                    // and the account id, with every later slot null.
                    val transport = PassApiModel.PassCreateRequestV2.Transport(date, true, false, transportAccountId, null, null, null, null, null)
                    val askedPassCreate = PassApiModel.PassCreateRequestV2(null, transport)
                    presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.createV2(askedPassCreate))),
                                            TransportPassCallback(presenter, 0),
                                            TransportPassCallback(presenter, 3))
                }
                // When no transport is selected, both earlier paths are skipped, so only this
                // request is sent.
                if (form.isNoTransportSelected()) {
                    formListener.setActionButtonVisible(false)
                    val visitInfo = formListener.binding.passTransportInfoView
                    val date = visitInfo.getDate()!!
                    val comment = visitInfo.getNote()
                    val presenter = formListener.presenter
                    presenter.showMessage(1)
                    val interactor = presenter.passUseCase
                    // Unlike the select request, the first flag is false, the second is null,
                    // there is no account id, and the note goes in the last slot.
                    val transport = PassApiModel.PassCreateRequestV2.Transport(date, false, null, null, null, null, null, null, comment)
                    val askedPassCreate = PassApiModel.PassCreateRequestV2(null, transport)
                    presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.catalogRepository.createV2(askedPassCreate))),
                                            TransportPassCallback(presenter, 0),
                                            TransportPassCallback(presenter, 3))
                }
            }
            12 -> {
                val errorView = target as GlobalErrorView
                val activity = argument as SplashScreenActivity
                errorView.toggleErrorView(false, false)
                // StartupTask code 1 runs only through withInternet on the splash activity.
                activity.withInternet { StartupTask(activity, 1).invoke() }
            }
            13 -> {
                val activity = target as SplashScreenActivity
                val metrics = argument as StartupTask
                // The startup step is retried 2000 ms later, on the logo view's queue.
                activity.binding.logoView.postDelayed(ViewActionRunnable(10, metrics), 2000L)
            }
            14 -> {
                val bundle = target as Bundle
                val extras = argument as VideoCameraDetailsFragment
                // Restores the fragment from a saved Bundle. A missing boolean key reads as false.
                extras.requiresUpdateOnResume = bundle.getBoolean("IS_REQUIRE_UPDATE_ON_RESUME")
                extras.resumePlayerRtsp = bundle.getBoolean("IS_REQUIRE_RESUME_PLAYER_RTSP")
                // STATE_DETAILS must be present and hold a CameraState. A missing key yields null,
                // and the cast to a non-null type throws.
                val state = bundle.getSerializable("STATE_DETAILS") as videocamera2.CameraState
                extras.state = state
                // Camera defaults are reloaded only when the saved state has a selection. The
                // presenter's info is set from it before loadCameraDefaults runs with its title
                // and the values 0 and 10.
                state.selection?.also {
                    extras.presenter.info = it.camera
                    videocamera2.VideoCameraPresenter.loadCameraDefaults(extras.presenter, it.title, 0, 10)
                }
            }
            15 -> {
                val view = target as GlobalErrorView
                val handler = argument as ErrorHandlingActivity
                view.setVisibilityGoneAnimated(false, false)
                // The activity's stored repeat action runs after the view starts hiding.
                handler.onClickRepeatAfterInternetConnectionError.invoke()
            }
            16 -> {
                val view = target as GlobalErrorView
                val fragment = argument as BaseSupportFragment
                view.setVisibilityGoneAnimated(false, false)
                fragment.getDefaultAction().invoke()
            }
            17 -> {
                val errorView = target as GlobalErrorView
                val fragment = argument as PaymentFragment
                errorView.setVisibilityGoneAnimated(false, false)
                // The fragment's offerListHostCallback serves as its retry action.
                fragment.offerListHostCallback.invoke()
            }
            18 -> {
                val fragment = target as PaymentFragment
                val link = argument as Link2
                val name = link.name
                // Unlike kind 4, this branch passes the link's name as both name arguments of
                // FileArgs, with code 4.
                val linkUrl = z3.O(link.link)
                fragment.setLeftButton(RoutingAction(1, FileArgs(linkUrl, name, name, 4)))
            }
            19 -> {
                val fragment = target as PaymentFragment
                val item = argument as InsuranceItem
                val theme = fragment.appTheme
                // Only a true result picks the close label. An unchecked switch, a missing switch
                // or a missing card view all give the add label.
                val actionLabel = if (fragment.insuranceCardView?.turnOnSwitch?.isChecked == true) InsuranceActionLabels.closeActionLabel
                else InsuranceActionLabels.addActionLabel
                val args = HtmlArgs(item.description, item.title, actionLabel, theme)
                // The HTML screen arguments and theme go into a PushActionTask with code 10, which
                // runs only through runWithInternet.
                fragment.runWithInternet(PushActionTask(fragment, args, theme, 10) as () -> Unit)
            }
            20 -> {
                val view = target as AppNotificationView
                @Suppress("UNCHECKED_CAST")
                val action = argument as () -> Unit
                // The notification is dismissed before the action runs, so the action already sees
                // it dismissed.
                view.dismiss()
                action.invoke()
            }
            21 -> {
                // The target is only cast, which works as a type check. The branch's work reads
                // cached support information through SupportPreferences.
                target as InformationPresenter
                val handler = argument as GlobalErrorHandler
                var result: SupportInformation? = null
                try {
                    // A missing key reads as an empty string, which leaves result null without
                    // calling Gson.
                    val json = SupportPreferences.preferences.getString("key_support_information", "")
                    if (!json.isNullOrEmpty()) {
                        // Gson parses with the type from SupportInformationToken. Any exception is
                        // caught below, so unreadable data is treated like no data.
                        result = Gson().fromJson(json, SupportInformationToken().type)
                    }
                } catch (e: Exception) {
                    // stored data that cannot be read is ignored
                }
                // Both error views get the same instance only when parsing produced one. Otherwise
                // their current supportInfo stays unchanged.
                if (result != null) {
                    handler.globalErrorView.supportInfo = result
                    handler.localErrorView.supportInfo = result
                }
            }
            22 -> {
                val fragment = target as DetailsRequestFragment
                val item = argument as PaidAccrualsButtonPresentationModel
                // Routes to paid receipt details using the item's id and number together with the
                // fragment's organization and account arguments.
                fragment.setRightButton(PaidReceiptDetailsArgs(item.id, item.number, fragment.orgIdArg, fragment.accountIdArg))
            }
            23 -> {
                val fragment = target as DetailsRequestFragment
                val item = argument as ControlPresentationModel
                // A null comment is shown as empty text. The rating is converted to Float for the
                // dialog, and the confirm text is the save string.
                fragment.showRatingDialog(item.rating.toFloat(), item.comment ?: "", fragment.getString(R.string.save))
            }
            24 -> {
                val fragment = target as DetailsRequestFragment
                val review = argument as Review
                // The review is passed straight to the presenter, with the rating converted by
                // toInt.
                fragment.presenter.sendFeedback(review.rating.toInt(), review.text)
            }
            25 -> {
                val fragment = target as JalvaNixFragment
                val file = argument as File2
                val presenter = fragment.presenter
                val requestedFileLink = file.url
                val context = BaseApp.appContext()
                // This uses the same cache-or-download flow as kind 2, but it reads the documents
                // directory through BaseApp's context, not the fragment's.
                val requestedFileName = documentName(file.title)
                var requestedFile: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.listFiles()?.
                firstOrNull { it.name == requestedFileName }
                if (requestedFile == null) {
                    requestedFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), requestedFileName)
                    // Notice 1 is shown before the download, and z3.O is applied to the URL before
                    // the use case receives it.
                    presenter.showNotice(1)
                    presenter.safeSubscribe(presenter.voteUseCase.downloadFile(z3.O(requestedFileLink)),
                                            SwitchCallback(presenter, 12, kotlin.jvm.internal.Ref.ObjectRef<File>().also { it.element = requestedFile }),
                                            VoteLoadHandler(presenter, 2))
                } else {
                    (presenter.view as JalvaNixFragment?)?.openFile(requestedFile, requestedFileName)
                }
            }
            26 -> {
                val fragment = target as MetersFragment2
                val item = argument as AppealDataPresentationModel
                // Routes to the appeal screen with the item as its appeal data.
                fragment.setRightButton(AppealScreen(AppealArgs(appealData = item)))
            }
            27 -> {
                val fragment = target as PaymentsHistoryFragment
                val errorView = argument as GlobalErrorView
                // Both the container and the error view are hidden before getToolbarState()
                // returns a function that is invoked at once.
                fragment.containerGlobalErrorVG.visibility = View.GONE
                errorView.setVisibilityGoneAnimated(false, false)
                fragment.getToolbarState().invoke()
            }
            else -> {
                // Every kind outside 0..27 reaches this branch, so an unexpected kind fails at
                // these casts unless its objects happen to match.
                val fragment = target as VoteFormFragment
                val button = argument as Button
                // The system bars are configured with false before the answers are submitted.
                AppUtils.configureSystemBars(fragment, false)
                val id = fragment.arg.voteView.voteItem.id
                // The vote item id comes from the fragment's arguments, and the URL comes from the
                // pressed button's action.
                fragment.presenter.submitVoteAnswers(id, button.action.url)
            }
        }
    }

    /**
     * File(title).name keeps only the last path segment, so "docs/Act.pdf" becomes "Act.pdf". A
     * null or empty title, or one whose last segment is "." or "..", is replaced by the current
     * time in milliseconds as a decimal string. Kinds 2 and 25 both use this name to look up and
     * create the cached file.
     */
    private fun documentName(title: String?): String {
        val name = title?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") System.currentTimeMillis().toString() else name
    }
}
