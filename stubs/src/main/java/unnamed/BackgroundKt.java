// Stand-in for foundation's background modifier: the View layer draws nothing of its own, so the modifier passes through.
package unnamed;

public final class BackgroundKt {
    private BackgroundKt() {}

    public static j81 background(j81 modifier, long color, Object shape) {
        return modifier;
    }
}
