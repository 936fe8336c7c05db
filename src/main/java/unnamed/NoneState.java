package unnamed;

/** The provider list is open. */
public final class NoneState implements SelectionState {
    public static final NoneState INSTANCE = new NoneState();

    private NoneState() {
    }
}
