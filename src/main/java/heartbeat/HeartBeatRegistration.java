package heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Firebase's HeartBeatController under the name the files use: getHeartBeatsTask gives the stored
 * heartbeats as a header value, flushHeartBeats registers one heartbeat now.
 */
public interface HeartBeatRegistration {
    Task getHeartBeatsTask();

    void flushHeartBeats();
}
