// Stand-in for Compose UI's TextAlign under its shrunk name (kept, not drawn).
package unnamed;

public final class mc2 {
    public final int value;

    public mc2(int value) {
        this.value = value;
    }
}
