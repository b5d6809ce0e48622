package app.selratra.ru.selratra.fcm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import account.model.PersonalAccountPresentationModel;

import app.accounts.AccountsPresenter;
import app.api.SessionStorage;
import app.request.feedback.RequestArg;
import app.request.feedback.RequestDetailsPresenter;
import app.request.feedback.RequestScreen;
import app.requests.RequestsPresenter;
import app.secure.SecurePrefs;
import app.selratra.base.ErrorHandlingActivity;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.data.local.MenuStorage;
import app.selratra.ru.selratra.domain.models.news.NewsItem;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import news.details.NewsDetailsArgs;
import news.details.NewsDetailsPresenter;
import notificationdetails.NotificationPresenter;
import mappers.RatingStrategy;
import presentation.model.DetailsRequestPresentationModel;
import requests.RequestPresentationModel;
import receiptdetails.ReceiptsArgs;
import receiptdetails.ReceiptsPresenter;
import vote.result.TypedPayload;

/**
 * Opens what a push notification points to. It is started by the notification's content and
 * action intents (PushUtils) and by the notification history, with the Push and the intent's
 * request code as extras. A push naming another organization or account switches to it first;
 * the main screen then starts and receives the push through {@link Subscriber}, so it can open the
 * receipt, payment, request, news or meters screen in its tab. This activity shows no layout of
 * its own, only the request dialog and error messages.
 */
public final class PushHandlingActivity extends ErrorHandlingActivity {
    public static final String ARG_PUSH = "arg_push";
    public static final String ARG_REQUEST_CODE = "arg_request_code";

    public AccountsPresenter accountsPresenter;
    public RequestsPresenter requestsPresenter;
    public ReceiptsPresenter receiptsPresenter;
    public NotificationPresenter notificationsDetailsPresenter;
    public NewsDetailsPresenter newsDetailsPresenter;
    public SecurePrefs prefs;
    public MenuStorage menuStorage;

    private final Lazy push = LazyKt.lazy(new PushActivitySupplier(this, 0));
    /** The push's request once loaded (onRequestAcquired). */
    private DetailsRequestPresentationModel request;
    private final Lazy requestCode = LazyKt.lazy(new PushActivitySupplier(this, 2));

