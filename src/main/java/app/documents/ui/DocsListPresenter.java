package app.documents.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.receivers.AppBroadcastReceiver;
import app.secure.SecurePrefs;
import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;
import app.selratra.ru.selratra.data.remote.SelratraInterceptor;
import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import permissions.RxPermissions;

import r2.DocsInteractor;

/**
 * Presenter of the documents list (DocsListFragment): pages of GET /2.0/documents (LoadTask kind 0
 * loads a page, ResultCallback kind 0 shows it) and downloads of a document with DownloadManager;
 * while attached it listens for finished downloads (AppBroadcastReceiver kind 3 opens the file).
 */
public final class DocsListPresenter extends BasePresenter {
    public final DocsInteractor docsUseCase;
    public final SecurePrefs storage;
    /** The next page to load; LoadTask reads it and ResultCallback moves it on. */
    public final Page firstPage = new Page(Page.DEFAULT_OFFSET, Page.DEFAULT_LIMIT);
    /** Asks for the storage permission before a download below Android 12L; the fragment sets it. */
    public RxPermissions rxPermissions;
    /** Cleared whenever a download finishes. */
    public final CompositeDisposable dataSource = new CompositeDisposable();
    private final AppBroadcastReceiver downloadReceiver = new AppBroadcastReceiver(this, 3, false);

    public DocsListPresenter(DocsInteractor docsUseCase, SecurePrefs storage) {
        Intrinsics.checkNotNullParameter(docsUseCase, "docsUseCase");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.docsUseCase = docsUseCase;
        this.storage = storage;
    }

    /** Loads the list again from the first page; loadingState goes to the fragment first. */
    public static void reload(DocsListPresenter presenter, int loadingState) {
        presenter.firstPage.reset(Page.DEFAULT_OFFSET, Page.DEFAULT_LIMIT);
        presenter.firstPage.onAvailable(new LoadTask(presenter, loadingState, false, 0));
    }

    @Override
    public void attach(BaseView view) {
        super.attach(view);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The download manager is another app, so from Android 13 the receiver must be exported.
        if (Build.VERSION.SDK_INT >= 33) {
            BaseApp.instance.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            BaseApp.instance.registerReceiver(downloadReceiver, filter);
        }
    }

    @Override
    public void detach() {
        super.detach();
        BaseApp.instance.unregisterReceiver(downloadReceiver);
    }

    /**
     * Starts the download of a document into Downloads under its title, with the session headers
     * the API needs; the system notification shows its progress.
     */
    public final void downloadDocument(Activity activity, String url, String title, String mimeType) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                .addRequestHeader(SelratraInterceptor.headerNameSessionId, storage.getPrefs().getString("SESSION_ID", ""))
                .addRequestHeader(SelratraInterceptor.headerNameOrganizationId, String.valueOf(storage.getOrganizationId()))
                .addRequestHeader(SelratraInterceptor.headerNameAccountId, String.valueOf(storage.getAccountId()))
                .addRequestHeader(SelratraInterceptor.headerNameSelratraCertificate, "YOUR_CERTIFICATE_HERE")
                .addRequestHeader(SelratraInterceptor.headerNameUserAgent, "AndroidResidentAccount/1.0")
                .addRequestHeader(SelratraInterceptor.headerAppSource, AppUtils.getFlavorAppName());
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
