package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;

import java.io.Closeable;
import java.io.InputStream;
import java.util.List;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

/** R8 class-merged helpers for streams, picked files and pass content (not a Glide class); stream members hand on to kotlin.io. */
public final class c_2 {
    private c_2() {
    }

    /** CloseableKt.closeFinally: closes the stream, adding a close failure to cause as suppressed. */
    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** ByteStreamsKt.readBytes: the rest of the stream as bytes. */
    public static byte[] v(InputStream stream) {
        return ByteStreamsKt.readBytes(stream);
    }

    /** The display name of a picked content Uri; its last path segment when the provider has none. */
    public static String w(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name != null ? name : "";
    }

    /** Passes the first item with this key to action; does nothing when there is none. */
    public static void L(List<?> content, String key, Function1<? super PassKeyValue, ?> action) {
        for (Object item : content) {
            PassKeyValue keyValue = (PassKeyValue) item;
            if (key.equals(keyValue.getKey())) {
                action.invoke(keyValue);
                return;
            }
        }
    }
}
