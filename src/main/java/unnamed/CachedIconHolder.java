/*
 * One shared, mutable static ImageVector slot, null until something assigns it.
 */
package unnamed;

public abstract class CachedIconHolder {
   public static ImageVector cachedIcon;
}
