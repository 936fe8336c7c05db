// Stand-in for material3's ColorScheme under its shrunk name (defaultIconButtonColorsCached is the cached IconButtonColors): colours are kept, not drawn.
package unnamed;

public final class aq {
    public final long primary = 0xFF6750A4L << 32;
    public final long secondaryContainer = 0xFFE8DEF8L << 32;
    public final long tertiary = 0xFF7D5260L << 32;
    public final long onSurfaceVariant = 0xFF49454FL << 32;
    public final long error = 0xFFB3261EL << 32;
    public final long outline = 0xFF79747EL << 32;
    public IconButtonColors defaultIconButtonColorsCached;
}
