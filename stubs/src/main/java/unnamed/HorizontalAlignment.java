// Stand-in for Compose UI's Alignment.Horizontal (named only; the View layer does not align).
package unnamed;

public final class HorizontalAlignment {
    public final String name;

    public HorizontalAlignment(String name) {
        this.name = name;
    }
}
