// Stand-in for Media3's LoadEventInfo: a numbered load event and its time.
package timing;

import java.util.concurrent.atomic.AtomicLong;

public final class TimeInfo {
    public static final AtomicLong ID_SOURCE = new AtomicLong();
    public final long id = ID_SOURCE.incrementAndGet();
    public final long timeMs;

    public TimeInfo(long timeMs) {
        this.timeMs = timeMs;
    }
}
