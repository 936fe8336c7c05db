// Stand-in for Compose runtime's ComposableLambdaImpl: a composable body kept with its group key.
package unnamed;

public final class ComposableLambdaImpl {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }
}
