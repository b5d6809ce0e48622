/*
 * Implements a no-argument task that runs one of fourteen screen actions, picked by the type code,
 * with the three captured objects as that action's inputs. Branches 1, 12 and the default share
 * one pattern. They look in the app's external documents directory for a file with a wanted name
 * and, if it is found, open it through the presenter's view. Otherwise they create the target
 * File, store it in a holder object and subscribe the presenter to a download whose success
 * callback receives that holder. The other branches open a URI by intent, post a default action
 * after one second, reset section items, run an error-view action and close the view, search
 * receipts, fill appeal details, query notes, validate and send a login, show a web-view dialog,
 * compute a link color, or find an attachment. Only types 0 and 4 return another call's result,
 * and every other branch returns Unit.
 */
package app.selratra.ru.selratra.fcm;

import actions.DefaultAction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptList;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;

import appeal.form.AppealDetailsFragment;
import appcontext.AppContext;
import settings.requestable.SwitchCallback;
import kotlin.Pair;
import lang.Unit2;
import databinding.FragmentPdfDetailsBinding;
import app.dispatch.ActionFunction;
import app.dispatch.DispatchLambda;
import display.ViewController;
import app.ui.helpers.UiExtensionsKt;
import presentation.model.FilePresentationModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import r2.AuthorizationInteractor;
import r2.CatalogInteractor;
import r2.RequestsInteractor;
import r2.FirstViewHolderHelper;
import r2.SecondViewHolderHelper;
import r2.ThirdViewHolderHelper;
import r2.FourthViewHolderHelper;
import app.selratra.parcel.ViewClickListener;
import app.login.AccountsLoadAction;
import app.login.LoginPresenter;
import app.login.LoginView;
import tg.MappedObservable;
import pass.callbacks.PassCreatePresenter;
import app.payments.presenter.PaymentFragment;
import app.payments.presenter.OfferActionHandler;
import pdf.PdfDetailsFragment;
import callbacks.ReceiptsFragment;
import callbacks.ReceiptsFunction;
import app.request.feedback.DetailsRequestFragment;
import app.request.feedback.ErrorConsumer;
import app.request.feedback.RequestDetailsPresenter;
import rh.u_2;
import sections.SectionBinder;
import sections.SectionGroup;
import sections.SectionItem;
import settings.SettingsFunctionAdapter;
import strings.StringBuilderUtils;
import pass.ui.ReceiptSummary2;
import app.ui.list2.DefaultValueProvider;
import app.ui.list2.ItemCallback;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.SupportAction;
import profile.TaskRunner;
import text.StringUtils;
import themes.Theme;
import views.ViewUtils;
import app.selratra.util.AppUtils;
import form.FormCallbacks;
import form.VoteFormFragment;
import form.VoteFormPresenter;
import form.VoteFormView;
import vote.result.LambdaDispatcher;
import vote.result.VoteResultCallback;
import vote.result.VoteResultsFragment;
import vote.result.VoteResultsPresenter;
import calendar.DetailsWebViewFragment;
import calendar.HtmlArgs;

import com.google.android.gms.internal.measurement.z3;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.selratra.sdk.uikit.view.CommentInputView;
import ru.selratra.sdk.uikit.view.InfoActionView;
import ru.selratra.sdk.uikit.view.LocalErrorView;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;
import kotlin.jvm.internal.Intrinsics;

public final class PushActionTask implements Function0 {

