// Stand-in for material3's ColorScheme under its shrunk name (a primary, h secondaryContainer, j tertiary, s onSurfaceVariant, w error, A outline; g0 the cached IconButtonColors): colours are kept, not drawn.
package unnamed;

public final class aq {
    public final long a = 0xFF6750A4L << 32;
    public final long h = 0xFFE8DEF8L << 32;
    public final long j = 0xFF7D5260L << 32;
    public final long s = 0xFF49454FL << 32;
    public final long w = 0xFFB3261EL << 32;
    public final long A = 0xFF79747EL << 32;
    public fn0 g0;
}
