// Stand-in for the type of Compose runtime's Composer.Empty as a screen names it (see y54).
package unnamed;

public interface SlotKey {
}
