// Stand-in for Compose runtime's CompositionLocalMap under the screens' names (tj1, LocalsMap, LocalMap, CompositionLocalMap): holds the real map.
package unnamed;

public final class tj1 implements LocalsMap, LocalMap, CompositionLocalMap {
    public final androidx.compose.runtime.CompositionLocalMap map;

    public tj1(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }
}
