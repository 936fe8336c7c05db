// Stand-in for androidx.collection's MutableScatterMap: a hash map keyed by object.
package unnamed;

public class KeyedMap extends java.util.HashMap {
}
