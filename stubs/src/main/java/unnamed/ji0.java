// Stand-in for a Compose lazy-list interval holder under its shrunk name: g keys its items.
package unnamed;

public final class ji0 {
    public qh1 g;
}
