// Stand-in for kotlin-stdlib's Function1 under the shrunk name Compose code calls (invoke as i).
package unnamed;

public interface ug0 {
    Object i(Object value);
}
