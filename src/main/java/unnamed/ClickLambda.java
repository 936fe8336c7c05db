package unnamed;

/** Click lambdas merged into one class; tag 14 holds a text context menu item and its menu session. */
public final class ClickLambda {
    public final Object first;
    public final Object second;
    public final byte tag;

    public ClickLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
