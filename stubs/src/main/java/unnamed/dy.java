// Stand-in for kotlin's CoroutineContext under its shrunk name dy (plus as j, fold as r, get as n, minusKey as w), as ErrorAwareDelegate delegates it.
package unnamed;

public interface dy {
    dy j(dy context);

    Object r(yg0 operation, Object initial);

    ay n(cy key);

    dy w(cy key);
}
