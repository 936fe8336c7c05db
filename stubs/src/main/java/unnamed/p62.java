// Stand-in for Compose UI's SolidColor under its shrunk name (kept, not drawn).
package unnamed;

public final class p62 {
    public final long color;

    public p62(long color) {
        this.color = color;
    }
}
