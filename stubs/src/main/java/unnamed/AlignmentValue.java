// Stand-in for Compose UI's Alignment.Horizontal under the dialog content's name (named only).
package unnamed;

public final class AlignmentValue {
    public final String name;

    public AlignmentValue(String name) {
        this.name = name;
    }
}
