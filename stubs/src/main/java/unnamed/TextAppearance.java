// Stand-in for Compose UI's TextStyle under the dialog content's name: the View layer keeps the default text look.
package unnamed;

public final class TextAppearance {
    public final String name;

    public TextAppearance(String name) {
        this.name = name;
    }
}
