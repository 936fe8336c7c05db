package unnamed;

/** The model list is open. */
public final class SomeState implements SelectionState {
    public static final SomeState INSTANCE = new SomeState();

    private SomeState() {
    }
}
