/*
 * Lists video cameras as image albums. They are shown straight from the list passed in "ARG_VALUE"
 * or, when that list is empty, after the presenter loads them. The view is bound by hand in
 * onCreateView into bindingRequestable plus a nullable bindingContainer that holds the content
 * column and the ImageGroupColumnView. showState turns each small state number into a bit mask for
 * updateVisibility, which sets the content, empty text, error view, progress bar and refresh
 * indicator. The presenter is attached in onCreate and detached in onDestroy, across view
 * rebuilds.
 */
package videocamera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupColumnView
import androidx.viewbinding.ViewBindings as ViewUtils
import b2.r_2
import app.ui.helpers.applyStatusBarTheme
import pass.ui.DiffCallback
import pass.ui.ImageGalleryItem
import pass.ui.ImageItem
import com.google.android.material.appbar.AppBarLayout
import views.ViewUtils as ViewExtensions
import themes.Theme
import callbacks.ReceiptsBiFunction
import app.screens2.FragmentVideoCameraListRequestableBinding
import app.screens2.MultiTypeHandler
import settings.requestable.SwitchCallback
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.setTitleResource
import ru.selratra.sdk.uikit.view.GlobalErrorView
import app.requests.ui.TaskDispatcher
import app.meters.consumption.FormCallbacks
import app.selratra.base.BaseMainFragment
import app.selratra.util.AppUtils

class VideoCameraListFragment : BaseMainFragment(), CameraViewHolder {
    lateinit var presenter: CameraPresenter
    /**
     * Set in onCreateView; the title, error and progress overrides below read from it, so they
     * work only after that.
     */
    lateinit var bindingRequestable: FragmentVideoCameraListRequestableBinding
    /**
     * Stays null until onCreateView, so showCameras and updateVisibility skip the content column
     * before then.
     */
    var bindingContainer: MultiTypeHandler? = null

    companion object {
        /**
         * Bits of [mask]: 1 hides the content, 2 hides the empty text, 4 hides the error view,
         * 8 hides the progress bar, 16 stops the refresh indicator.
         */
        @JvmStatic
        fun updateVisibility(fragment: VideoCameraListFragment, content: Boolean?, empty: Boolean?, mask: Int) {
            // Example: state 1 passes 23 = 1+2+4+16, which hides content, empty text and error,
            // leaves the progress bar shown and stops refreshing. State 5 passes 12 = 4+8, which
            // keeps the given content and empty values, hides error and progress and leaves
            // refreshing on.
            var contentVisible = content
            var emptyVisible = empty
            var progressVisible: Boolean? = true
            if ((mask and 1) != 0) {
                contentVisible = false
            }
            if ((mask and 2) != 0) {
                emptyVisible = false
            }
            // errorVisible is taken from progressVisible before bit 8 is applied, so the error
            // view is shown whenever bit 4 is clear, even when the progress bar is hidden. Moving
            // the bit-8 check above this line would change that.
            val errorVisible: Boolean? = if ((mask and 4) != 0) false else progressVisible
            if ((mask and 8) != 0) {
                progressVisible = false
            }
            val refreshing = (mask and 0x10) == 0
            // Only the content column depends on the container; the other views go straight to
            // bindingRequestable, which must already be set.
            fragment.bindingContainer?.let {
                AppUtils.setVisible(it.primary as LinearLayout, contentVisible)
            }
            AppUtils.setVisible(fragment.bindingRequestable.emptyData, emptyVisible)
            AppUtils.setVisible(fragment.bindingRequestable.globalErrorView, errorVisible)
            AppUtils.setVisible(fragment.bindingRequestable.progressBar, progressVisible)
            fragment.bindingRequestable.swipeRefreshLayout.isRefreshing = refreshing
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationComponent = (requireActivity().application as BaseApp).appComponent()
        sharedPreferencesManager = applicationComponent.securePrefsProvider.get()
        supportPresenter = applicationComponent.supportPresenter()
        presenter = CameraPresenter(applicationComponent.documentInteractorProvider.get())
    }

    /**
     * ActionSupplier kind 0 reads the argument on first access, so a missing argument throws then,
     * not at construction.
     */
    private val argsLazy = lazy(ActionSupplier(this, 0))
    override val titleResId: Int = R.string.title_video_camera_list
    /**
     * The base fragment's title view is the empty-data text.
     */
    override val titleView: TextView
        get() = bindingRequestable.emptyData

    override val errorInternetConnectionView: GlobalErrorView
        get() = bindingRequestable.globalErrorView

    override val progressBar: ProgressBar
        get() = bindingRequestable.progressBar

    val retryAction = FormCallbacks(2, this)
    /**
     * The default action is ActionSupplier kind 1, which calls loadCameras(5).
     */
    override fun getDefaultAction(): () -> Unit = ActionSupplier(this, 1) as () -> Unit

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setupViews()
    }

    private fun setupViews() {
        ViewExtensions.applyInsets(bindingRequestable.appTopBarView, false, false, 0x4)
        // The title action is ActionSupplier kind 2, which triggers the activity's back press.
        bindingRequestable.appTopBarView.setTitleResource(titleResId, ActionSupplier(this, 2) as () -> Unit)
        bindingRequestable.swipeRefreshLayout.setOnRefreshListener(TaskDispatcher(7, this))
    }

