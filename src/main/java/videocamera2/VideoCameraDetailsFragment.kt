/*
 * Shows the details screen for one video camera. It binds the layout by hand, asks the presenter
 * to load the camera, and switches between a portrait mode with controls and a landscape mode
 * without them. The presenter is created in onAttach and attached in onCreate, so it exists before
 * onViewCreated calls requestDetails; it is detached in onDestroy. The CameraState field carries
 * the controls mode and the selection across instance saves: onSaveInstanceState writes it along
 * with two flags, and requestDetails reads them back instead of loading again. Playback is paused
 * in onPause; when the state is saved or the view is destroyed, it is stopped and the preview
 * handler's pending callbacks are cleared.
 */
package videocamera2

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.f0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.app.BaseApp
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView
import app.selratra.base.BaseMainFragment
import app.screens2.FragmentJalvaNixRequestableBinding
import app.screens2.MultiTypeHandler
import app.surveillance.config.PublicFieldNames
import widgets.NotificationListBinding as GridMode
import cameraviews.VideoCameraPreviewRunner
import com.google.android.material.appbar.AppBarLayout
import calendar.KeyValueArgs
import app.ui.helpers.applyStatusBarTheme
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import ru.selratra.sdk.uikit.view.AppTopBarView
import ru.selratra.sdk.uikit.view.AppTopBarView.Companion.configure
import ru.selratra.sdk.uikit.view.GlobalErrorView
import themes.DarkTheme
import themes.Theme
import app.ui.helpers.setVisibleIf

class VideoCameraDetailsFragment : BaseMainFragment(), VideoCameraView {

    /**
     * Set in onAttach; because it is lateinit, any use before onAttach throws.
     */
    lateinit var presenter: VideoCameraPresenter
    /**
     * Set by onPause and cleared by onResume after it triggers a reload, so the first resume after
     * creation does not reload. Also saved and restored with the instance state.
     */
    var requiresUpdateOnResume = false
    /**
     * Computed in onPause and persisted under IS_REQUIRE_RESUME_PLAYER_RTSP.
     */
    @JvmField var resumePlayerRtsp = false
    private lateinit var requestableBinding: FragmentJalvaNixRequestableBinding
    /**
     * Stays null when the layout has no bindingContainerContentVG, so every use goes through a
     * null-safe call. Its secondary view is always cast to ImageGroupGridView.
     */
    @JvmField var contentBinding: MultiTypeHandler? = null
    /**
     * Computed once on first access; getDetailsState casts the result to CameraSelection.
     */
    private val detailsState = lazy(VideoCameraDetailsAction(this, 0))
    private val titleRes = R.string.title_video_camera_list
    /**
     * Starts with controls. toggleOrientation changes the mode, and updateControls applies it to
     * the views.
     */
    @JvmField var state = CameraState(ControlsMode.WITH_CONTROLS)
    private val navigationCallback = VideoCameraDetailsAction(this, 1)

    override fun getDefaultAction(): () -> Unit {
        // Returns the same instance on every call; the cast throws ClassCastException if the
        // action is not a function type.
        return navigationCallback as () -> Unit
    }

    override val titleView: TextView get() {
        return requestableBinding.emptyData
    }

    override val errorInternetConnectionView: GlobalErrorView get() {
        return requestableBinding.globalErrorView
    }

    override val progressBar: ProgressBar get() {
        return requestableBinding.progressBar
    }

    override val titleResId: Int get() {
        return titleRes
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The top bar is configured here and again in onViewCreated.
        updateTopBar()
    }

