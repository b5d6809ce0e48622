/*
 * Immutable pair of a user agent and its list of dates, compared and hashed by value so that equal
 * records collapse in sets and maps.
 */
package heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is checked for null here.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult) o;
            return userAgent.equals(other.userAgent) && usedDates.equals(other.usedDates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the constant 1000003, which keeps hashCode consistent with
        // equals comparing the same two fields.
        return (userAgent.hashCode() ^ 1000003) * 1000003 ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
