// Stand-in for Compose runtime's Composer.Empty holder under a screen's name (see y54).
package unnamed;

public final class Composables {
    public static final SlotKey EMPTY = y54.INSTANCE;
    public static final Object EMPTY_SLOT = y54.INSTANCE;
}
