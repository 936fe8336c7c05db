/*
 * Holds an epoch-second count plus a nanosecond adjustment and turns them into an EpochInstant.
 * The nanoseconds are normalised into [0, 1e9) and the result is clamped to the instant range.
 */
package unnamed;

public final class EpochTimestamp implements InstantConvertible {
    public final long seconds;
    public final int nanos;

    /**
     * The argument order is nanos first, then seconds; nanos may be negative or larger than one
     * second.
     */
    public EpochTimestamp(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    @Override
    public final EpochInstant toInstant() {
        EpochInstant min = EpochInstant.MIN;
        long sec = this.seconds;
        if (sec >= min.epochSeconds) {
            EpochInstant max = EpochInstant.MAX;
            if (sec <= max.epochSeconds) {
                long nanos = this.nanos;
                // floor division of the nanosecond part into whole seconds
                long epochSeconds = nanos / 1000000000L;
                // The sign test is true only for negative nanos. For example, nanos = -1 gives 0,
                // which is adjusted to -1 second, leaving a remainder of 999999999.
                if ((nanos ^ 1000000000L) < 0L && epochSeconds * 1000000000L != nanos) {
                    epochSeconds += -1L;
                }
                long newEpochSeconds = sec + epochSeconds;
                if ((sec ^ newEpochSeconds) < 0L && (epochSeconds ^ sec) >= 0L) {
                    // the addition overflowed
                    if (sec > 0L) {
                        // Positive overflow clamps to MAX; negative overflow falls through to MIN
                        // below.
                        return max;
                    }
                } else if (newEpochSeconds >= min.epochSeconds) {
                    if (newEpochSeconds > max.epochSeconds) {
                        return max;
                    }
                    long remainder = nanos % 1000000000L;
                    // floor modulo keeps the nanoseconds non-negative
                    return new EpochInstant((int) (remainder
                            + (((remainder ^ 1000000000L) & (-remainder | remainder)) >> 63 & 1000000000L)), newEpochSeconds);
                }
                return min;
            }
        }
        // Only seconds outside the instant range throw; a nanosecond carry past the range clamps
        // instead.
        throw new DateRangeException("The parsed date is outside the range representable by Instant (Unix epoch second " + sec + ")");
    }
}
