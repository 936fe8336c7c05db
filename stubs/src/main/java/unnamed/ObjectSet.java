// Stand-in for androidx.collection's MutableScatterSet: slots and their control bytes, scanned in place.
package unnamed;

public class ObjectSet {
    public Object[] elements;
    public long[] metadata;
}
