/*
 * Runs a read step on the event store's SQLite database as an f_2 function. The kind chosen at
 * construction picks the step, and only kind 13 is handled. It joins transport_contexts to events,
 * so a context is listed only while at least one stored event points at it. The cursor lambda
 * turns each row into a TransportContext.
 */
package queries;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import na.f_2;
import na.h;

/**
 * The event store's R8-merged database steps; kind 13 lists the transport contexts that still have
 * events stored.
 */
public final class DatabaseQuery implements f_2<SQLiteDatabase, Object> {
    public final int kind;

    public DatabaseQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase database) {
        if (kind != 13) {
            throw new IllegalStateException("kind " + kind + " is no database step");
        }
        // distinct is needed because the join gives one row per event: a context with three stored
        // events would otherwise appear three times.
        return h.w(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), cursor -> {
            List<TransportContext> contexts = new ArrayList<>();
            while (cursor.moveToNext()) {
                // A null extras column stays null rather than reaching Base64.decode.
                String extras = cursor.getString(3);
                contexts.add(TransportContext.builder()
                        .setBackendName(cursor.getString(1))
                        .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                        .build());
            }
            return contexts;
        });
    }
}
