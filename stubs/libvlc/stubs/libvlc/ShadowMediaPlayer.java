package stubs.libvlc;

import android.net.Uri;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Stand-in for the native part of LibVLC's media player (libvlcjni's MediaPlayer), which can't load
 * on the JVM. It keeps the player's state as libvlc does and reports it to the Java MediaPlayer
 * the way the native side does, through VLCObject.dispatchEventFromNative (which posts each event
 * to the app's listener on the main thread): play opens the media set (Opening), then, for an
 * address libvlc has an access module for, plays it (Playing, one video output: Vout 1), else
 * reports EncounteredError; pause, stop and a new media report Paused, Stopped. No picture is
 * decoded. Each event is printed ("[libvlc] Playing rtsp://...").
 */
@Implements(value = MediaPlayer.class, isInAndroidSdk = false)
public class ShadowMediaPlayer {
    /** The access schemes the stand-in plays (libvlc's network and file access modules). */
    static final List<String> SCHEMES = Arrays.asList("rtsp", "rtmp", "http", "https", "udp", "rtp", "file");

    private static final java.util.Map<Integer, String> NAMES = java.util.Map.of(MediaPlayer.Event.Opening, "Opening",
            MediaPlayer.Event.Playing, "Playing", MediaPlayer.Event.Paused, "Paused", MediaPlayer.Event.Stopped, "Stopped",
            MediaPlayer.Event.EncounteredError, "EncounteredError", MediaPlayer.Event.Vout, "Vout");

    @RealObject private MediaPlayer player;
    private Uri media;
    private int state = IMedia.State.NothingSpecial;

    @Implementation
    protected void nativeSetMedia(IMedia media) {
        if (state == IMedia.State.Playing || state == IMedia.State.Paused) stopped();
        this.media = media != null ? media.getUri() : null;
    }

    @Implementation
    protected void nativePlay() {
        if (media == null || state == IMedia.State.Playing) return;
        if (state != IMedia.State.Paused) {
            state = IMedia.State.Opening;
            event(MediaPlayer.Event.Opening, 0);
            if (!SCHEMES.contains(String.valueOf(media.getScheme()))) {
                state = IMedia.State.Error;
                event(MediaPlayer.Event.EncounteredError, 0);
                return;
            }
        }
        state = IMedia.State.Playing;
        event(MediaPlayer.Event.Playing, 0);
        event(MediaPlayer.Event.Vout, 1);
    }

    @Implementation
    protected void pause() {
        if (state != IMedia.State.Playing) return;
        state = IMedia.State.Paused;
        event(MediaPlayer.Event.Paused, 0);
    }

    @Implementation
    protected void nativeStop() {
        if (state == IMedia.State.Opening || state == IMedia.State.Playing || state == IMedia.State.Paused) stopped();
    }

    @Implementation
    protected boolean isPlaying() {
        return state == IMedia.State.Playing;
    }

    @Implementation
    protected int getPlayerState() {
        return state;
    }

    private void stopped() {
        state = IMedia.State.Stopped;
        event(MediaPlayer.Event.Vout, 0);
        event(MediaPlayer.Event.Stopped, 0);
    }

    private void event(int type, long arg1) {
        System.out.println("[libvlc] " + NAMES.get(type) + (type == MediaPlayer.Event.Vout ? " " + arg1 : "") + " " + media);
        ReflectionHelpers.callInstanceMethod(MediaPlayer.class.getSuperclass(), player, "dispatchEventFromNative",
                ClassParameter.from(int.class, type), ClassParameter.from(long.class, arg1), ClassParameter.from(long.class, 0L),
                ClassParameter.from(float.class, 0f), ClassParameter.from(String.class, null));
    }
}
