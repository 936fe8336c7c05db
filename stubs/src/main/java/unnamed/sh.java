// Stand-in for Compose UI's Alignment.Horizontal under its shrunk name (named only; the View layer does not align).
package unnamed;

public final class sh {
    public final String name;

    public sh(String name) {
        this.name = name;
    }
}
