// Stand-in for foundation's background modifier under its shrunk name: the View layer draws nothing of its own, so the modifier passes through.
package unnamed;

public final class vv2 {
    private vv2() {}

    public static j81 a(j81 modifier, long color, Object shape) {
        return modifier;
    }
}
