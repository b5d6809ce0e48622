package na;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import ja.c_2;

/**
 * Transport runtime's SQLiteEventStore (the newer one with client metrics; the build's 3.0.0 keeps
 * its members package-private) under the name R8 gave it, with the members the merged lambdas use:
 * a = the database, e = run a step in a transaction, w = read a cursor and close it, t = record
 * dropped events, d = the id of a transport context row, u = the app's package name, v = the default
 * payload encoding.
 */
public final class h {
    /** The payload encoding of rows stored without one: "proto". */
    public static final Encoding v = Encoding.of("proto");

    /** The wall clock. */
    public final Clock r;
    public final a_2 t;
    private final SQLiteOpenHelper schemaManager;
    /** The app's package name, the namespace of the client metrics. */
    public final Provider<String> u;

    public h(Clock wallClock, a_2 config, SQLiteOpenHelper schemaManager, Provider<String> packageName) {
        this.r = wallClock;
        this.t = config;
        this.schemaManager = schemaManager;
        this.u = packageName;
    }

    /** The writable event database. */
    public final SQLiteDatabase a() {
        return schemaManager.getWritableDatabase();
    }

    /** Runs step on the database inside one transaction, committed only if step returns. */
    public final <T> T e(f_2<? super SQLiteDatabase, ? extends T> step) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            T result = step.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Hands cursor to step and closes it afterwards, even if step throws. */
    public static <T> T w(Cursor cursor, f_2<? super Cursor, ? extends T> step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count dropped events of logSource for reason to log_event_dropped. */
    public final void t(long count, c_2 reason, String logSource) {
        e(database -> {
            String[] key = new String[] {logSource, Integer.toString(reason.number)};
            boolean exists = w(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key),
                    cursor -> cursor.getCount() > 0);
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[] {count, logSource, Integer.toString(reason.number)});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    /**
     * The _id of the transport_contexts row matching ctx (backend name, priority, and extras as
     * Base64 or null), or null when there is none.
     */
    public static Long d(SQLiteDatabase db, TransportContext ctx) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>();
        args.add(ctx.getBackendName());
        args.add(String.valueOf(PriorityMapping.toInt(ctx.getPriority())));
        if (ctx.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(ctx.getExtras(), 0));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