    /**
     * The intent PushUtils wraps in its pending intents. requestCode tells the content intent
     * (the notification id) from the "view receipt" and "pay" actions (id + 1001, id + 2001).
     */
    public static Intent getStartIntent(Context context, Push push, int requestCode) {
        Intent intent = new Intent(context, PushHandlingActivity.class);
        intent.putExtra(ARG_PUSH, push);
        intent.putExtra(ARG_REQUEST_CODE, requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** Opens a push from the notification history. */
    public static void start(Context context, Push push) {
        context.startActivity(getStartIntent(context, push, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenters are attached in ErrorHandlingActivity.onCreate, so they are injected first.
        ((BaseApp) getApplication()).appComponent().inject(this);
        super.onCreate(savedInstanceState);

        Push push = getPush();
        // The action buttons do not cancel their notification by themselves.
        Integer notificationId = push.getNotificationId();
        if (notificationId != null) {
            NotificationManagerCompat.from(this).cancel(notificationId);
        }
        String uuid = push.getUuid();
        if (uuid != null && !uuid.isEmpty()) {
            NotificationPresenter.setPushRead(notificationsDetailsPresenter, uuid);
        }

        if (push.isTypeReceipt()) {
            openReceipt(push);
        } else if (push.isTypeForRequest()) {
            int requestId = toInt(push.getId());
            new PushActivityFlagsSupplier(requestId, getRequestCode(), "requests.new".equals(push.getType()), this).invoke();
        } else if (push.isTypeNewsNew()) {
            // The news item is lk_ads_id (the history's pushes carry only that), else the push's id.
            String lkAdsId = push.getLkAdsId();
            long newsId = toInt(lkAdsId == null || lkAdsId.isEmpty() ? push.getId() : lkAdsId);
            // The presenter is not attached (its view is the news screen), so the ids that
            // attachView would set go to the repository here.
            newsDetailsPresenter.useCase.promoRepository.setAccountId(newsDetailsPresenter.accountId);
            newsDetailsPresenter.useCase.promoRepository.setOrgId(newsDetailsPresenter.orgId);
            NewsDetailsPresenter.loadDetails(newsDetailsPresenter, newsId, new PushActivityFunction(this, 4), new PushActivityActionFunction(0, newsId, this), 0);
        } else if (push.isTypeMeters() && isOtherAccount(push)) {
            loadPushAccount(new PushActivityFunction(this, 0), new PushActivitySupplier(this, 1));
        } else if (push.isTypeMeters()) {
            onOrganizationLoadedForMeters(this, null);
        } else {
            createMainScreen(this);
        }
    }

    /**
     * The presenters run without a view; detaching only disposes their requests. The "read"
     * status request is left to finish, as this activity usually closes right after sending it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        accountsPresenter.detach();
        newsDetailsPresenter.detach();
    }

    public final Push getPush() {
        return (Push) push.getValue();
    }

    public final int getRequestCode() {
        return (Integer) requestCode.getValue();
    }

    /**
     * The receipt of the push's period opens after the account switch, or straight away when the
     * push is for the current account or the accounts cannot be loaded.
     */
    private void openReceipt(Push push) {
        Integer month = toIntOrNull(push.getCalculationsPeriodMonth());
        Integer year = toIntOrNull(push.getCalculationsPeriodYear());
        Integer notificationId = push.getNotificationId();
        int offset = notificationId == null ? 0 : getRequestCode() - notificationId;
        boolean isView = offset == PushUtilsKt.actionsNotificationIDOffsetReceiptView;
        boolean isPay = offset == PushUtilsKt.actionsNotificationIDOffsetReceiptPayView;
        PushActionTask showDetails = new PushActionTask(this, month, year, 0);
        PushActivityArgsSupplier loadReceipt = new PushActivityArgsSupplier(this, month, year, isView, isPay);
        if (!isOtherAccount(push)) {
            loadReceipt.invoke();
            return;
        }
        PushActionConsumer onAccount = new PushActionConsumer(0, showDetails, loadReceipt, this, true);
        loadPushAccount(onAccount, loadReceipt);
    }

    private boolean isOtherAccount(Push push) {
        String organizationId = push.getOrganizationId();
        String accountId = push.getAccountId();
        if (organizationId == null || organizationId.isEmpty() || accountId == null || accountId.isEmpty()) {
            return false;
        }
        return !organizationId.equals(prefs.getOrganizationId()) || !accountId.equals(prefs.getAccountId());
    }

    /**
     * Loads the personal accounts and hands the push's account (or null when none matches) to
     * onLoaded; a failed load runs onFailure instead. The request and mapping are loadAccounts',
     * which hands on only the current account; the push's is looked up in the whole list.
     */
    private void loadPushAccount(Function1 onLoaded, Function0 onFailure) {
        r2.MenuInteractor accounts = accountsPresenter.accountsUseCase;
        accountsPresenter.safeSubscribe(new tg.MappedObservable(accounts.wrapObservable(accounts.wrapCompletable(accounts.menuRepository.getPersonalAccounts())),
                new app.selratra.ru.selratra.data.repositories.TaskDispatcher(22, new app.selratra.ru.selratra.data.repositories.UiActionFunction(9)), 1),
                value -> onLoaded.invoke(findPushAccount(value)), error -> onFailure.invoke());
    }

    /** The result may be the whole account list or the account already picked from it. */
    private PersonalAccountPresentationModel findPushAccount(Object value) {
        if (!(value instanceof List)) {
            return (PersonalAccountPresentationModel) value;
        }
        Push push = getPush();
        for (Object item : (List) value) {
            PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) item;
            if (account.accountId.equals(push.getAccountId()) && account.organizationId.equals(push.getOrganizationId())) {
                return account;
            }
        }
        return null;
    }

    /** Makes the account current, as the account switch of the tab screens does. */
    private void selectAccount(PersonalAccountPresentationModel account) {
        prefs.getPrefs().edit()
                .putString("ORGANIZATION_ADDRESS", account.address)
                .apply();
        SessionStorage session = ((BaseApp) getApplication()).appComponent().getSessionStorageProvider().get();
        session.setAccountId(account.accountId);
        session.setOrganizationId(account.organizationId);
        session.setOrganizationAddress(account.address);
    }

    /** Hands the push (and the screen it names, or null) to the main screen and brings it up; this activity then closes. */
    private void openInMainScreen(boolean pay, Object screen) {
        Subscriber.post(new Subscriber.Action(getPush(), pay, screen));
        createMainScreen(this);
    }

    private static Integer toIntOrNull(String value) {
        return value == null ? null : StringsKt.toIntOrNull(value);
    }

    private static int toInt(String value) {
        Integer parsed = toIntOrNull(value);
        return parsed == null ? -1 : parsed;
    }

    // The callbacks below are the bodies of this activity's lambdas (PushActivity*, PushActionTask
    // 0, PushActionConsumer 0); the lambda classes call them with the activity as first argument.

    public static Object getPushArgument(PushHandlingActivity activity) {
        Object push = activity.getIntent().getSerializableExtra(ARG_PUSH);
        return push instanceof Push ? push : Push.Companion.empty();
    }

    public static Object readRequestCode(PushHandlingActivity activity) {
        return activity.getIntent().getIntExtra(ARG_REQUEST_CODE, 0);
    }

    /** Starts the main screen on top of a cleared task and closes this activity. */
    public static Object createMainScreen(PushHandlingActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * With an account found, it becomes current and the menu of the new account is loaded before
     * the next step (receiptAction when flag is set, otherwise showDetails) runs.
     */
    public static Object onAccountLoaded(boolean flag, PushActionTask showDetails, PushActivityArgsSupplier receiptAction,
            PushHandlingActivity activity, PersonalAccountPresentationModel account) {
        Function0 next = flag ? receiptAction : showDetails;
        if (account == null) {
            next.invoke();
            return Unit.INSTANCE;
        }
        activity.selectAccount(account);
        activity.pushPresenter.updateMenu(next);
        return Unit.INSTANCE;
    }

    /** A failed account load still opens the receipt, for the current account. */
    public static Object onReceiptFlowError(PushActivityArgsSupplier receiptAction, Throwable error) {
        return receiptAction.invoke();
    }

    public static Object onReceiptLoaded(PushHandlingActivity activity, Integer month, Integer year, boolean isView, boolean isPay) {
        if (isPay) {
            activity.openInMainScreen(true, null);
            return Unit.INSTANCE;
        }
        return showReceiptDetails(activity, month, year);
    }

    public static Object showReceiptDetails(PushHandlingActivity activity, Integer month, Integer year) {
        activity.openInMainScreen(false, month == null || year == null ? null : new ReceiptsArgs(year, month, false, activity.getPush(), 0));
        return Unit.INSTANCE;
    }

    /** Payment opens only when there is something to pay; otherwise the main screen opens. */
    public static Object onPaymentLoaded(PushHandlingActivity activity, Object payment, boolean canPay) {
        if (canPay) {
            activity.openInMainScreen(true, null);
        } else {
            createMainScreen(activity);
        }
        return Unit.INSTANCE;
    }

    public static Object onOrganizationLoadedForMeters(PushHandlingActivity activity, PersonalAccountPresentationModel account) {
        if (account == null) {
            activity.openInMainScreen(false, null);
            return Unit.INSTANCE;
        }
        activity.selectAccount(account);
        activity.pushPresenter.updateMenu(() -> {
            activity.openInMainScreen(false, null);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** Loads the push's request (as its details screen does); onRequestAcquired or onRequestLoadError follows. */
    public static Object onRequestDetailsRequested(int requestId, int requestCode, boolean isNew, PushHandlingActivity activity) {
        new RequestDetailsPresenter(activity.requestsPresenter.requestsUseCase, new RatingStrategy(), activity.prefs)
                .fetchDetails(requestId, new PushActivityFunction(activity, 5), new PushActivityFunction(activity, 6));
        return Unit.INSTANCE;
    }

    /** Runs a deferred request step. */
    public static Object runReceiptAction(PushActivityFlagsSupplier action) {
        return action.invoke();
    }

    /** Runs a deferred step of this activity whatever happened before it. */
    public static Object ignoreActionErrors(PushActivitySupplier action) {
        return action.invoke();
    }

    /** Asks what to do with the loaded request: open it, or close the dialog. */
    public static Object onRequestAcquired(PushHandlingActivity activity, DetailsRequestPresentationModel request) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        activity.request = request;
        activity.showMessage(request.title, request.description, "", null, activity.getString(R.string.push_request_open),
                new PushActivityBiFunction(activity, 0), true, new PushActivityFunction(activity, 2));
        return Unit.INSTANCE;
    }

    /** Opens the loaded request's details screen. */
    public static Object onRequestLoadedDialogClick(PushHandlingActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        DetailsRequestPresentationModel r = activity.request;
        activity.openInMainScreen(false, new RequestScreen(new RequestArg(null, null, null,
                new RequestPresentationModel(r.requestId, r.title, r.requestDate, r.description, r.requester,
                        new requests.StatusPresentationModel(r.status.id, r.status.title, r.status.color)))));
        return Unit.INSTANCE;
    }

    public static Object onRequestSentDialogClick(PushHandlingActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        return createMainScreen(activity);
    }

    public static Object onRequestDialogDismissed(PushHandlingActivity activity, DialogInterface dialog) {
        if (!activity.isFinishing()) {
            createMainScreen(activity);
        }
        return Unit.INSTANCE;
    }

    public static Object onRequestDialogCancelled(PushHandlingActivity activity, DialogInterface dialog) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static Object onRequestLoadError(PushHandlingActivity activity, Throwable error) {
        return createMainScreen(activity);
    }

    public static Object onNewsItemLoaded(PushHandlingActivity activity, long newsId, NewsItem newsItem) {
        activity.openInMainScreen(false, new TypedPayload(4, new NewsDetailsArgs(newsItem, null, null)));
        return Unit.INSTANCE;
    }

    public static Object onNewsLoadError(PushHandlingActivity activity, Throwable error) {
        return createMainScreen(activity);
    }

    public static Object onNotificationDetailsError(PushHandlingActivity activity, Throwable error) {
        return createMainScreen(activity);
    }

    /**
     * Delivers pushes from PushHandlingActivity to the main screen. The last push is kept until a
     * subscriber handles it, so a main screen started after the post still receives it, and only
     * once.
     */
    public static final class Subscriber {
        private static final BehaviorSubject<Action> actions = BehaviorSubject.create();

        private Disposable disposable;

        /**
         * A push the main screen should open; pay is set for the "pay" action of a receipt push,
         * screen (a TypedPayload or BaseScreen, or null) is the screen it names.
         */
        public static final class Action {
            public final Push push;
            public final boolean pay;
            public final Object screen;
            public boolean handled;

            public Action(Push push, boolean pay, Object screen) {
                this.push = push;
                this.pay = pay;
                this.screen = screen;
            }
        }

        public static void post(Action action) {
            actions.onNext(action);
        }

        /**
         * listener receives each push not handled yet and marks it handled (onActionHandled) when it
         * opens it, so a main screen that ends first leaves it to the next; a second subscribe
         * replaces the first.
         */
        public final void subscribe(Function1 listener) {
            unsubscride();
            disposable = actions
                    .filter(action -> (Boolean) onActionReceived(action))
                    .subscribe(listener::invoke);
        }

        public final void unsubscride() {
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }

        public static Object onActionReceived(Action action) {
            return !action.handled;
        }

        public static Object onActionHandled(Action action) {
            action.handled = true;
            return Unit.INSTANCE;
        }
    }
}
