package app.timing;

import b1.f_2;

/**
 * Adds the last seen timestamp to the base buffer; the size goes to the superclass unchanged.
 */
public final class TimestampedBuffer extends f_2 {
    public long lastTimestamp;

    public TimestampedBuffer(int i) {
        super(i);
    }
}
