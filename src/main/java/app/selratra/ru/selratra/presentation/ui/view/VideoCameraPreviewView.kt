/*
 * Shows a camera card that can play a live stream in two ways: as a web page in a WebView, or as
 * an RTSP stream through the embedded VideoPlayerView. When neither can play, it falls back to a
 * preview image and a disabled-state panel. bind stores the VideoState and the callbacks, then
 * picks one path: the WebView URL wins over the RTSP URL, and with neither URL the card is reset.
 * The stored cameraState is the same object that resetState and showDisabledState change and that
 * the play button logic reads later, so bind must run before togglePlayback or updatePlayButton
 * can act. Every bind path ends by resizing the views to one 16:9 box through updateLayoutSize.
 */
package app.selratra.ru.selratra.presentation.ui.view

import actions.DefaultAction
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import pass.ui.ConfigurableWebViewClient
import pass.ui.DimensionConstants
import pass.ui.PlayerState
import pass.ui.TouchDispatchListener
import pass.ui.NoSignalPlaceholder as UiState
import app.selratra.ru.selratra.presentation.ui.view.DisableStateView.Companion.bindState
import pass.ui.VideoCameraClickListener
import pass.ui.VideoCameraPreviewAction
import pass.ui.VideoState
import app.dispatch.ActionDispatcher
import app.ui.helpers.setVisibilityGoneAnimated
import app.selratra.util.ImageLoader
import app.selratra.util.ImageSource
import app.ui.helpers.isNetworkConnected
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import themes.DarkTheme
import themes.Theme
import views.ViewUtils

