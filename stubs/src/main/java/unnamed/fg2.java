// Stand-in for Compose UI's TextStyle under its shrunk name: the View layer keeps the default text look.
package unnamed;

public final class fg2 {
    public final String name;

    public fg2(String name) {
        this.name = name;
    }
}
