// Stand-in for Compose UI's SolidColor under the speak button's name (kept, not drawn).
package unnamed;

public final class SolidFill {
    public final long color;

    public SolidFill(long color) {
        this.color = color;
    }
}
