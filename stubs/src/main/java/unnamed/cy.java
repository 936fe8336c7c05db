// Stand-in for kotlin's CoroutineContext.Key under its shrunk name cy, the key dy.n (get) and dy.w (minusKey) take.
package unnamed;

public interface cy {
}
