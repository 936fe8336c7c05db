// Stand-in for kotlin.time.Instant as EpochTimestamp builds it (its fields and bounds read from Java): compile-only, nothing in the app parses instants.
package unnamed

class EpochInstant(@JvmField val nanos: Int, @JvmField val epochSeconds: Long) {
    companion object {
        @JvmField val MIN = EpochInstant(0, -31557014167219200L)
        @JvmField val MAX = EpochInstant(999999999, 31556889864403199L)
    }
}

/** The parse result that converts to an instant. */
interface InstantConvertible {
    fun toInstant(): EpochInstant
}

class DateRangeException(message: String) : IllegalArgumentException(message)
