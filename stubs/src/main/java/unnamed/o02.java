// Stand-in for a Compose runtime holder of a composition-local map under its shrunk name, as LookupUtil reads it (compile-only: nothing calls LookupUtil).
package unnamed;

public final class o02 {
    public Locals f;

    public interface Locals {
        Object g(z02 key);
    }
}
