// Stand-in for Compose UI's Modifier companion (the empty modifier) under its shrunk name.
package unnamed;

public final class g81 extends j81 implements EmptyModifier {
    public static final g81 a = new g81();

    private g81() {
        super(null, null);
    }
}
