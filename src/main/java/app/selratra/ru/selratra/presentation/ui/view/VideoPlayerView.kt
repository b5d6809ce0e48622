/*
 * Wraps a LibVLC media player that is attached to a VLCVideoLayout while the view is built, along
 * with a PlayerState tracking media, pause, play and preparing flags. Callers set media and call
 * play on vlcMediaPlayer themselves, use pause and stopPlayback to change playback, and read and
 * write playbackState directly.
 */
package app.selratra.ru.selratra.presentation.ui.view

import actions.DefaultAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.selratra.ru.selratra.R
import pass.ui.PlayerState
import vote.result.IdentifiedObserver
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * Представление видеоплеера.
 */
class VideoPlayerView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    var hasError: Boolean = false

    /**
     * Глобальный статус проигрывания видео контента.
     */
    val playbackState = PlayerState().apply {
        // All four flags start false, meaning no media is loaded and nothing is playing.
        hasMedia = false
        isPause = false
        isPlay = false
        isPreparing = false
    }

    /**
     * Действие, когда плеер по каким-то причинам не запускается.
     */
    var onError: () -> Unit = DefaultAction(22)

    /**
     * Действие при запуске воспроизведения.
     */
    var onPlay: () -> Unit = DefaultAction(22)

    /**
     * Действие остановки воспроизведения.
     */
    var onStop: () -> Unit = DefaultAction(22)

    init {
        LayoutInflater.from(context).inflate(
            R.layout.view_video_player,
            this,
            true
        )
    }

    /**
     * Индикатор процесса загрузки.
     */
    private val loadingBar: ProgressBar = findViewById(R.id.loadingPB)

    /**
     * Область вывода VLC-плеера для просмотра видео трансляции камер.
     */
    internal val videoLayout: VLCVideoLayout = findViewById(R.id.vlcVideoLayout)

    /**
     * Экземпляр `LibVLC` для `VLC` (`RTSP`)-плеера.
     */
    lateinit var libVLC: LibVLC

    lateinit var vlcMediaPlayer: MediaPlayer

    /**
     * This block must follow the videoLayout property because attachViews uses it, and Kotlin runs
     * initializers in declaration order.
     */
    init {
        libVLC = LibVLC(context)
        vlcMediaPlayer = MediaPlayer(libVLC)
        vlcMediaPlayer.attachViews(
            videoLayout,
            null,
            true,
            true
        )
        vlcMediaPlayer.setEventListener(IdentifiedObserver(5, this))
    }

    fun pause() {
        val isPlay: Boolean = playbackState.isPlay

        // Pausing is ignored unless the state says playback is running.
        if (isPlay) {
            vlcMediaPlayer.pause()
            PlayerState.fromFlags(playbackState, 6)
        }
    }

    fun stopPlayback() {
        // hasMedia and isPreparing are cleared after the flag update, so the next togglePlayback
        // takes the branch that loads the media again.
        PlayerState.fromFlags(playbackState, 7)

        // Сброс очереди проигрывания, загрузки потока
        playbackState.apply {
            isPreparing = false
            hasMedia = false
        }

        try {
            // Any exception from stop is caught and dropped, so this call never propagates it to
            // the caller.
            vlcMediaPlayer.stop()
        } catch (e: Exception) {
            // Ошибку остановки игнорируем.
        }
    }
}
