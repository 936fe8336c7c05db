// Stand-in for Compose foundation's Android ScrollConfig.
package unnamed;

public final class ScrollDefaults implements ScrollConfig {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();
}