class VideoCameraPreviewView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    /**
     * Set only by bind and null until then; while it is null the play button stays hidden, and
     * both resetState and the start branch of togglePlayback do nothing.
     */
    var cameraState: VideoState? = null
        private set

    /**
     * Обработчик сообщений главного потока.
     */
    @JvmField val handler = Handler()

    /**
     * Событие получения информации.
     */
    var onInfo: () -> Unit = DefaultAction(21)

    /**
     * Событие перехода в полный режим.
     */
    var onFullMode: () -> Unit = DefaultAction(21)

    /**
     * Событие проигрывания видео.
     */
    var onPlay: () -> Unit = DefaultAction(21)

    /**
     * Событие клика по WebView.
     */
    var onClickWebView: () -> Unit = DefaultAction(21)

    /**
     * This block must stay above the findViewById properties below: Kotlin runs initializers in
     * declaration order, so the layout has to be inflated before the views are looked up.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_video_camera_preview,
            this,
            true
        )
    }

    /**
     * Изображение с превью.
     */
    val previewImage: ImageView = findViewById(R.id.previewIV)

    /**
     * Надпись на элементе.
     */
    val labelText: TextView = findViewById(R.id.labelTV)

    /**
     * Отметка об онлайн-трансляции.
     */
    private val onlineMarkText: TextView = findViewById(R.id.onlineMarkTV)

    /**
     * Кнопка согласия на проигрывание видеотрансляции.
     */
    @JvmField val playButton: ImageView = findViewById(R.id.playIV)

    /**
     * Информационная кнопка.
     */
    val infoButton: ImageView = findViewById(R.id.infoIV)

    /**
     * Кнопка полного режима.
     */
    val fullModeButton: ImageView = findViewById(R.id.fullModeIV)

    /**
     * Информация о недоступных контентах.
     */
    val disableStateView: DisableStateView = findViewById(R.id.disableStateView)

    /**
     * Контейнер изображения/видео/контента WebView.
     */
    val imageContainer: ViewGroup = findViewById(R.id.containerImageVG)

    /**
     * Содержит web-контент трансляции.
     */
    val webView: WebView = findViewById(R.id.videoContentWebView)

    /**
     * Компонент видеоплеера.
     */
    @JvmField val videoPlayerView: VideoPlayerView = findViewById(R.id.videoPlayerView)

    /**
     * Each flag is independent and defaults to false, so a call with no arguments hides all four
     * controls.
     */
    fun setControlsVisible(
        isTestIconVisible: Boolean = false,
        isFullScreenVisible: Boolean = false,
        isInformationVisible: Boolean = false,
        isPlayButtonVisible: Boolean = false
    ) {
        labelText.setVisibilityGoneAnimated(isTestIconVisible, false, 100L)
        fullModeButton.setVisibilityGoneAnimated(isFullScreenVisible, false, 100L)
        infoButton.setVisibilityGoneAnimated(isInformationVisible, false, 100L)
        // The play button appears only if it is requested and the bound state carries a non-empty
        // RTSP URL; with no state bound it stays hidden.
        playButton.setVisibilityGoneAnimated(
            isPlayButtonVisible && !cameraState
                ?.urlVideoContent
                ?.rtsp
                .isNullOrEmpty(),
            false,
            100L
        )
    }

    /**
     * When urlVideoContent is null, bind only stores the state and the callbacks, and no view
     * changes.
     */
    fun bind(
        viewState: VideoState,
        onInfo: () -> Unit,
        onFullMode: () -> Unit,
        onPlay: () -> Unit
    ) {
        this.cameraState = viewState
        this.onInfo = onInfo
        this.onFullMode = onFullMode
        this.onPlay = onPlay

        viewState.urlVideoContent?.let { resources ->
            val rtspUrl: String? = resources.rtsp
            val webViewUrl: String? = resources.webView

            // The WebView URL is checked first, so a state carrying both URLs is shown in the
            // WebView and its RTSP URL is not used.
            when {
                // При наличии URL к WebView
                !webViewUrl.isNullOrEmpty() -> {
                    // This stops and hides the player; the WebView is then hidden again and shown
                    // only once a network connection is confirmed.
                    setWebViewVisible(true)
                    webView.setVisibilityGoneAnimated(false, false)

                    if (context.isNetworkConnected) {
                        if (webViewUrl.isNotEmpty()) {
                            // Если получена ссылка на трансляцию, то запустим её проигрывание в WebView.
                            webView.run {
                                setVisibilityGoneAnimated(true, false)

                                // The page loads with JavaScript enabled, and both the client and
                                // the touch listener receive this view so they can route events
                                // back to it.
                                settings.javaScriptEnabled = true

                                webViewClient = ConfigurableWebViewClient(0, this@VideoCameraPreviewView)

                                loadUrl(webViewUrl)

                                setOnTouchListener(TouchDispatchListener(0, this@VideoCameraPreviewView))
                            }
                        } else {
                            resetState()
                        }
                    } else {
                        // Offline, the card falls back to resetState, which writes a disabled
                        // state into cameraState; since cameraState is this same viewState, the
                        // bindState call below then shows that disabled panel.
                        resetState()
                    }

                    updateLayoutSize()
                    bindState(viewState)
                    // The online mark is turned off for WebView content because elsewhere it only
                    // mirrors the VLC player's isPlay flag.
                    onlineMarkText.isVisible = false
                }

                // При наличии URL к рабочему RTSP-серверу.
                !rtspUrl.isNullOrEmpty() -> {
                    // bindState hides the play button, and showVideoOrNoSignal then calls
                    // updatePlayButton, which shows it again for this non-empty RTSP URL; swapping
                    // the two calls would leave the button hidden.
                    bindState(viewState)
                    showVideoOrNoSignal(rtspUrl = rtspUrl)
                    updateLayoutSize()
                }

                // Если ссылок нет, скроем WebView и плеер и сбросим состояние.
                else -> {
                    // With the default argument this hides the WebView as well as the stopped
                    // player.
                    setWebViewVisible()
                    resetState()
                    updateLayoutSize()
                }
            }
        }
    }

    /**
     * Any theme other than DarkTheme, null included, gets the light card color; the container and
     * the WebView share it so the area around the content matches the card.
     */
    fun applyTheme(theme: Theme?) {
        val colorResource = if (theme is DarkTheme) {
            R.color.colorDesignSystemBackgroundCardDark
        } else {
            R.color.colorDesignSystemBackgroundCard
        }

        val backgroundColor = context.getColor(colorResource)

        imageContainer.setBackgroundColor(backgroundColor)
        webView.setBackgroundColor(backgroundColor)
    }

    /**
     * Показывает элементы управления, превью и состояние камеры.
     *
     * @param state Сущность состояния камеры.
     */
    fun bindState(state: VideoState) {
        updateInfoButton(state)

        fullModeButton.setVisibilityGoneAnimated(state.hasFullMode, false)
        fullModeButton.setOnClickListener(VideoCameraClickListener(this, 2))
        playButton.setVisibilityGoneAnimated(false, false)
        playButton.setOnClickListener(VideoCameraClickListener(this, 5))

        loadPreview(
            resourceIdentifier = state.emptyResId,
            previewUrl = state.url
        )

        val disableState: UiState? = state.disableStateValue
        // The panel is hidden at once, without animation, so a disabled state from an earlier bind
        // does not linger; it is animated back in only when this state carries one.
        disableStateView.visibility = View.GONE
        if (disableState != null) {
            disableStateView.setVisibilityGoneAnimated(true, false)
            disableStateView.bindState(disableState)
        }

        ViewUtils.applyText(labelText, state.description)

        applyTheme(theme = state.theme)
    }

    /**
     * Обновить кнопку информации.
     *
     * @param state Состояние камеры.
     */
    fun updateInfoButton(state: VideoState?) {
        infoButton.setVisibilityGoneAnimated(state?.hasInfo == true, false)
        infoButton.setOnClickListener(VideoCameraClickListener(this, 1))
    }

    /**
     * Обновление состояния кнопки воспроизведения.
     */
    fun updatePlayButton() {
        val currentState: PlayerState = videoPlayerView.playbackState

        // Because && binds tighter than ||, the play icon is chosen when the player is paused with
        // media loaded or is not playing at all; the pause icon appears only while isPlay is set
        // and the paused-with-media case does not hold.
        val iconResources: Int =
            if (currentState.isPause && currentState.hasMedia || !currentState.isPlay) {
                R.drawable.ic_video_camera_play
            } else {
                R.drawable.ic_video_camera_pause
            }

        playButton.run {
            setImageResource(iconResources)
            setOnClickListener(VideoCameraClickListener(this@VideoCameraPreviewView, 0))
        }

        // The online mark simply mirrors the player's isPlay flag.
        onlineMarkText.isVisible = videoPlayerView.playbackState.isPlay

        // This last assignment overrides any animated visibility set earlier: the button is shown
        // exactly when the bound state has a non-empty RTSP URL.
        playButton.isVisible = !cameraState
            ?.urlVideoContent
            ?.rtsp
            .isNullOrEmpty()
    }

    /**
     * Действие, которое стартует и ставит паузу на воспроизведении видеотрансляции.
     */
    fun togglePlayback() {
        // Текущее состояние
        val currentState: PlayerState = videoPlayerView.playbackState

        // Состояние плеера
        val prevState: PlayerState = videoPlayerView.playbackState

        // Branches are tried in order, so preparing wins over every other flag; if none match, for
        // example media loaded but neither paused, playing nor preparing, only the button refresh
        // at the end runs.
        when {
            // Преимущественно проверяется состояние запуска.
            currentState.isPreparing -> {
                // While the stream is still preparing, a tap hides the player view instead of
                // changing playback.
                videoPlayerView.isVisible = false
            }

            // Условие запуска воспроизведения видеотрансляции, если прекратили проигрывание.
            currentState.isPause && currentState.hasMedia -> {
                videoPlayerView.apply {
                    // Resuming reuses the media already set on the player rather than reloading
                    // the URL.
                    vlcMediaPlayer.play()

                    PlayerState.fromFlags(prevState, 5)
                }
            }

            // Условие паузы на воспроизведении видеотрансляции.
            currentState.isPlay -> {
                videoPlayerView.pause()
            }

            // Условие запуска воспроизведения видеотрансляции, в противном случае.
            !currentState.hasMedia -> {
                // This branch builds new player media from the bound RTSP URL; with no bound state
                // or no URL nothing starts.
                cameraState?.urlVideoContent
                    ?.rtsp
                    ?.let { rtspUrl ->
                        // Остановим воспроизведение.
                        videoPlayerView.run {
                            onPlay = VideoCameraPreviewAction(this@VideoCameraPreviewView, 0) as () -> Unit

                            // stopPlayback clears hasMedia and isPreparing before the new media is
                            // attached.
                            stopPlayback()
                        }

                        if (videoPlayerView.context.isNetworkConnected) {
                            // Прикрепим непосредственно плеер к компоненту.
                            val media = Media(
                                videoPlayerView.libVLC,
                                Uri.parse(rtspUrl)
                            )
                            videoPlayerView.vlcMediaPlayer.setMedia(media)

                            // После прикрепления ресурс можно освободить.
                            media.release()

                            // Обозначим, что теперь существует ресурс проигрывания.
                            currentState.hasMedia = true
                            videoPlayerView.vlcMediaPlayer.run {
                                setVideoScale(MediaPlayer.ScaleType.SURFACE_16_9)
                                setUseOrientationFromBounds(true)

                                // Начнём проигрывание контента видеотрансляции.
                                play()
                                // isPreparing is set right after play(), so a second tap before
                                // the stream is under way falls into the first branch.
                                currentState.isPreparing = true
                            }
                        } else {
                            // Offline, the player's onError runs; showVideoOrNoSignal is where
                            // this view assigns that callback.
                            videoPlayerView.onError()
                        }
                    }
            }
        }

        // The icon and the visibility are refreshed after every branch, including when nothing
        // changed.
        updatePlayButton()
    }

    /**
     * Gives the WebView, the image container, the preview and the VLC output window one shared
     * box. Normally it is contentWidth wide with the 16:9 height from webViewHeight; when that
     * height exceeds maxHeight, a smaller box is used whose width follows the 1920/1080 ratio.
     */
    fun updateLayoutSize() {
        val webViewHeight: Int = this.webViewHeight
        val maxHeight: Int = this.maxHeight

        val isNeedDefaultSize: Boolean = webViewHeight > maxHeight

        val fullHd = 1920f / 1080

        // Example: on a landscape screen 2000 px wide, webViewHeight is 2000 * 0.5625 = 1125; if
        // maxHeight is below that, this branch runs. containerHeight subtracts DEFAULT_SIZE once
        // more from maxHeight, which already excludes it, and a containerHeight of 540 gives a
        // width of 540 * 1920 / 1080 = 960.
        if (isNeedDefaultSize) {
            /**
             * Наибольшая высота, которую может занимать компонент.
             */
            val containerHeight: Int = maxHeight - DimensionConstants.DEFAULT_SIZE

            val targetWidth = (containerHeight * fullHd).toInt()

            // The VLC output window gets the same size as the views, so the video covers exactly
            // the area they occupy.
            videoPlayerView.vlcMediaPlayer.vlcVout.setWindowSize(targetWidth, containerHeight)

            // Установим стандартные параметры для высоты
            webView.layoutParams.height = containerHeight
            imageContainer.layoutParams.height = containerHeight
            previewImage.layoutParams.height = containerHeight

            // Установим стандартные параметры для ширины
            webView.layoutParams.width = targetWidth
            imageContainer.layoutParams.width = targetWidth
            previewImage.layoutParams.width = targetWidth
        } else {
            // In the normal case a width of 1080 px gives a height of 1080 * 0.5625 = 607.5,
            // truncated to 607.
            webView.layoutParams.height = webViewHeight
            imageContainer.layoutParams.height = webViewHeight
            previewImage.layoutParams.height = webViewHeight

            val targetWidth = contentWidth

            webView.layoutParams.width = targetWidth
            imageContainer.layoutParams.width = targetWidth
            previewImage.layoutParams.width = targetWidth

            videoPlayerView.vlcMediaPlayer.vlcVout.setWindowSize(targetWidth, webViewHeight)
        }
    }

    /**
     * Содержит ширину рабочего экрана устройства.
     */
    private val contentWidth: Int
        get() {
            // A maxWidth from the bound state takes precedence; only when it is null, or no state
            // is bound, is the full display width used.
            val maxWidth: Int? = cameraState?.maxWidth
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics

            // Ширина экрана устройства.
            val deviceWidth: Int = displayMetrics.widthPixels

            return maxWidth ?: deviceWidth
        }

    /**
     * Наибольшая высота компонента: высота экрана устройства за вычетом отступа.
     */
    private val maxHeight: Int
        get() {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics

            // Высота экрана устройства
            val deviceHeight: Int = displayMetrics.heightPixels

            return deviceHeight - DimensionConstants.DEFAULT_SIZE
        }

    /**
     * Содержит высоту рабочего экрана устройства для `WebView`.
     */
    private val webViewHeight: Int
        get() {
            /**
             * Соотношение сторон 16:9.
             */
            val screenCorrelation = 0.5625f
            // Multiplying by 0.5625 (9 / 16) and truncating with toInt gives the height of a 16:9
            // box for contentWidth.
            val webViewHeight: Int = (contentWidth * screenCorrelation).toInt()

            return webViewHeight
        }

    /**
     * Показывает состояние недоступности видеотрансляции.
     */
    fun showDisabledState() {
        // Установим состояние недоступности.
        val disabledState: UiState = UiState(7)
            .also { state -> cameraState?.disableStateValue = state }

        // Besides being shown here, the new state is stored in cameraState when one is bound, so a
        // later bindState of that state shows it again, while resetState overwrites it with its
        // own value.
        disableStateView.run {
            setVisibilityGoneAnimated(true, false)
            bindState(disabledState)
        }
    }

    /**
     * Загрузка предпросмотра изображения камеры.
     *
     * @param resourceIdentifier Ресурс в приложении или -1, если его нет.
     * @param previewUrl URL с ссылкой на изображение предпросмотра камеры.
     */
    fun loadPreview(
        resourceIdentifier: Int,
        previewUrl: String?
    ) {
        // -1 marks "no in-app resource"; a non-empty URL is always preferred, so the resource is
        // only a fallback.
        val isInAppResource = resourceIdentifier != -1
        val onLoaded = VideoCameraPreviewAction(this, 2)

        previewImage.run {
            // The image starts hidden in every branch; in the URL branch this method never makes
            // it visible itself, but passes onLoaded, wrapped in ActionDispatcher, as the loader's
            // success callback.
            setVisibilityGoneAnimated(false, false)

            when {
                // Когда существует действительный `URL` предпросмотра.
                !previewUrl.isNullOrEmpty() -> {
                    ImageLoader.load(
                        source = ImageSource.PICASSO,
                        imageView = this,
                        resource = previewUrl,
                        onSuccess = ActionDispatcher(onLoaded, 22, this)
                    )

                    // Remote previews are cropped to fill the box, while in-app resources are
                    // centered without scaling.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // Когда существует ресурс предпросмотра в приложении.
                isInAppResource -> {
                    setImageResource(resourceIdentifier)
                    scaleType = ImageView.ScaleType.CENTER
                    setVisibilityGoneAnimated(true, false)
                }

                else -> setVisibilityGoneAnimated(false, false)
            }
        }
    }

    /**
     * Готовит плеер к показу RTSP-трансляции, а при отсутствии ссылки показывает состояние
     * недоступности. `WebView` при этом скрывается.
     */
    private fun showVideoOrNoSignal(
        rtspUrl: String?
    ) {
        if (rtspUrl != null) {
            videoPlayerView.run {
                // The player is stopped and hidden so the preview image stays in front until
                // playback is started.
                stopPlayback()
                setVisibilityGoneAnimated(false, false)

                updatePlayButton()

                // Taps on the preview and on the player are both routed back to this view through
                // separate listeners.
                previewImage.setOnClickListener(
                    VideoCameraClickListener(this@VideoCameraPreviewView, 3)
                )

                setOnClickListener(
                    VideoCameraClickListener(this@VideoCameraPreviewView, 4)
                )

                // onError is assigned only here, so the offline branch of togglePlayback reaches
                // this view's handler only after this path has run.
                onError = VideoCameraPreviewAction(this@VideoCameraPreviewView, 1) as () -> Unit

                updatePlayButton()
            }
        } else {
            showDisabledState()
        }

        webView.setVisibilityGoneAnimated(false, false)
    }

    /**
     * Установка видимости `WebView`; плеер при этом скрывается.
     */
    fun setWebViewVisible(isVisible: Boolean = false) {
        // The player is stopped and hidden whatever the argument, so this call never leaves the
        // WebView and the VLC stream shown together.
        webView.setVisibilityGoneAnimated(isVisible, false)
        videoPlayerView.stopPlayback()
        videoPlayerView.setVisibilityGoneAnimated(false, false)
    }

    /**
     * Сбросить состояние.
     */
    fun resetState() {
        // Does nothing without a bound state. Otherwise it writes a new disabled state and turns
        // full mode off on cameraState itself, then redraws the disabled panel, the full-mode and
        // info buttons and the preview from that changed state.
        cameraState?.apply {
            disableStateValue = UiState(3)
            hasFullMode = false

            onlineMarkText.isVisible = false

            cameraState?.let { state ->
                val currentDisableState: UiState? = state.disableStateValue

                disableStateView.run {
                    // As in bindState, the panel is hidden first and shown again only when a
                    // disabled state is present.
                    visibility = View.GONE

                    currentDisableState?.let { disabledState ->
                        setVisibilityGoneAnimated(true, false)
                        bindState(disabledState)
                    }
                }
            }

            // Since hasFullMode was just set to false, this hides the full-mode button.
            fullModeButton.setVisibilityGoneAnimated(
                cameraState?.hasFullMode == true,
                false
            )
            fullModeButton.setOnClickListener(VideoCameraClickListener(this@VideoCameraPreviewView, 2))

            updateInfoButton(cameraState)
            // Inside apply, emptyResId and url are cameraState's own fields, so the preview
            // reverts to the state's image or resource.
            loadPreview(emptyResId, url)
        }
    }
}
