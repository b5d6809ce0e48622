package android.support.v4.media.session;

import android.text.InputType;
import android.widget.EditText;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * R8 class-merged base of the project's screen-state objects (EmptySessionCallback1-5, the paid
 * receipt states) that also carries a static stream helper; not a media-session class.
 */
public abstract class a_2 {
    protected a_2() {
    }

    /** ByteStreamsKt.copyTo with the default 8 KiB buffer: copies the rest of in to out, returns the byte count. */
    public static long f(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** Switches the field to a number keyboard (InputType.TYPE_CLASS_NUMBER), for digit-only parts and dates. */
    public static void u(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
