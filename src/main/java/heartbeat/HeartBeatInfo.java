package heartbeat;

/** Firebase's HeartBeatInfo under the name the files use: whether a global heartbeat is due now. */
public interface HeartBeatInfo {
    int getHeartBeatCode();
}
