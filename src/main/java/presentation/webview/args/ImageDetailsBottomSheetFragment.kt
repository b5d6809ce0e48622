/*
 * Shows a single image from serialized WebViewArgs in a bottom sheet. onCreateView inflates the
 * sheet layout, checks that its required children exist and builds the binding. onViewCreated
 * gives the top bar a black background and a close action that dismisses the sheet. It then loads
 * the image from the args' URL and applies the theme carried in the args. onCreateDialog attaches
 * a show listener to the dialog the base class creates.
 */
package presentation.webview.args

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.accounts.DialogShowListener
import app.selratra.ru.selratra.R
import app.selratra.util.ImageLoader
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import viewbinding.GridBuilderBinding

class ImageDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: GridBuilderBinding

    // The argument is required; a missing one fails on the cast.
    val argProvider = lazy { arguments?.getSerializable("arg_value") as WebViewArgs }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_image_details_sheet, container, false)

        // Each lookup advances id first, so a failure reports the first missing child by resource
        // name.
        var id = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
        if (appBarLayout != null) {
            id = R.id.appTopBarView
            val appTopBarView = ViewBindings.findChildViewById<AppTopBarView>(view, id)
            if (appTopBarView != null) {
                id = R.id.imageIV
                val imageIV = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imageIV != null) {
                    id = R.id.main_container_host
                    val mainContainerHost = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                    if (mainContainerHost != null) {
                        // Only the root and the top bar go into the binding; the image and host
                        // container lookups just confirm that those views exist.
                        binding = GridBuilderBinding(view as ConstraintLayout, appTopBarView, 14)
                        return view
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.appTopBarView.setBackground(R.color.black)
        // An empty title and two null arguments, with a close callback that dismisses this sheet.
        binding.appTopBarView.configure("", null, null) { dismiss() }
        val imageView = requireView().findViewById<ImageView>(R.id.imageIV)
        // The first read of argProvider.value runs the lazy cast, so the arguments must already be
        // set when the view is created.
        ImageLoader.load(imageView, argProvider.value.url, null)

        binding.appTopBarView.applyTheme(argProvider.value.theme)
        binding.appTopBarView.setContainerToolbarBackground(
            requireContext().getColor(R.color.colorDesignSystemBackgroundDark)
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the dialog built by BottomSheetDialogFragment and only adds a show listener to it.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener(this@ImageDetailsBottomSheetFragment, 1))
        }
    }

}
