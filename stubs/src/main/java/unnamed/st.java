// Stand-in for Compose runtime's Composer.Empty holder: a = the empty-slot marker the composer returns.
package unnamed;

public final class st {
    public static final y54 a = y54.INSTANCE;
}
