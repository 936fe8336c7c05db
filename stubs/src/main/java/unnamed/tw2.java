// Stand-in for foundation's clickable modifier under its shrunk name: the View gets the click listener.
package unnamed;

public final class tw2 {
    private tw2() {}

    public static j81 b(j81 modifier, boolean enabled, Object role, jg0 onClick, int defaults) {
        return new j81(onClick, modifier.description);
    }
}
