// Stand-in for Compose UI's depth comparator: shallower layout nodes first, then by identity.
package unnamed;

import java.util.Comparator;

public final class DepthComparator implements Comparator<Object> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public int compare(Object a, Object b) {
        int byDepth = Integer.compare(((LayoutNodeOwner) a).depth, ((LayoutNodeOwner) b).depth);
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
