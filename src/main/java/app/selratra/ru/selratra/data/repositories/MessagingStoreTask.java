/*
 * One class serves several callback interfaces, with kind choosing the behaviour and owner, state
 * and extra holding captured values whose types depend on the entry point. apply works on the
 * transport event store held in owner: kind 4 inserts one event with its context, payload chunks
 * and metadata, kind 5 rebuilds events from a cursor, and other kinds build a snapshot of
 * dropped-event metrics. c logs and stores an event by handing a new kind-4 instance to store.e,
 * then schedules the context. b passes its values to PaymentsRepositoryImpl.runFetchPaymentLink, l
 * relays a task's outcome to a completion source, and s0 saves a messaging token in shared
 * preferences and announces it when it changed.
 */
package app.selratra.ru.selratra.data.repositories;

import com.google.firebase.messaging.MessagingMembers;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.s_2;
import com.google.firebase.messaging.t_2;

import okhttp3.Headers;

import hg.m_2;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.tasks.Task;

public final class MessagingStoreTask implements m_2, sb.f_2, sb.a_2, oa.a_2, na.f_2 {
    /**
     * Only apply reads kind; b, c, l and s0 use the captured fields whatever kind holds.
     */
    public final int kind;
    /**
     * Cast to the event store in apply, the scheduler in c, the completion source in l, and a
     * String in b and s0.
     */
    public final Object owner;
    /**
     * Cast to the event, event list or dropped-count map in apply, the transport context in c, the
     * AtomicBoolean in l, the Headers in b and the FirebaseMessaging in s0.
     */
    public final Object state;
    /**
     * Cast to the transport context or metrics builder in apply, the event in c, the
     * CancellationTokenSource in l, the repository in b and the cached token entry in s0.
     */
    public final Object extra;

    /**
     * Token-saving constructor for s0: kind is fixed at 1, the messaging instance goes into state
     * and the string that s0 puts into the preferences key goes into owner, an order unlike the
     * general constructor.
     */
    public MessagingStoreTask(FirebaseMessaging firebaseMessaging, String str, t_2 tokenEntry) {
        this.kind = 1;
        this.state = firebaseMessaging;
        this.owner = str;
        this.extra = tokenEntry;
    }

