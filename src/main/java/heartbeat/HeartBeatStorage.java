package heartbeat;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.dispatch.ActionFunction;

import com.google.android.gms.internal.measurement.z3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Firebase's heartbeat store on a preferences DataStore under the name the files use: each user
 * agent keeps the set of UTC days (tags) it was seen on, countKey how many days are stored,
 * lastTagKey the last day stored and timestampKey when the global heartbeat was last sent.
 */
public final class HeartBeatStorage {
    /** Number of stored days at which the oldest one is dropped before a new one is added. */
    private static final long COUNT_LIMIT = 30L;

    /** The key of the stored heartbeat count. */
    public static final Preferences.Key<Long> countKey = PreferencesKeys.longKey("fire-count");

    /** The key of the last day a heartbeat was stored for. */
    public static final Preferences.Key<String> lastTagKey = PreferencesKeys.stringKey("last-used-date");

    /** The key of the time the global heartbeat was last sent. */
    public static final Preferences.Key<Long> timestampKey = PreferencesKeys.longKey("fire-global");

    private final DataStore<Preferences> dataStore;

    /** The store lives in its own file per app persistence key. */
    public HeartBeatStorage(Context context, String persistenceKey) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = "FirebaseHeartBeat" + persistenceKey;
        this.dataStore = PreferenceDataStoreFactory.INSTANCE.create(
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(appContext, name));
    }

    /** The UTC day of the given time, as yyyy-MM-dd. */
    public synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Records that a heartbeat of userAgent happened on the UTC day of millis (see CallbackAction kind 0). */
    public synchronized void storeHeartBeat(long millis, String userAgent) {
        String tag = formatDate(millis);
        edit(new CallbackAction(this, tag, userAgent, PreferencesKeys.stringSetKey(userAgent), 0));
    }

    /** The key of the user agent whose stored days include tag, or null when none does. */
    public synchronized Preferences.Key getEntry(MutablePreferences editor, String tag) {
        for (Map.Entry<Preferences.Key<?>, Object> entry : editor.asMap().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(tag)) {
                return PreferencesKeys.stringSetKey(entry.getKey().getName());
            }
        }
        return null;
    }

    /** Drops tag from the user agent that holds it; a user agent left with no days is removed. */
    public synchronized void removeTag(MutablePreferences editor, String tag) {
        Preferences.Key key = getEntry(editor, tag);
        if (key == null) {
            return;
        }
        HashSet set = new HashSet<>((Set) z3.x(editor, key, new HashSet<>()));
        set.remove(tag);
        if (set.isEmpty()) {
            editor.remove(key);
        } else {
            editor.set(key, set);
        }
    }

    /**
     * Makes room for a new day: the oldest stored day (of any user agent) is dropped and the count
     * lowered by one. Returns the new count.
     */
    public synchronized long nextCount(MutablePreferences editor) {
        long count = (Long) z3.x(editor, countKey, 0L);
        String oldest = null;
        for (Map.Entry<Preferences.Key<?>, Object> entry : editor.asMap().entrySet()) {
            if (entry.getValue() instanceof Set) {
                for (Object day : (Set) entry.getValue()) {
                    if (oldest == null || oldest.compareTo((String) day) > 0) {
                        oldest = (String) day;
                    }
                }
            }
        }
        if (oldest == null) {
            return count;
        }
        removeTag(editor, oldest);
        count--;
        editor.set(countKey, count);
        return count;
    }

    /**
     * All stored heartbeats except today's, one result per user agent with days left. Marks the
     * global heartbeat as sent now, since the caller sends what it got.
     */
    public synchronized ArrayList getAllHeartBeats() {
        long now = System.currentTimeMillis();
        String today = formatDate(now);
        ArrayList results = new ArrayList();
        for (Map.Entry<Preferences.Key<?>, Object> entry : read().asMap().entrySet()) {
            if (entry.getValue() instanceof Set) {
                HashSet days = new HashSet<>((Set) entry.getValue());
                days.remove(today);
                if (!days.isEmpty()) {
                    results.add(new HeartBeatResult(entry.getKey().getName(), new ArrayList<>(days)));
                }
            }
        }
        edit(new StoreTimestampAction(now));
        return results;
    }

    /** Drops every stored day except today (see ActionFunction kind 3). */
    public synchronized void deleteAllHeartBeats() {
        edit(new ActionFunction(3, this));
    }

    /** Whether the global heartbeat is due at millis: none was sent yet on that UTC day. */
    public synchronized boolean shouldSend(long millis) {
        Long last = read().get(timestampKey);
        return last == null || !formatDate(last).equals(formatDate(millis));
    }

    /**
     * Marks the global heartbeat as sent now: today is recorded as sent and as the last stored
     * day, and dropped from the stored days so it is not reported twice.
     */
    public synchronized void markSent() {
        long now = System.currentTimeMillis();
        String today = formatDate(now);
        edit(editor -> {
            MutablePreferences preferences = (MutablePreferences) editor;
            preferences.set(timestampKey, now);
            preferences.set(lastTagKey, today);
            removeTag(preferences, today);
            return null;
        });
    }

    /** Runs action on a mutable copy of the stored preferences and stores the result, blocking until done. */
    private void edit(Function1 action) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    dataStore.updateData((preferences, inner) -> {
                        MutablePreferences editor = preferences.toMutablePreferences();
                        action.invoke(editor);
                        return editor.toPreferences();
                    }, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The stored preferences as they are now, blocking until read. */
    private Preferences read() {
        try {
            return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(dataStore.getData(), continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
