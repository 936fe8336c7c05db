// Stand-in for kotlin-stdlib's internal MapBuilder (b61), its entries/keys iterator (y51) and AbstractMutableSet (f0) under their shrunk names, as MapView calls them: compile-only, the app builds no map through them.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;

abstract class f0 extends AbstractSet {
    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}

abstract class b61 extends AbstractMap {
    public int n;
    public Object[] g;

    public abstract void b();

    public abstract boolean d(Collection entries);

    public abstract int f(Object key);

    public abstract void j(int index);
}

final class y51 implements java.util.Iterator {
    y51(b61 map, byte kind) {}

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
