// Stand-in for Compose UI's TextAlign (kept, not drawn).
package unnamed;

public final class TextAlign {
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
