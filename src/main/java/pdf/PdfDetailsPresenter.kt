/*
 * Holds the state behind the PDF screen: the fetched file, the permission helper and a receiver
 * for finished system downloads. attach registers that receiver on the application instance for
 * DOWNLOAD_COMPLETE, and detach unregisters it, so each detach needs an earlier attach. There are
 * two download paths. startDownload fetches through FileInteractor into app-specific documents
 * storage, and enqueueDownload hands a request with session and account headers to the system
 * DownloadManager.
 */
package pdf

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import kotlin.Function0 as Action2
import app.selratra.ru.selratra.R
import app.selratra.base.BasePresenter
import app.selratra.util.AppUtils
import compat.ReceiverRegistry
import actions.DefaultAction
import app.dispatch.ActionDispatcher
import app.dispatch.ActionFunction
import r2.FileInteractor
import permissions.RxPermissions
import app.secure.SecurePrefs
import app.receivers.AppBroadcastReceiver
import app.ui.util.ViewUtils
import java.io.File

class PdfDetailsPresenter(
    val fileUseCase: FileInteractor,
    val storage: SecurePrefs,
) : BasePresenter() {

    /**
     * Set by the fragment in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Written here and by the fragment on restore, and read by the fragment to decide whether to
     * fetch, render or save state.
     */
    var pdfFile: File? = null
    var disposables: Action2<Any?> = DefaultAction(9)
    val downloadReceiver = AppBroadcastReceiver(this, 1, false)

    override fun attach(view: app.selratra.base.BaseView) {
        super.attach(view)
        val appInstance = ViewUtils.getAppInstance()
        this.disposables = DefaultAction(9)
        val intentFilter =
            IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
        // The receiver goes on the application instance, not the view, so it keeps receiving until
        // detach unregisters it.
        ReceiverRegistry.register(
            appInstance,
            downloadReceiver,
            intentFilter
        )
    }

    fun enqueueDownload(context: Activity, url: String, name: String, mimeType: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(url)
        // A missing or non-numeric ID becomes 0; for example, "abc".toLongOrNull() is null, so the
        // header sends "0".
        val orgId = storage.getOrganizationId()?.toLongOrNull() ?: 0
        val accId = storage.getAccountId()?.toLongOrNull() ?: 0

        val request = DownloadManager.Request(uri).apply {
            setTitle(name)
            setDescription(context.getString(R.string.notification_download_description))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setMimeType(mimeType)
            // The file lands in the public Downloads directory, inside the app's folder from
            // resources, under the given name.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + ViewUtils.getAppInstance().getString(R.string.app_files_folder) + "/" + name)
            addRequestHeader("Session-Id", storage.getPrefs().getString("SESSION_ID", null))
            addRequestHeader("Organization-Id", orgId.toString())
            addRequestHeader("Account-Id", accId.toString())
            addRequestHeader("Selratra-Certificate", "YOUR_SELRATRA_CERTIFICATE")
            addRequestHeader("Content-Type", "application/json")
            addRequestHeader("User-Agent", "AndroidResidentAccount/1.0")
            addRequestHeader("App-Source", AppUtils.getFlavorAppName())
        }

        // The ID returned by enqueue is not kept, so completion is seen only through
        // downloadReceiver.
        downloadManager.enqueue(request)
    }

    override fun detach() {
        super.detach()
        // Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
        // registered, so detach must follow attach.
        ViewUtils.getAppInstance().unregisterReceiver(downloadReceiver)
    }

    companion object {
        val defaultFlags = 0
        fun startDownload(presenter: PdfDetailsPresenter, url: String, name: String? = null) {
            var savedPdfFile: File
            val appInstance = ViewUtils.getAppInstance()
            (presenter.getView() as PdfDetailsFragment?)?.showErrorCode(1)
            // The hash code can be negative, giving names such as "-12345.pdf"; the same URL
            // always maps to the same name.
            val fileName = "${url.hashCode()}.pdf"

            val finalName = name ?: fileName
            savedPdfFile = File(
                appInstance.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                ), finalName
            )
            try {
                // Deleting first means an older copy at this path is not left in place when the
                // new download starts.
                if (savedPdfFile.exists()) {
                    savedPdfFile.delete()
                }
            } catch (e: Exception) {
                // Removing a stale copy is best effort
            }

            val fileUseCase = presenter.fileUseCase
            // The target file chosen above is passed into the ActionDispatcher, so the path goes
            // along with the subscription.
            presenter.safeSubscribe(
                fileUseCase.wrapObservable(fileUseCase.wrapCompletable(fileUseCase.fileRepository.downloadFile(url)))
            , ActionDispatcher(presenter, 8, savedPdfFile), ActionFunction(14, presenter))
        }

    }
}
