// Stand-in for a library value holding a timestamp, which may be the unset marker.
package time;

public class TimestampValue {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }
}