    /**
     * Only a requested orientation of portrait switches to landscape without controls; any other
     * value, including unspecified, switches to portrait with controls. defaultOrientation is set
     * on a BaseActivity before the request. The views are not changed here; updateControls applies
     * the mode, for example when requestDetails restores the saved state.
     */
    fun toggleOrientation() {
        when (requireActivity().requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                state.mode = ControlsMode.WITHOUT_CONTROLS
                activity?.let {
                    if (it is BaseActivity) {
                        it.defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            else -> {
                state.mode = ControlsMode.WITH_CONTROLS

                activity?.let {
                    if (it is BaseActivity) {
                        it.defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    /**
     * Clears every pending callback on the preview's handler first, so a runner posted by an
     * earlier delayed call cannot fire. controlsVisible needs both WITH_CONTROLS and at least one
     * public camera property. When delayed is set, a VideoCameraPreviewRunner is posted to run
     * after 5000 ms; otherwise only the controls are set.
     */
    fun updatePreview(url: String?, delayed: Boolean, showInfo: Boolean, force: Boolean) {
        contentBinding?.let {
            val imageGroupGridView = it.secondary as ImageGroupGridView
            val videoCameraPreviewView = imageGroupGridView.videoCameraPreview
            val hasUrl = url.isNullOrEmpty().not()
            val controlsVisible = state.mode ==  ControlsMode.WITH_CONTROLS && cameraProperties.isNotEmpty()
            val videoCameraPreviewRunner = VideoCameraPreviewRunner(videoCameraPreviewView, 3)
            videoCameraPreviewView.handler.apply {
                try {
                    removeCallbacksAndMessages(null)
                } catch (ignored: Exception) {
                }
                // Visible controls are hidden unless the update is forced
                if(!force && listOf(videoCameraPreviewView.labelText, videoCameraPreviewView.fullModeButton).any { it.isVisible }) {
                    videoCameraPreviewView.setControlsVisible()
                    // Because apply is inline, this returns from updatePreview itself, and no
                    // runner is posted on this path.
                    return
                }
                if(delayed) {
                    videoCameraPreviewView.setControlsVisible(hasUrl, delayed, controlsVisible, showInfo)
                    postDelayed({ videoCameraPreviewRunner() }, 5_000)
                } else {
                    videoCameraPreviewView.setControlsVisible(hasUrl, delayed, controlsVisible, showInfo)
                }
            }
        }

    }

    /**
     * Wires dependencies from the application component. This must run before onCreate, which
     * calls presenter.attach. The cast fails if the application is not a BaseApp.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as BaseApp).appComponent().run {
            sharedPreferencesManager = settingsProvider.get()
            supportPresenter = supportPresenter()
            presenter =
                VideoCameraPresenter(
                    cameraInteractorProvider.get()
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // resolveStartTheme is also the theme that updateControls reapplies in WITH_CONTROLS mode.
        theme = resolveStartTheme()
        // Paired with presenter.detach in onDestroy.
        presenter.attach(this)
    }

    /**
     * Returns the root RelativeLayout, or throws NullPointerException naming the first required
     * view it cannot find. appTopBarLayout is only checked for existence and is not kept. The
     * content container is optional, but when present its imageGroupGridView is required.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_camera_details_requestable, container, false)
        // Binds the views by hand; missingId is the view reported when one is not found
        var missingId = R.id.appTopBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appTopBarLayout) != null) {
            missingId = R.id.appTopBarView
            val topBar = ViewBindings.findChildViewById<AppTopBarView>(view, R.id.appTopBarView)
            if (topBar != null) {
                val contentView = ViewBindings.findChildViewById<View>(view, R.id.bindingContainerContentVG)
                val content: MultiTypeHandler?
                if (contentView != null) {
                    val contentLayout = contentView as LinearLayout
                    val imageGroupGridView =
                        ViewBindings.findChildViewById<ImageGroupGridView>(contentView, R.id.imageGroupGridView)
                    if (imageGroupGridView == null) {
                        val resourceName = contentView.resources.getResourceName(R.id.imageGroupGridView)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    content = MultiTypeHandler(contentLayout, 1, imageGroupGridView)
                } else {
                    content = null
                }
                val rootLayout = view as RelativeLayout
                missingId = R.id.emptyData
                val emptyData = ViewBindings.findChildViewById<TextView>(view, R.id.emptyData)
                if (emptyData != null) {
                    missingId = R.id.globalErrorView
                    val globalErrorView = ViewBindings.findChildViewById<GlobalErrorView>(view, R.id.globalErrorView)
                    if (globalErrorView != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.swipeRefreshLayout
                            val swipeRefreshLayout =
                                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefreshLayout)
                            if (swipeRefreshLayout != null) {
                                requestableBinding = FragmentJalvaNixRequestableBinding(
                                    rootLayout,
                                    topBar,
                                    content,
                                    rootLayout,
                                    emptyData,
                                    globalErrorView,
                                    progressBar,
                                    swipeRefreshLayout
                                )
                                // Set only after every required view is found.
                                this.contentBinding = content
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each cleanup step has its own try, so a failure while stopping playback still lets the
     * handler callbacks be cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            contentBinding?.let {
                (it.secondary as ImageGroupGridView).videoCameraPreview?.videoPlayerView?.stopPlayback()
            }
        } catch (ignored: Exception) {
        }

        try {
            contentBinding?.let {
                (it.secondary as ImageGroupGridView).videoCameraPreview.handler.removeCallbacksAndMessages(null)
            }
        } catch (ignored: Exception) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter attached in onCreate; this runs after onDestroyView.
        presenter.detach()
    }

    override fun onPause() {
        super.onPause()
        // Marks a reload for onResume before the player is touched, so the flag is set even if the
        // steps below throw.
        requiresUpdateOnResume = true
        try {
            val videoPlayer = contentBinding?.run { (secondary as ImageGroupGridView).videoCameraPreview }?.videoPlayerView
            // True only when the preview has a non-empty RTSP URL and the player reports playing.
            // For example, a null or empty RTSP URL gives false whatever the playback state.
            resumePlayerRtsp = contentBinding?.run { (secondary as ImageGroupGridView).videoCameraPreview }?.cameraState?.urlVideoContent?.rtsp.isNullOrEmpty().not() && videoPlayer?.playbackState?.isPlay == true
            videoPlayer?.pause()
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (requiresUpdateOnResume) {
            // Passes no bundle, so requestDetails takes the loading path rather than restoring.
            requestDetails(requestType = 5)
        }
        // Cleared even when no reload ran.
        requiresUpdateOnResume = false
    }

    /**
     * Pending preview callbacks are cleared before the state is written, and playback is stopped
     * afterwards. The selection is copied into state so the serialized CameraState carries it. An
     * exception skips the remaining steps of its try block.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            contentBinding?.let {
                (it.secondary as ImageGroupGridView).videoCameraPreview.handler.removeCallbacksAndMessages(null)
            }
        } catch (ignored: Exception) {
        }

        try {
            state.selection = getDetailsState()
            outState.putBoolean("IS_REQUIRE_UPDATE_ON_RESUME", requiresUpdateOnResume)
            outState.putBoolean("IS_REQUIRE_RESUME_PLAYER_RTSP", resumePlayerRtsp)
            outState.putSerializable("STATE_DETAILS", state)

            contentBinding?.run { (secondary as ImageGroupGridView).videoCameraPreview }?.let {
                it.videoPlayerView.stopPlayback()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Throws ClassCastException if the lazy value is not a CameraSelection.
     */
    fun getDetailsState(): CameraSelection {
        return detailsState.value as CameraSelection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        updateTopBar()
        requestDetails(savedInstanceState)
        // The back-press callback is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, f0_2(2, this))
    }

    /**
     * With a bundle, restores the state and both flags and applies the controls mode without
     * loading; a failed read keeps the current values and still runs updateControls. Without a
     * bundle, copies the selection into state, gives the presenter the camera, and loads it with
     * the selection's stream URL.
     */
    fun requestDetails(savedInstanceState: Bundle? = null, requestType: Int = 1) {
        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState wrote
            try {
                state = savedInstanceState.getSerializable("STATE_DETAILS") as CameraState
                requiresUpdateOnResume = savedInstanceState.getBoolean("IS_REQUIRE_UPDATE_ON_RESUME")
                resumePlayerRtsp = savedInstanceState.getBoolean("IS_REQUIRE_RESUME_PLAYER_RTSP")
            } catch (ignored: Exception) {
            }
            updateControls()
            return
        }
        state.selection = getDetailsState()
        presenter.info = getDetailsState().camera
        presenter.loadCamera(requestType, getDetailsState().streamUrl, true)
    }

    /**
     * Each Boolean? is passed through to setVisibleIf unchanged, including null. With the
     * defaults, every view is hidden and refreshing stops.
     */
    fun setLoadingState(
        primaryVisible: Boolean? = false,
        emptyVisible: Boolean? = false,
        errorVisible: Boolean? = false,
        progressVisible: Boolean? = false,
        refreshing: Boolean = false
    ) {
        contentBinding?.let {
            setVisibleIf(it.primary as LinearLayout, primaryVisible)
        }
        setVisibleIf(requestableBinding.emptyData, emptyVisible)
        setVisibleIf(requestableBinding.globalErrorView, errorVisible)
        setVisibleIf(requestableBinding.progressBar, progressVisible)
        requestableBinding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Codes 1, 3 and 4 each show one view and hide the others. Code 2 shows the error view, hides
     * progress and passes null for content and empty data. Code 5 keeps the current content and
     * empty-data visibility, hides error and progress, and shows the refresh indicator. Any other
     * code changes nothing.
     */
    override fun showErrorCode(code: Int) {
        when (code) {
            1 -> setLoadingState(
                progressVisible = true
            )
            2 -> setLoadingState(
                null,
                null,
                true
            )
            3 -> setLoadingState(
                emptyVisible = true
            )
            4 -> setLoadingState(
                primaryVisible = true
            )
            5 -> setLoadingState(
                primaryVisible = contentBinding?.let { (it.primary as LinearLayout).isVisible },
                emptyVisible = requestableBinding.emptyData.isVisible,
                refreshing = true
            )
            else -> return
        }
    }

    /**
     * Called with no arguments, it hides both views. The property list is skipped when
     * contentBinding is null.
     */
    fun updateVisibility(topBarVisible: Boolean = false, cameraPropertiesVisible: Boolean = false) {
        val cameraPropertiesView = contentBinding?.run { (secondary as ImageGroupGridView).list }
        cameraPropertiesView?.setVisibilityGoneAnimatedDefault(cameraPropertiesVisible)
        requestableBinding.appTopBarView.setVisibilityGoneAnimatedDefault(topBarVisible)
    }

    override fun onThemeApplied(theme: Theme) {
        super.onThemeApplied(theme)
        activity?.applyStatusBarTheme(theme)
        requestableBinding.appTopBarView.applyTheme(theme)
        requestableBinding.rootLayout.setBackgroundColor(theme.getBackgroundColor(requireContext()))
        contentBinding?.let {
            (it.secondary as ImageGroupGridView).applyTheme(theme)
        }
        // Runs last so that, in WITHOUT_CONTROLS mode, its dark colours replace the theme
        // background and status bar set above.
        updateControls()

    }

    /**
     * Title example: with no title, a camera named "Gate" with 3 images gives "Gate (3)", and with
     * 0 images just "Gate". Pull-to-refresh is disabled here. The grid mode is chosen from the
     * current configuration orientation.
     */
    fun updateTopBar() {
        val topBar = requestableBinding.appTopBarView
        val cameraSelection = getDetailsState()
        val data = cameraSelection.camera
        val title = cameraSelection.title
        val actionState = VideoCameraDetailsAction(this, 2)

        // Without a given title the camera name is shown, with the image count if there are images
        val topBarTitle = if (title.isNullOrEmpty()) {
            val cameraCount: Int = data.images.size
            if (cameraCount > 0) {
                data.name + " (" + cameraCount + ")"
            } else {
                data.name
            }
        } else {
            title
        }
        topBar.configure(topBarTitle, action = { actionState() })

        requestableBinding.swipeRefreshLayout.apply {
            isEnabled = false
            isRefreshing = false
        }
        contentBinding?.let {
            (it.secondary as ImageGroupGridView).mode = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) GridMode.GRID else GridMode.COLUMN
        }
    }

    /**
     * Rebuilt on each access and empty when the presenter has no details. Only entries whose type
     * is in PublicFieldNames.publicFieldNames are kept, in their order, as title and value pairs.
     */
    val cameraProperties: ArrayList<KeyValueArgs>
        get() {
            var properties = ArrayList<KeyValueArgs>()
            presenter.details?.let {
                properties = ArrayList()
                for (info in it.camera.orEmpty()) {
                    if (PublicFieldNames.publicFieldNames.contains(info.type)) {
                        properties.add(KeyValueArgs(info.title, info.value))
                    }
                }
            }
            return properties
        }

    /**
     * Does nothing when contentBinding is null.
     */
    fun updateControls() {
        contentBinding?.let {
            val imageGroup = it.secondary as ImageGroupGridView
            when (state.mode) {
                ControlsMode.WITH_CONTROLS -> {
                    // The start theme is reapplied to the status bar and preview, undoing the dark
                    // colours set in the other mode.
                    requireActivity().applyStatusBarTheme(resolveStartTheme())
                    updateVisibility(true, true)
                    imageGroup.videoCameraPreview.apply {
                        applyTheme(resolveStartTheme())
                        fullModeButton.setImageDrawable(context.getDrawable(R.drawable.ic_video_camera_full_mode))
                        infoButton.isVisible = true
                    }
                }
                // Hides the top bar and property list, paints the image container and web view
                // with the dark card colour, forces the root and status bar dark regardless of the
                // current theme, and hides the info button.
                ControlsMode.WITHOUT_CONTROLS -> {
                    updateVisibility()
                    imageGroup.videoCameraPreview.apply {
                        fullModeButton.setImageDrawable(context.getDrawable(R.drawable.ic_video_camera_full_mode_2))
                        val color = context.getColor(R.color.colorDesignSystemBackgroundCardDark)
                        imageContainer.setBackgroundColor(color)
                        webView.setBackgroundColor(color)
                        infoButton.isVisible = false
                    }

                    requestableBinding.rootLayout.setBackgroundColor(requireContext().getColor(R.color.colorDesignSystemBackgroundDark))
                    requireActivity().applyStatusBarTheme(DarkTheme())
                }
            }
        }

    }
}
