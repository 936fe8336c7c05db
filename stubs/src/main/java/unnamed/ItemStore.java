// Stand-in for the unidentified item store of StateHolder's collectItemsUpTo role.
package unnamed;

public abstract class ItemStore {
    public int currentIndex;
    public Object anchor;

    public abstract Object itemAt(Object anchor, int index);
}
