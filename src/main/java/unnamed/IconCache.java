/*
 * Holds one shared ImageVector in a mutable static field.
 */
package unnamed;

public abstract class IconCache {
    public static ImageVector icon;
}
