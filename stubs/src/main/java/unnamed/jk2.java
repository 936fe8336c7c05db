// Stand-in for material3's Typography under its shrunk name (f headlineSmall, h titleMedium, k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o labelSmall).
package unnamed;

public final class jk2 {
    public final fg2 f = new fg2("headlineSmall");
    public final fg2 h = new fg2("titleMedium");
    public final fg2 k = new fg2("bodyMedium");
    public final fg2 l = new fg2("bodySmall");
    public final fg2 m = new fg2("labelLarge");
    public final fg2 n = new fg2("labelMedium");
    public final fg2 o = new fg2("labelSmall");
}
