// Stand-in for material3's Typography: the styles the screens read.
package unnamed;

/**
 * Seven of material3's fifteen styles, as named placeholders, not TextStyles.
 */
public final class Typography {
    public final TextAppearance headlineSmall = new TextAppearance("headlineSmall");
    public final TextAppearance titleMedium = new TextAppearance("titleMedium");
    public final TextAppearance bodyMedium = new TextAppearance("bodyMedium");
    public final TextAppearance bodySmall = new TextAppearance("bodySmall");
    public final TextAppearance labelLarge = new TextAppearance("labelLarge");
    public final TextAppearance labelMedium = new TextAppearance("labelMedium");
    public final TextAppearance labelSmall = new TextAppearance("labelSmall");
}
