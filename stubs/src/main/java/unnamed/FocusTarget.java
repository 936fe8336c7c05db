// Stand-in for Compose ui's FocusOwnerImpl.
package unnamed;

public class FocusTarget {
    public FocusNode rootNode;
}