    public final int type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * type comes last in the argument list. The runtime types of the captures must match the casts
     * in the chosen branch, or invoke throws ClassCastException.
     */
    public PushActionTask(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = Unit2.INSTANCE;
        // count serves only as the loop index of the default branch's directory scan.
        int count = 0;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                // The two Integer captures are passed through unchanged, and the result of
                // showReceiptDetails becomes the task's return value.
                return PushHandlingActivity.showReceiptDetails((PushHandlingActivity) first, (Integer) second, (Integer) third);
            case 1:
                {
                    VoteResultsFragment fragment = (VoteResultsFragment) first;
                    String url = (String) second;
                    String title = (String) third;
                    VoteResultsPresenter presenter = fragment.getPresenter();
                    Intrinsics.checkNotNullParameter(url, "url");
                    BaseApp appInstance = BaseApp.instance;
                    Context appCtx = AppContext.get();
                    // The wanted name is the current time in milliseconds, and the same string
                    // names the new file if the scan finds no match.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    u_2 fileRef = new u_2();
                    File extFilesDir = appCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    File file;
                    // Reuse an already downloaded file if there is one
                    search: {
                        // getExternalFilesDir can return null and listFiles can return null, and
                        // both cases fall through to file = null, so a download is started.
                        if (extFilesDir != null) {
                            File[] dirFiles = extFilesDir.listFiles();
                            if (dirFiles != null) {
                                int length = dirFiles.length;
                                for (int index = 0; index < length; index++) {
                                    file = dirFiles[index];
                                    if (Intrinsics.areEqual(file.getName(), fileName)) {
                                        break search;
                                    }
                                }
                            }
                        }
                        // Reached only when no name matched, because a match leaves the labelled
                        // block early and keeps the matching file.
                        file = null;
                    }
                    // The holder is handed to LambdaDispatcher below, so the download's success
                    // handler can reach the target file.
                    fileRef.q = file;
                    if (file == null) {
                        fileRef.q = new File(appCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
                        String encodedUrl = z3.O(url);
                        // Subscribes through the presenter, passing a success dispatcher that
                        // captures the presenter, the file holder and the title, and a
                        // VoteResultCallback for errors. On this path nothing is opened directly.
                        presenter.safeSubscribe(presenter.interactor.downloadFile(encodedUrl), new LambdaDispatcher(presenter, fileRef, title, 0), new VoteResultCallback(presenter, 0));
                    } else {
                        VoteResultsFragment view = (VoteResultsFragment) presenter.getView();
                        // If the view is detached (null), the existing file is not opened.
                        if (view != null) {
                            view.openFile((File) fileRef.q, title);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    PdfDetailsFragment pdfFragment = (PdfDetailsFragment) first;
                    Uri fileUri = (Uri) second;
                    String fileType = (String) third;
                    FragmentPdfDetailsBinding binding = pdfFragment.binding;
                    // binding is null before the fragment's view exists, and in that case this
                    // throws instead of continuing.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The info view is hidden before the viewer is launched, whether or not the
                    // launch succeeds.
                    ViewUtils.setVisible((InfoActionView) binding.infoView, false, false, 6);
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // new task, read access granted to the opened URI
                        intent.setFlags(268435457);
                        intent.setDataAndType(fileUri, fileType);
                        pdfFragment.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        Toast.makeText(pdfFragment.requireContext(), pdfFragment.getString(R.string.file_not_opened), 1).show();
                    } catch (Exception ignored) {
                        Toast.makeText(pdfFragment.requireContext(), pdfFragment.getString(R.string.file_not_opened), 1).show();
                    }
                    return unit;
                }
            case 3:
                {
                    Fragment fragment = (Fragment) first;
                    Activity activity = (Activity) second;
                    View target = (LocalErrorView) third;
                    // The fragment path takes priority over the activity path, and if both are
                    // null nothing is scheduled.
                    if (fragment != null) {
                        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(6);
                        View fragmentView = fragment.getView();
                        DispatchLambda dispatchLambda = new DispatchLambda(fragment, defaultValueProvider);
                        if (fragmentView != null) {
                            // 1 * 1000L is a one-second delay. If the fragment has no view yet,
                            // nothing is posted.
                            fragmentView.postDelayed(new ViewClickListener(10, dispatchLambda), 1 * 1000L);
                        }
                    } else if (activity != null) {
                        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(6);
                        // On the activity path the error view must be non-null, because the
                        // delayed action is posted on it.
                        Intrinsics.checkNotNullParameter(target, "target");
                        DefaultAction defaultAction = new DefaultAction(defaultValueProvider, activity);
                        target.postDelayed(new ViewClickListener(11, defaultAction), 1 * 1000L);
                    }
                    return unit;
                }
            case 4:
                {
                    SectionBinder binder = (SectionBinder) first;
                    SectionGroup group = (SectionGroup) second;
                    SectionItem item = (SectionItem) third;
                    ViewController controller = binder.controller;
                    // The binder's controller must already be set, or this throws.
                    Intrinsics.checkNotNull(controller);
                    List items = group.getItems();
                    // Replaces the controller's items under the item's info key with the group's
                    // current items and returns the controller's result.
                    return controller.setItems(item.info.key, items);
                }
            case 5:
                {
                    ActionFunction actionCallback = (ActionFunction) first;
                    SupportAction action = (SupportAction) second;
                    LocalErrorView errorView = (LocalErrorView) third;
                    long state = LocalErrorView.AnimateDuration;
                    // The action callback runs before the error view is closed.
                    actionCallback.invoke(action);
                    errorView.close();
                    return unit;
                }
            case 6:
                {
                    ReceiptsFragment receiptsFragment = (ReceiptsFragment) first;
                    // Searches the given receipt list for the summary's title and passes a
                    // ReceiptsFunction bound to the fragment as the callback.
                    ReceiptsFragment.findReceiptByTitle((ReceiptList) second, ((ReceiptSummary2) third).title, new ReceiptsFunction(receiptsFragment, 0));
                    return unit;
                }
            case 7:
                {
                    CommentInputView commentView = (CommentInputView) first;
                    AppealDetailsFragment appealFragment = (AppealDetailsFragment) second;
                    String comment = (String) third;
                    // The comment text and input view are not used directly here. They are
                    // captured in the dispatcher that is handed to fillDetails.
                    appealFragment.fillDetails(new LambdaDispatcher(appealFragment, comment, commentView, 8));
                    return unit;
                }
            case 8:
                {
                    PassCreatePresenter passCreatePresenter = (PassCreatePresenter) first;
                    String query = (String) second;
                    Function1 callback = (Function1) third;
                    Page page = passCreatePresenter.page;
                    // Pagination is switched off before the request, and the presenter's page
                    // supplies the limit and offset for the notes query.
                    page.setPaginationAvailable(false);
                    CatalogInteractor catalogInteractor = passCreatePresenter.passUseCase;
                    Integer limit = page.getLimit();
                    Integer offset = page.getOffset();
                    // Results go to a MultiplexedCallback that holds the presenter and the
                    // caller's callback, and errors go to ItemCallback(22).
                    passCreatePresenter.safeSubscribe(catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.getNotes(query, limit, offset))), new MultiplexedCallback(passCreatePresenter, 28, callback),
                            new ItemCallback(22));
                    return unit;
                }
            case 9:
                {
                    LoginActivity loginActivity = (LoginActivity) first;
                    String login = (String) second;
                    String password = (String) third;
                    LoginCredentialsView loginCredentialsView = loginActivity.loginCredentialsView;
                    // Both loginCredentialsView and presenter must be initialised before this task
                    // runs, or it throws.
                    if (loginCredentialsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginCredentialsView");
                        throw null;
                    }
                    UiExtensionsKt.setupWindowInsets(loginCredentialsView);
                    LoginPresenter loginPresenter = loginActivity.presenter;
                    if (loginPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(login, "login");
                    Intrinsics.checkNotNullParameter(password, "password");
                    LoginView loginView = (LoginView) loginPresenter.getView();
                    // Progress is shown before validation, so it also appears when validation
                    // fails locally.
                    if (loginView != null) {
                        ((LoginActivity) loginView).showProgress(true);
                    }
                    AuthorizationInteractor authorizationInteractor = loginPresenter.authorizationUseCase;
                    // Local validation of the entered credentials
                    ViewUtils validation;
                    // The checks run in this order: empty login, then a login without "@", then an
                    // empty password. For example, login "user" with password "" gives the
                    // not-an-email result, because the "@" check comes before the password check.
                    if (login.length() == 0) {
                        validation = SecondViewHolderHelper.INSTANCE;
                    } else if (!StringUtils.contains(login, "@", false)) {
                        validation = ThirdViewHolderHelper.INSTANCE;
                    } else if (password.length() == 0) {
                        validation = FourthViewHolderHelper.INSTANCE;
                    } else {
                        validation = FirstViewHolderHelper.INSTANCE;
                    }
                    io.reactivex.Single request;
                    // Each failed check becomes an immediate Single error carrying a localized
                    // message and code -1, so it reaches the same error handler as a failed
                    // sign-in.
                    if (validation instanceof SecondViewHolderHelper) {
                        BaseApp appInstance = BaseApp.instance;
                        String message = StringBuilderUtils.getString(R.string.error_empty_email, "getString(...)");
                        request = io.reactivex.Single.error(new SelratraException(message, -1));
                    } else if (validation instanceof FourthViewHolderHelper) {
                        BaseApp appInstance = BaseApp.instance;
                        String message = StringBuilderUtils.getString(R.string.error_empty_password, "getString(...)");
                        request = io.reactivex.Single.error(new SelratraException(message, -1));
                    } else if (validation instanceof ThirdViewHolderHelper) {
                        BaseApp appInstance = BaseApp.instance;
                        String message = StringBuilderUtils.getString(R.string.error_login_is_not_email, "getString(...)");
                        request = io.reactivex.Single.error(new SelratraException(message, -1));
                    } else {
                        // The four outcomes are checked exhaustively, and any other validation
                        // type throws.
                        if (!(validation instanceof FirstViewHolderHelper)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Only credentials that pass all checks reach the repository's signIn.
                        request = authorizationInteractor.wrapObservable(authorizationInteractor.authorizationRepository.signIn(login, password));
                    }
                    ItemCallback itemCallback = new ItemCallback(24);
                    SettingsFunctionAdapter settingsFunctionAdapter = new SettingsFunctionAdapter(19, itemCallback);
                    // The request is mapped through the adapter before subscription, and the two
                    // AccountsLoadAction instances (codes 0 and 1) are the presenter's two
                    // handlers.
                    loginPresenter.safeSubscribe(new MappedObservable(request, settingsFunctionAdapter, 1), new AccountsLoadAction(loginPresenter, 0), new AccountsLoadAction(loginPresenter, 1));
                    return unit;
                }
            case 10:
                {
                    PaymentFragment paymentFragment = (PaymentFragment) first;
                    HtmlArgs args = (HtmlArgs) second;
                    Theme theme = (Theme) third;
                    // The dialog goes into the payment fragment's parent fragment manager under
                    // the tag "DetailsByWebViewFragment".
                    FragmentManager fragmentManager = paymentFragment.getParentFragmentManager();
                    TaskRunner taskRunner = new TaskRunner(22, theme);
                    OfferActionHandler paymentActions = new OfferActionHandler(paymentFragment, 2);
                    DetailsWebViewFragment detailsWebViewFragment = new DetailsWebViewFragment(taskRunner, paymentActions);
                    // args travel in the fragment arguments under the key "arg_value", so they are
                    // kept when the dialog fragment is re-created.
                    detailsWebViewFragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", args)));
                    detailsWebViewFragment.show(fragmentManager, "DetailsByWebViewFragment");
                    return unit;
                }
            case 11:
                ((u_2) first).q = AppUtils.getLinkColor((Theme) second, (String) third);
                return unit;
            case 12:
                {
                    ArrayList fileModels = (ArrayList) first;
                    app.model.File fileModel = (app.model.File) second;
                    DetailsRequestFragment requestFragment = (DetailsRequestFragment) third;
                    Iterator iterator = fileModels.iterator();
                    Object next;
                    // Scans linearly for the first file model whose fileId equals the attachment's
                    // id. next ends as null if none matches.
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                    } while (((FilePresentationModel) next).fileId != fileModel.id);
                    FilePresentationModel found = (FilePresentationModel) next;
                    // If no model matches, the task does nothing.
                    if (found != null) {
                        RequestDetailsPresenter presenter = requestFragment.getPresenter();
                        Context context = requestFragment.requireContext();
                        u_2 fileRef = new u_2();
                        String title = found.title;
                        // Here the wanted name is the model's title, so an earlier download with
                        // the same title is reused.
                        File extFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        File file;
                        // Reuse an already downloaded file if there is one
                        search: {
                            if (extFilesDir != null) {
                                File[] dirFiles = extFilesDir.listFiles();
                                if (dirFiles != null) {
                                    int length = dirFiles.length;
                                    for (int index = 0; index < length; index++) {
                                        file = dirFiles[index];
                                        if (Intrinsics.areEqual(file.getName(), title)) {
                                            break search;
                                        }
                                    }
                                }
                            }
                            file = null;
                        }
                        fileRef.q = file;
                        if (file == null) {
                            fileRef.q = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), title);
                            // setState(6) runs only on the download path, before the request is
                            // subscribed.
                            presenter.setState(6);
                            RequestsInteractor requestsInteractor = presenter.useCase;
                            String url = found.url;
                            Intrinsics.checkNotNullParameter(url, "url");
                            // On success a SwitchCallback receives the presenter, code 11 and the
                            // file holder, and errors go to ErrorConsumer.
                            presenter.safeSubscribe(requestsInteractor.wrapObservable(requestsInteractor.wrapCompletable(requestsInteractor.requestsRepository.downloadFile(url))), new SwitchCallback(presenter, 11, fileRef),
                                    new ErrorConsumer(presenter, 0));
                        } else {
                            DetailsRequestFragment view = (DetailsRequestFragment) presenter.getView();
                            if (view != null) {
                                view.openFile((File) fileRef.q);
                            }
                        }
                    }
                    return unit;
                }
            default:
                {
                    VoteFormFragment formFragment = (VoteFormFragment) first;
                    String url = (String) second;
                    String title = (String) third;
                    VoteFormPresenter presenter = formFragment.getPresenter();
                    BaseApp appInstance = BaseApp.instance;
                    Context appCtx = AppContext.get();
                    u_2 fileRef = new u_2();
                    // This branch uses the same lookup pattern, with the captured title as the
                    // wanted file name.
                    File extFilesDir = appCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    File file;
                    // Reuse an already downloaded file if there is one
                    search: {
                        if (extFilesDir != null) {
                            File[] dirFiles = extFilesDir.listFiles();
                            if (dirFiles != null) {
                                int length = dirFiles.length;
                                for (; count < length; count++) {
                                    file = dirFiles[count];
                                    if (Intrinsics.areEqual(file.getName(), title)) {
                                        break search;
                                    }
                                }
                            }
                        }
                        file = null;
                    }
                    fileRef.q = file;
                    if (file == null) {
                        fileRef.q = new File(appCtx.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), title);
                        // Only the download path calls showErrorMessage(1), and an existing file
                        // is opened without it.
                        presenter.showErrorMessage(1);
                        String encodedUrl = z3.O(url);
                        // The success handler gets the file holder through SwitchCallback code 14,
                        // and failures go to FormCallbacks.
                        presenter.safeSubscribe(presenter.voteUseCase.downloadFile(encodedUrl), new SwitchCallback(presenter, 14, fileRef), new FormCallbacks(presenter, 2));
                    } else {
                        VoteFormView view = (VoteFormView) presenter.getView();
                        // A detached view (null) leaves the existing file unopened.
                        if (view != null) {
                            File openedFile = (File) fileRef.q;
                            ((VoteFormFragment) view).openFile(openedFile);
                        }
                    }
                    return unit;
                }
        }
    }
}
