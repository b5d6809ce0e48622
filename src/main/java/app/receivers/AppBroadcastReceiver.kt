/*
 * Routes each received broadcast to one job picked by the kind fixed at construction, and casts
 * the stored target to the type that job needs, so a target of the wrong type throws
 * ClassCastException. Kind 0 turns airplane-mode and connectivity broadcasts into messages on the
 * target's handler. Kinds 1 and 3 look up a finished download through DownloadManager, turn its
 * local file into a FileProvider content URI and hand it to a fragment, showing a toast on
 * failure. Kind 8 logs and posts measurement work to the target's scheduler, and kind 12 queues a
 * scheduler task. Most other kinds pass the Serializable extra_value payload to a callback.
 */
package app.receivers

import broadcast.ReceiverHolder as ActionSubscriber
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.core.content.FileProvider
import app.documents.ui.DocsListFragment
import app.documents.ui.DocsListPresenter
import app.selratra.ru.selratra.R
import app.ui.callbacks.DispatchRunnable
import appeals.AppealAction
import background.SchedulerTask
import background.TaskScheduler
import app.broadcast.VoteCompleteReceiver
import app.screens2.MultiTypeHandler as BroadcastSubscriber
import com.google.android.gms.internal.measurement.m8_2
import broadcast.ReceiverHolder as EventSubscriber
import java.io.File
import java.net.URI
import listeners.Callback
import news.details.NewsIdAction
import notificationdetails.NotificationAction
import orderform.OrderFormNoArgs
import lorrirex.MeasurementFlags
import lorrirex.MeasurementService
import pass.PassSerializableHolder
import passperson.PassPersonAction
import pdf.PdfDetailsFragment
import pdf.PdfDetailsPresenter
import requestedit.CreatingAction
import form.VoteAction

/**
 * Holds no state beyond the two fields below, so one instance serves one kind for its whole life
 * and a different job needs a different receiver.
 */
class AppBroadcastReceiver : BroadcastReceiver {
  /**
   * Selects the branch in onReceive: values 0 to 12 have their own branch, and every other value
   * falls to the vote branch at the end.
   */
  val kind: Int
  /**
   * Typed as Any and cast inside onReceive; the required type depends on kind, and null or a
   * mismatched object throws when the branch casts it.
   */
  val target: Any?

  constructor(kind: Int, target: Any?) : super() {
    this.kind = kind
    this.target = target
  }

  /**
   * Gives the same result as the first constructor with the arguments in the other order; the
   * Boolean is never read.
   */
  constructor(target: Any?, kind: Int, v: Boolean) : super() {
    this.kind = kind
    this.target = target
  }

