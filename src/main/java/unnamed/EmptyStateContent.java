package unnamed;

/** The item a list shows when it has no entries. */
public final class EmptyStateContent {
    public static final ComposableLambdaImpl EMPTY = new ComposableLambdaImpl(0, false, new EmptyStateContent());
}
