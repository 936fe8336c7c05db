// Stand-in for Compose UI's Alignment.Vertical under its shrunk name (named only; the View layer does not align).
package unnamed;

public final class th {
    public final String name;

    public th(String name) {
        this.name = name;
    }
}
