// Stand-in for kotlin's CoroutineContext.Element under its shrunk name ay, the result of dy.n (get).
package unnamed;

public interface ay {
}
