// Stand-in for Compose's Android text-input service under its shrunk name: g observes its session.
package unnamed;

public final class d8 {
    public final hf2 g = new hf2();
}
