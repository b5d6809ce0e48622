package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.selratra.ru.selratra.R;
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

    /** The largest file the app uploads: 10 MiB. */
    public static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    /**
     * Whether a picked content Uri may be uploaded: true when its size (OpenableColumns.SIZE) is at
     * most MAX_FILE_SIZE, or when the provider does not report a size.
     */
    public static boolean c(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor == null) {
            return true;
        }
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0) <= MAX_FILE_SIZE;
            }
            return true;
        } finally {
            cursor.close();
        }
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

    /**
     * A payment period "month/year" (e.g. "03/2024") as the month's name from R.array.months and
     * the year; text of any other form is returned as it is.
     */
    public static String f(Context context, String period) {
        String[] parts = period.split("/");
        if (parts.length == 2) {
            try {
                int month = Integer.parseInt(parts[0].trim());
                String[] months = context.getResources().getStringArray(R.array.months);
                if (month >= 1 && month <= months.length) {
                    return months[month - 1] + " " + parts[1].trim();
                }
            } catch (NumberFormatException e) {
                // not a numeric month: shown as it is
            }
        }
        return period;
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
