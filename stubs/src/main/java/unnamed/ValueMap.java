// Stand-in for androidx.collection's MutableScatterMap under the member names ScopeMap's helpers (ValueMapUtils) call: hands each on to the real map and mirrors its arrays.
package unnamed;

import androidx.collection.MutableScatterMap;

public final class ValueMap {
    private final MutableScatterMap<Object, Object> map = new MutableScatterMap<>();
    public Object[] keys;
    public Object[] values;
    public long[] control;

    public ValueMap() {
        mirror();
    }

    private void mirror() {
        keys = map.keys;
        values = map.values;
        control = map.metadata;
    }

    /** findInsertIndex: the key's slot, or ~slot of a new one. */
    public int indexOf(Object key) {
        int index = map.findInsertIndex(key);
        mirror();
        return index;
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    public void removeSlot(int slot) {
        map.removeValueAt(slot);
    }
}
