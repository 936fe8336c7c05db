package unnamed;

import java.util.Comparator;

/** Comparators; tag 11 puts longer secrets first, so a secret inside another is not redacted first. */
public final class ComparatorSet implements Comparator {
    public final int tag;

    public ComparatorSet(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((String) b).length(), ((String) a).length());
    }
}
