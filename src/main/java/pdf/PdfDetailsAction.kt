/*
 * Runs one of several actions on a PdfDetailsFragment, chosen by an integer index, so one
 * Function0 type can serve as a click handler, a default action or a deferred call. The branches
 * cover reading the arguments, saving the PDF to shared storage, re-fetching it, going back, and
 * acting on the loaded file. Indexes 4 and 5 build new instances for indexes 1 and 6 and run them
 * inside the fragment's runWithInternet. Every branch except 0 reads pdfDetailsPresenter or the
 * activity, so the action must run only while the fragment is attached.
 */
package pdf

import android.Manifest
import android.os.Build
import kotlin.Function0 as Action2
import app.selratra.ru.selratra.R
import consumers.IndexedConsumer
import app.dispatch.ActionFunction
import observers.ConsumerObserver
import pdf.FileArgs as Arg

class PdfDetailsAction(
    val fragment: PdfDetailsFragment,
    val actionIndex: Int,
) : Action2<Any?> {
    override fun invoke(): Any? {
        // The value of the chosen branch is what invoke returns: the parsed argument for 0, Unit
        // for 1, 4 and 5, and the last call's result for the others.
        return when (actionIndex) {
            0 -> run {
                // The cast is non-null, so missing arguments or a missing ARG_VALUE entry throw
                // here instead of returning null.
                fragment.arguments?.getSerializable(PdfDetailsFragment.ARG_VALUE) as Arg
            }
            1 -> run {
                fragment.run {
                    val presenter = pdfDetailsPresenter
                    val activity = requireActivity()
                    val url = argLazy.value.url
                    // With no name in the argument, the current time in milliseconds goes into the
                    // formatted resource, so two saves made at different moments get different
                    // names.
                    val name = argLazy.value.name ?: getString(R.string.file_oferta_name_pdf_formatted, System.currentTimeMillis().toString())
                    val mimeType = "application/pdf"
                    
                    // Below S_V2 the storage permission is requested first, and the rest is left
                    // to PermissionResultHandler with the same presenter, activity, URL, name and
                    // MIME type.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                        val permissionRequest = presenter.rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        val onResult = PermissionResultHandler(presenter, activity, url, name, mimeType)
                        val observer = ConsumerObserver(IndexedConsumer<Boolean>(3, onResult))
                        permissionRequest.subscribe(observer)
                        presenter.add(observer)
                    } else {
                        // Scoped storage: no write permission is needed for the download
                        presenter.enqueueDownload(activity, url, name, mimeType);
                    }
                }
                Unit
            }
            2 -> run {
                fragment.checkInternetConnection()
                // No name is passed, so startDownload falls back to the URL's hash code as the
                // file name.
                PdfDetailsPresenter.startDownload(fragment.pdfDetailsPresenter, fragment.argLazy.value.url)
            }
            3 -> run {
                // Index 3 is the top bar's navigation action, set in updateTopBarIcons.
                fragment.requireActivity().onBackPressed()
            }
            4 -> run {
                // The first top-bar action uses index 4.
                fragment.runWithInternet { PdfDetailsAction(fragment, 1).invoke() }
                Unit
            }
            5 -> run {
                // The second top-bar action uses index 5, and index 6 lands in the else branch
                // below.
                fragment.runWithInternet { PdfDetailsAction(fragment, 6).invoke() }
                Unit
            }
            else -> run {
                fragment.run {
                    val presenter = pdfDetailsPresenter
                    val activity = requireContext()
                    val action = ActionFunction(presenter, activity)
                    val file = presenter.pdfFile
                    // With no loaded file this branch does nothing, and ActionFunction never sees
                    // a null.
                    if (file != null) {
                        action(file)
                    }
                }
            }
        }
    }
}
