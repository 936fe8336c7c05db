// Stand-in for Compose runtime's CompositionLocal under the screens' name: holds the real local that rh0.j consumes.
package unnamed;

public class p70 {
    public final androidx.compose.runtime.CompositionLocal local;

    public p70(androidx.compose.runtime.CompositionLocal local) {
        this.local = local;
    }
}
