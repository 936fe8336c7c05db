// Stand-in for a component of Compose foundation's text context menu.
package unnamed;

public interface ItemEntry {
}
