// Stand-in for Compose UI's Alignment.Vertical (named only; the View layer does not align).
package unnamed;

public final class VerticalAlignment {
    public final String name;

    public VerticalAlignment(String name) {
        this.name = name;
    }
}