    fun showCameras(cameraList: List<VideoCameraInfo>) {
        val theme: Theme = resolveStartTheme()
        val albums = cameraList.map { camera ->
            val images = camera.images.map { image ->
                ImageItem(
                    image.name,
                    image.description,
                    image.url,
                    image.iconResId,
                    image.id,
                    theme,
                    96
                )
            }
            ImageGalleryItem(camera.id, camera.name, ArrayList(images), theme)
        }
        // With no container, nothing is shown and the mapped albums are dropped.
        bindingContainer?.let {
            val imageGroupColumnView = it.secondary as ImageGroupColumnView
            val imageClickCallback = ReceiptsBiFunction(cameraList, 2, this)
            val clickCallback = SwitchCallback(cameraList, 4, this)

            val adapter = imageGroupColumnView.adapter
            // The adapter's own list is edited in place, so it must accept clear and addAll.
            val items = adapter.items as MutableList<ImageGalleryItem>
            // The old items are copied before the clear because items is the live list; without
            // the copy, DiffCallback would compare the new albums with themselves.
            val oldItems = ArrayList<ImageGalleryItem>()
            oldItems.addAll(items)
            items.clear()
            items.addAll(albums)
            r_2.c(DiffCallback(oldItems, items, 0)).a(adapter)

            imageGroupColumnView.onClick = clickCallback as (String) -> Unit
            imageGroupColumnView.onClickImage = imageClickCallback as (String, Int) -> Unit

            // Every album was built with this call's theme, so this copies that theme onto every
            // item and redraws the whole list; an empty list skips the redraw.
            if (albums.isNotEmpty()) {
                val firstTheme = albums.first().theme
                for (item in items) {
                    item.theme = firstTheme
                }
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        theme = resolveStartTheme()
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_camera_list_requestable, container, false)
        ViewUtils.findChildViewById(view, R.id.appTopBarLayout) as AppBarLayout? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.appTopBarLayout)
        )
        val appTopBarView = ViewUtils.findChildViewById(view, R.id.appTopBarView) as AppTopBarView? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.appTopBarView)
        )
        val containerView = ViewUtils.findChildViewById<View>(view, R.id.bindingContainerContentVG) ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.bindingContainerContentVG)
        )
        val contentLayout = containerView as LinearLayout
        // Searched inside the content container rather than the root, so the grid must sit under
        // bindingContainerContentVG.
        val imageGroupColumnView = ViewUtils.findChildViewById(
            containerView,
            R.id.imageGroupColumnView
        ) as ImageGroupColumnView? ?: throw NullPointerException(
            "Missing required view with ID: " + containerView.resources.getResourceName(R.id.imageGroupColumnView)
        )
        // Read back later as primary, the content LinearLayout, and secondary, the image grid.
        val _bindingContainer = MultiTypeHandler(contentLayout, 2, imageGroupColumnView)
        val rootLayout = view as RelativeLayout
        val emptyData = ViewUtils.findChildViewById(view, R.id.emptyData) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.emptyData)
        )
        val globalErrorView = ViewUtils.findChildViewById(view, R.id.globalErrorView) as GlobalErrorView? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.globalErrorView)
        )
        val progressBar = ViewUtils.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
        )
        val swipeRefreshLayout = ViewUtils.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.swipeRefreshLayout)
        )
        bindingRequestable =
            FragmentVideoCameraListRequestableBinding(
                rootLayout,
                appTopBarView,
                _bindingContainer,
                rootLayout,
                emptyData,
                globalErrorView,
                progressBar,
                swipeRefreshLayout
            )
        bindingContainer = _bindingContainer
        return rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        // Cameras handed in through the arguments are shown with no request; only an empty list
        // triggers loadCameras(1).
        val cameras = (argsLazy.value as AppealFormFragment).cameras
        if (cameras.isNotEmpty()) {
            showCameras(cameras)
            return
        }
        presenter.loadCameras(1)
    }

    /**
     * State 1 shows only the progress bar. State 2 shows the error view and passes null for
     * content and empty text. State 3 shows only the empty text, and state 4 only the content.
     * State 5 hides error and progress and keeps the refresh indicator on. Other values change
     * nothing.
     */
    override fun showState(state: Int) {
        when (state) {
            1 -> updateVisibility(this, null, null, 23)
            2 -> updateVisibility(this, null, null, 24)
            3 -> updateVisibility(this, null, true, 29)
            4 -> updateVisibility(this, true, null, 30)
            5 -> {
                // State 5 reads the current visibilities back so content and empty text stay as
                // they are; with no container, content gets null.
                val contentVisible = bindingContainer?.let {
                    (it.primary as LinearLayout).visibility == View.VISIBLE
                }
                updateVisibility(this, contentVisible, bindingRequestable.emptyData.visibility == View.VISIBLE, 12)
            }
        }
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        val fragmentActivity = activity
        // activity is null when the fragment is detached, so the status bar is styled only while
        // attached.
        if (fragmentActivity != null) {
            fragmentActivity.applyStatusBarTheme(theme)
        }
        bindingRequestable.appTopBarView.applyTheme(theme)
        bindingRequestable.rootLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
    }
}
