// Stand-in for material3's Typography: the styles the screens read.
package unnamed;

public final class Typography {
    public final fg2 headlineSmall = new fg2("headlineSmall");
    public final fg2 titleMedium = new fg2("titleMedium");
    public final fg2 bodyMedium = new fg2("bodyMedium");
    public final fg2 bodySmall = new fg2("bodySmall");
    public final fg2 labelLarge = new fg2("labelLarge");
    public final fg2 labelMedium = new fg2("labelMedium");
    public final fg2 labelSmall = new fg2("labelSmall");
}
