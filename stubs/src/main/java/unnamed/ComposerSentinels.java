// Stand-in for Compose runtime's Composer.Empty holder under a screen's name (see y54).
package unnamed;

public final class ComposerSentinels {
    public static final EmptyMarker EMPTY = y54.INSTANCE;
}