  override fun onReceive(context: Context?,
      intent: Intent?
  ) {
    when (kind) {
      0 -> {
        // The cast runs before the intent is checked, so a wrong target throws even when the
        // intent is null.
        target as ImageDispatcher
        if (intent != null) {
          val s = intent.action
          // Only an airplane-mode broadcast that carries a state extra sends a message; the state
          // becomes arg1, 1 for true and 0 for false.
          if ("android.intent.action.AIRPLANE_MODE" == s) {
            if (intent.hasExtra("state")) {
              val i =
                  if (intent.getBooleanExtra("state", false)) 1 else 0
              val handler = target.handler
              handler.sendMessage(handler.obtainMessage(10, i, 0))
            }
          } else if ("android.net.conn.CONNECTIVITY_CHANGE" == s) {
            val keyBuilder = ImageUtils.keyBuilder
            // context is asserted non-null only in this branch; the active network info may be
            // null and is sent unchanged as the message object.
            val networkInfo = (context!!.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            val handler2 = target.handler
            handler2.sendMessage(handler2.obtainMessage(9, networkInfo))
          }
        }
      }

      1 -> {
        target as PdfDetailsPresenter
        // Clears the presenter's subscriptions before the intent is examined, so this happens even
        // for broadcasts with no download id.
        target.clearCompositeDisposable()
        if (intent != null && context != null) {
          // -1 stands for a missing extra, and such broadcasts are ignored after the clearing
          // above.
          val downloadId = intent.getLongExtra("extra_download_id", -1L)
          if (downloadId != -1L) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
            val downloadManager2 = downloadManager as DownloadManager
            val cursor = downloadManager2.query(DownloadManager.Query()
                .setFilterById(downloadId))
            // A null cursor, an empty result, or a missing media_type or local_uri column ends the
            // branch silently with no toast.
            if (cursor != null) {
              try {
                if (cursor.moveToFirst()) {
                  val headerIndex = cursor.getColumnIndex("media_type")
                  val uriIndex = cursor.getColumnIndex("local_uri")
                  if (!(uriIndex < 0 || headerIndex < 0)) {
                    val type = cursor.getString(headerIndex)
                    val uriString = cursor.getString(uriIndex)
                    if (uriString != null) {
                      // URI.create and the File constructor throw for a malformed or non-file URI
                      // string, and that also lands in the catch below.
                      val file = File(URI.create(uriString))
                      // getUriForFile throws if the authority or the file's path is not configured
                      // for the provider; the outer catch shows the "file not opened" toast.
                      val uri = FileProvider.getUriForFile(
                          context,
                          "app.selratra.ru.selratra.provider", file)
                      if (uri != null) {
                        // The file, its content URI and the recorded media type go to the
                        // fragment; nothing is shown when the presenter has no view attached.
                        val view = target.getView() as PdfDetailsFragment?
                        if (view != null) {
                          view.showDownloadedFile(
                              file, uri, type)
                        }
                      }
                    } else {
                      // Only a null local URI shows the "file not downloaded" toast. Other
                      // failures show the "file not opened" toast.
                      Toast.makeText(context, context.getString(R.string.file_not_downloaded), 1)
                          .show()
                    }
                  }
                }
              } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.file_not_opened), 1)
                    .show()
              } finally {
                // The cursor is closed whether the lookup succeeded, failed or found nothing.
                cursor.close()
              }
            }
          }
        }
      }

      // Ignores the intent and context entirely.
      2 -> {
        (target as androidx.fragment.app.f_2).o()
      }

      3 -> {
        target as DocsListPresenter
        // Clears the presenter's data source first, regardless of what the download lookup below
        // finds.
        target.dataSource.clear()
        if (intent != null && context != null) {
          val downloadId = intent.getLongExtra("extra_download_id", -1L)
          if (downloadId != -1L) {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
            val downloadManager2 = downloadManager as DownloadManager
            // Same lookup as kind 1, but here the file is opened directly with an ACTION_VIEW
            // intent started from the fragment.
            val cursor = downloadManager2.query(DownloadManager.Query()
                .setFilterById(downloadId))
            if (cursor != null) {
              try {
                if (cursor.moveToFirst()) {
                  val headerIndex = cursor.getColumnIndex("media_type")
                  val uriIndex = cursor.getColumnIndex("local_uri")
                  if (!(uriIndex < 0 || headerIndex < 0)) {
                    val type = cursor.getString(headerIndex)
                    val uriString = cursor.getString(uriIndex)
                    if (uriString != null) {
                      val uri = FileProvider.getUriForFile(
                          context, "app.selratra.ru.selratra.provider", File(URI.create(uriString)))
                      if (uri != null) {
                        val view = target.getView() as DocsListFragment?
                        if (view != null) {
                          try {
                            val openIntent = Intent("android.intent.action.VIEW")
                            openIntent.setFlags(268435457)
                            // The MIME type comes from the download's media_type column, so the
                            // chosen viewer depends on what DownloadManager recorded.
                            openIntent.setDataAndType(uri, type)
                            // A missing viewer app or any other failure shows the "file not
                            // opened" toast. The progress dialog is dismissed in every case.
                            view.startActivity(openIntent)
                          } catch (e: ActivityNotFoundException) {
                            Toast.makeText(view.requireContext(), view.getString(R.string.file_not_opened), 1)
                                .show()
                          } catch (e: Exception) {
                            Toast.makeText(view.requireContext(), view.getString(R.string.file_not_opened), 1)
                                .show()
                          }
                          val dialog = view.progressDialog
                          if (dialog != null) {
                            dialog.dismiss()
                          }
                        }
                      }
                    } else {
                      Toast.makeText(context, context.getString(R.string.file_not_downloaded), 1)
                          .show()
                    }
                  }
                }
              } catch (e: Exception) {
                // A failure anywhere in the lookup, getUriForFile included, dismisses the progress
                // dialog before the toast, but only if the view is still there.
                val view = target.getView() as DocsListFragment?
                if (view != null) {
                  val dialog = view.progressDialog
                  if (dialog != null) {
                    dialog.dismiss()
                  }
                }
                Toast.makeText(context, context.getString(R.string.file_not_opened), 1)
                    .show()
              } finally {
                cursor.close()
              }
            }
          }
        }
      }

      4 -> {
        if (intent != null) {
          // The extra_value payload must be an AppealAction; a missing or differently typed extra
          // makes this cast throw.
          val callback = (target as ActionSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as AppealAction)
        }
      }

      5 -> {
        if (intent != null) {
          // ActionSubscriber and EventSubscriber are both aliases for ReceiverHolder; kinds 5 to 7
          // differ from kind 4 only in the payload type: NewsIdAction, OrderFormNoArgs and
          // NotificationAction.
          val callback = (target as EventSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as NewsIdAction)
        }
      }

      6 -> {
        if (intent != null) {
          val callback = (target as EventSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as OrderFormNoArgs)
        }
        return
      }

      7 -> {
        if (intent != null) {
          val callback = (target as EventSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as NotificationAction)
        }
        return
      }

      8 -> {
        // Each logger and scheduler use below is preceded by MeasurementService.ensureInitialized
        // on that object.
        target as MeasurementService
        // A null intent or a null action only logs a warning and returns.
        if (intent == null) {
          val logger = target.logger
          MeasurementService.ensureInitialized(logger)
          logger.warning.log("App receiver called with null intent")
          return
        }
        val action: String? = intent.action
        if (action == null) {
          val logger = target.logger
          MeasurementService.ensureInitialized(logger)
          logger.warning.log("App receiver called with null action")
          return
        }
        // Batch notifications post a DispatchRunnable built with this receiver, while trigger
        // notifications below post one built with the service itself.
        if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
          val logger = target.logger
          MeasurementService.ensureInitialized(logger)
          logger.verbose.log(
              "[sgtm] App Receiver notified batches are available")
          val scheduler = target.scheduler
          MeasurementService.ensureInitialized(scheduler)
          scheduler.post(DispatchRunnable(23,
              this))
        } else if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
          m8_2.a()
          // Trigger notifications are dropped without any log line unless the triggerNotifications
          // flag is enabled in the service config.
          if (!target.config.isEnabled(null,
                  MeasurementFlags.triggerNotifications)) {
            return
          }
          val logger = target.logger
          MeasurementService.ensureInitialized(logger)
          logger.verbose.log("App receiver notified triggers are available")
          val scheduler = target.scheduler
          MeasurementService.ensureInitialized(scheduler)
          scheduler.post(DispatchRunnable(24, target))
        } else {
          // Any other action is logged as unknown, and nothing is scheduled.
          val logger2 = target.logger
          MeasurementService.ensureInitialized(logger2)
          logger2.warning.log("App receiver called with unknown action")
        }
      }

      9 -> {
        if (intent != null) {
          // BroadcastSubscriber is an alias for MultiTypeHandler; kinds 9 to 11 differ only in the
          // payload type: PassPersonAction, CreatingAction and PassSerializableHolder.
          val callback = (target as BroadcastSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as PassPersonAction)
        }
      }

      10 -> {
        if (intent != null) {
          val callback = (target as BroadcastSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as CreatingAction)
        }
      }

      11 -> {
        if (intent != null) {
          val callback = (target as BroadcastSubscriber).callback as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as PassSerializableHolder)
        }
        return
      }

      12 -> {
        target as TaskScheduler
        // The intent is ignored, and the task runs on TaskScheduler's shared executor rather than
        // on the thread that delivered the broadcast.
        TaskScheduler.executor.execute(SchedulerTask(target, 2))
        return
      }

      else -> {
        // Reached for any kind not matched above, negative values included; here the listener of a
        // VoteCompleteReceiver receives a VoteAction payload.
        if (intent != null) {
          val callback = (target as VoteCompleteReceiver).listener as Callback
          val serializableExtra = intent.getSerializableExtra("extra_value")
          callback.invoke(serializableExtra as VoteAction)
        }
        return
      }
    }
  }
}