    /**
     * General constructor: the arguments go to owner, state and extra in that order and i becomes
     * kind, so callers must match the casts of the entry point they will use.
     */
    public MessagingStoreTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object apply(Object o) {
        int kind = this.kind;
        // Captured once because kind 4 records a drop with this reason and the default branch maps
        // reason code 2 to it.
        ja.c_2 cacheFull = ja.c_2.CACHE_FULL;
        Object extra = this.extra;
        Object state = this.state;
        // Every branch casts owner to the store, so any instance whose apply is called must carry
        // na.h in owner.
        na.h store = (na.h) this.owner;
        switch (kind) {
            case 4:
                {
                    // Persists one event, splitting payloads that exceed the inline limit into chunks
                    ga.i_2 event = (ga.i_2) state;
                    com.google.android.datatransport.runtime.EncodedPayload encodedPayload = event.c;
                    String transportName = event.a;
                    com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) extra;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    // One boxed zero serves as the initial next_request_ms of a new context and
                    // the initial num_attempts of a new event.
                    Integer zero = 0;
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Database size in bytes is page_size times page_count; for example 2,000
                    // pages of 4,096 bytes give 8,192,000 bytes.
                    long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    na.a_2 config = store.t;
                    Long result;
                    // When the size has reached config.a nothing is inserted: store.t records one
                    // event dropped as cache full for this transport name, and -1 comes back in
                    // place of an event id.
                    if (databaseSize >= config.a) {
                        store.t(1L, cacheFull, transportName);
                        result = -1L;
                    } else {
                        // An existing transport_contexts row is reused; otherwise a new row is
                        // inserted with backend name, numeric priority, a zero next_request_ms and
                        // Base64-encoded extras when there are any, and its row id becomes the
                        // context id.
                        Long existingContextId = na.h.d(database, transportContext);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", transportContext.getBackendName());
                            values.put("priority", Integer.valueOf(com.google.android.datatransport.runtime.util.PriorityMapping.toInt(transportContext.getPriority())));
                            values.put("next_request_ms", zero);
                            byte[] extras = transportContext.getExtras();
                            if (extras != null) {
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        // config.e is the largest payload kept inline in the events row; anything
                        // longer is split into event_payloads rows.
                        int maxInlineSize = config.e;
                        byte[] payload = encodedPayload.getBytes();
                        boolean inline;
                        // A payload exactly as long as the limit still counts as inline.
                        if (payload.length <= maxInlineSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.d));
                        values.put("uptime_ms", Long.valueOf(event.e));
                        values.put("payload_encoding", encodedPayload.getEncoding().getName());
                        values.put("code", event.b);
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // A chunked event keeps an empty array in this column, so readers must
                        // check the inline flag before using it.
                        values.put("payload", inline ? payload : new byte[0]);
                        values.put("product_id", event.g);
                        values.put("pseudonymous_id", event.h);
                        values.put("experiment_ids_clear_blob", event.i);
                        values.put("experiment_ids_encrypted_blob", event.j);
                        // The new row id links the chunk rows and metadata rows inserted below to
                        // this event.
                        long eventId = database.insert("events", null, values);
                        if (!inline) {
                            // Chunk count rounds up: a 2,500-byte payload with a 1,000-byte limit
                            // gives ceil(2.5) = 3 chunks, covering bytes 0–999, 1,000–1,999 and
                            // 2,000–2,499, the last one cut short by Math.min.
                            int chunkCount = (int) Math.ceil((double) payload.length / maxInlineSize);
                            // sequence_num starts at 1, and kind 5 reads chunks back ordered by it
                            // to restore the original byte order.
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxInlineSize,
                                        Math.min(sequence * maxInlineSize, payload.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row holding the event id,
                        // the key and the value.
                        for (Iterator iterator = Collections.unmodifiableMap(event.f).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = eventId;
                    }
                    return result;
                }
            case 5:
                {
                    // Reads stored events, joining chunked payloads back together
                    ArrayList events = (ArrayList) state;
                    com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) extra;
                    // The branch reads the event id from column 0, the transport name from 1, two
                    // longs from 2 and 3, the encoding name from 4, an inline payload from 5 and
                    // the inline flag from 7; columns 6 and 8 to 11 are optional.
                    Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        ga.h builder = new ga.h();
                        builder.h = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A row without a transport name stops the whole read with
                        // NullPointerException, before any builder fields are set from it.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }
                        builder.a = transportName;
                        builder.f = cursor.getLong(2);
                        builder.g = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A missing encoding name falls back to na.h.v; otherwise Encoding.of
                            // builds one from the stored name.
                            com.google.android.datatransport.Encoding encoding = encodingName == null ? na.h.v : com.google.android.datatransport.Encoding.of(encodingName);
                            byte[] payload = cursor.getBlob(5);
                            builder.e = new com.google.android.datatransport.runtime.EncodedPayload(encoding, payload);
                        } else {
                            String encodingName = cursor.getString(4);
                            com.google.android.datatransport.Encoding encoding = encodingName == null ? na.h.v : com.google.android.datatransport.Encoding.of(encodingName);
                            // Chunked payloads are read back from event_payloads with this event's
                            // id, ordered by sequence_num, which undoes the split made in kind 4.
                            Cursor payloadCursor = store.a()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                            byte[] payload;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                // Two passes: chunks are first collected and their lengths summed
                                // so the result array is sized once, then each is copied at the
                                // running offset; chunks of 1,000, 1,000 and 500 bytes land at
                                // offsets 0, 1,000 and 2,000 of a 2,500-byte array.
                                int totalLength = 0;
                                while (payloadCursor.moveToNext()) {
                                    byte[] chunk = payloadCursor.getBlob(0);
                                    chunks.add(chunk);
                                    totalLength += chunk.length;
                                }
                                payload = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                payloadCursor.close();
                            }
                            builder.e = new com.google.android.datatransport.runtime.EncodedPayload(encoding, payload);
                        }
                        // A NULL optional column leaves the matching builder field unset rather
                        // than storing zero or null.
                        if (!cursor.isNull(6)) {
                            builder.c = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            builder.d = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            builder.b = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            builder.i = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            builder.j = cursor.getBlob(11);
                        }
                        ga.i_2 event = builder.b();
                        // Each row becomes one entry that pairs the stored id and the caller's
                        // transport context with the rebuilt event.
                        events.add(new na.b_2(eventId, transportContext, event));
                    }
                    return null;
                }
            default:
                {
                    // Collects dropped-event counts per log source and builds the metrics snapshot
                    HashMap droppedByLogSource = (HashMap) state;
                    s_2 metricsBuilder = (s_2) extra;
                    ArrayList logSourceMetrics = (ArrayList) metricsBuilder.t;
                    Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        ja.c_2 reason = ja.c_2.REASON_UNKNOWN;
                        // Codes 1 to 6 map to named reasons; 0 and any unmatched value stay
                        // REASON_UNKNOWN, and only the unmatched non-zero values are logged.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = ja.c_2.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = ja.c_2.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = ja.c_2.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = ja.c_2.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = ja.c_2.SERVER_ERROR;
                            } else {
                                com.google.android.datatransport.runtime.logging.Logging.d("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        long count = cursor.getLong(2);
                        // The first row for a log source creates its list, so each source gathers
                        // its pairs in cursor order.
                        if (!droppedByLogSource.containsKey(logSource)) {
                            droppedByLogSource.put(logSource, new ArrayList<>());
                        }
                        ((List) droppedByLogSource.get(logSource)).add(new ja.d_2(count, reason));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) droppedByLogSource.entrySet()) {
                        int defaultValue = ja.e_2.c;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List list = Collections.unmodifiableList((List) entry.getValue());
                        // Each log source becomes one entry holding an unmodifiable view of its
                        // collected list.
                        logSourceMetrics.add(new ja.e_2(key, list));
                    }
                    // The window end is taken from the store's clock before the last upload time
                    // is read.
                    long now = store.r.getTime();
                    SQLiteDatabase database = store.a();
                    // The read runs inside a transaction: setTransactionSuccessful is reached only
                    // if the read completes, and endTransaction runs in every case.
                    database.beginTransaction();
                    ja.g_2 timeWindow;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            // The time window runs from the stored last metrics upload time to
                            // now.
                            timeWindow = new ja.g_2(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metricsBuilder.s = timeWindow;
                    long pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    // Storage metrics use the same page_size times page_count formula as kind 4,
                    // set against na.a_2.f.a as the maximum.
                    long databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    long maxSize = na.a_2.f.a;
                    ja.f_2 storageMetrics = new ja.f_2(databaseSize, maxSize);
                    metricsBuilder.u = new ja.b_2(storageMetrics);
                    metricsBuilder.r = (String) store.u.get();
                    // The snapshot is assembled from the builder fields set above, with the log
                    // source list wrapped as unmodifiable.
                    return new ja.a_2((ja.g_2) metricsBuilder.s, Collections.unmodifiableList(logSourceMetrics),
                            (ja.b_2) metricsBuilder.u, (String) metricsBuilder.r);
                }
        }
    }

    @Override
    public final void b(io.reactivex.SingleEmitter emitter) {
        // The captured owner String, state Headers and extra repository are passed along with the
        // emitter, so whatever is emitted is decided inside runFetchPaymentLink.
        PaymentsRepositoryImpl.runFetchPaymentLink((String) this.owner, (Headers) this.state, (PaymentsRepositoryImpl) this.extra, emitter);
    }

    @Override
    public final Object c() {
        la.a_2 scheduler = (la.a_2) this.owner;
        com.google.android.datatransport.runtime.TransportContext transportContext = (com.google.android.datatransport.runtime.TransportContext) this.state;
        ga.i_2 event = (ga.i_2) this.extra;
        // The event store is taken from the scheduler, not captured directly.
        na.h store = (na.h) scheduler.d;
        com.google.android.datatransport.Priority priority = transportContext.getPriority();
        String str = transportContext.getBackendName();
        String str2 = event.a;
        String tag = "TransportRuntime.".concat("SQLiteEventStore");
        // The debug line is built only when the tag is loggable at level 3, Log.DEBUG.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + str2 + " for destination " + str);
        }
        ((Long) store.e(new MessagingStoreTask(store, event, transportContext, 4))).longValue();
        // Scheduling for the context follows the store call, whatever id it returned.
        scheduler.a.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public final Object l(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.owner;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.state;
        CancellationTokenSource wrapper = (CancellationTokenSource) this.extra;
        // A successful task passes on its result and a failed one passes on its exception. When
        // neither applies, the flag is set and the cancel runs only from the second such call onward.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            wrapper.cancel();
        }
        return ed.b_2.j(null);
    }

    @Override
    public final Task s0(Object obj) {
        // The new token arrives as obj; the instance fields come from the token-saving
        // constructor.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.state;
        String str = (String) this.owner;
        t_2 tokenEntry = (t_2) this.extra;
        String str2 = (String) obj;
        SharedPreferences store = MessagingMembers.store(firebaseMessaging);
        com.google.firebase.FirebaseApp firebaseApp = MessagingMembers.app(firebaseMessaging);
        // The default app gets an empty key prefix, and any other app uses its persistence key.
        String appKey = "[DEFAULT]".equals(firebaseApp.getName()) ? "" : firebaseApp.getPersistenceKey();
        String version = MessagingMembers.appVersion(firebaseMessaging);
        // Encoding and writing happen under a lock on the preferences object, so concurrent saves
        // through the same object do not interleave.
        synchronized (store) {
            String encoded = t_2.a(System.currentTimeMillis(), str2, version);
            // t_2.a receives the current time, the token and the app version; nothing is written
            // when it returns null.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.edit();
                edit.putString(appKey + "|T|" + str + "|*", encoded);
                // commit writes synchronously, so the entry is stored before the lock is released.
                edit.commit();
            }
        }
        // The new-token broadcast is sent only when there is no cached entry or its token differs
        // from the new one, and only for the default app.
        if (tokenEntry == null || !str2.equals(tokenEntry.a)) {
            com.google.firebase.FirebaseApp firebaseApp2 = MessagingMembers.app(firebaseMessaging);
            if ("[DEFAULT]".equals(firebaseApp2.getName())) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + firebaseApp2.getName());
                }
                // The NEW_TOKEN intent carries the token and is processed with the messaging
                // instance's context.
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", str2);
                new com.google.firebase.messaging.FcmBroadcastProcessor(MessagingMembers.context(firebaseMessaging)).process(intent);
            }
        }
        return ed.b_2.j(str2);
    }
}
