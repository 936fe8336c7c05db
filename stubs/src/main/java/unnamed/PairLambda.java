// Stand-in for the launch and classification click lambdas of Compose foundation's text context menu.
package unnamed;

public final class PairLambda {
    public final Object first;
    public final Object second;
    public final byte tag;

    public PairLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
