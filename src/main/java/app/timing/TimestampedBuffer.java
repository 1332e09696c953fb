/*
 * Decoder input buffer of the given size with one extra long field, lastTimestamp, for callers to
 * set and read.
 */
package app.timing;

import b1.DecoderInputBuffer;

public final class TimestampedBuffer extends DecoderInputBuffer {
    public long lastTimestamp;

    public TimestampedBuffer(int size) {
        super(size);
    }
}
