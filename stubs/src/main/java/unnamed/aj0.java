// Stand-in for Compose UI's Alignment constants under their shrunk name (u CenterHorizontally, t Start, r CenterVertically, l Center, k TopStart, m TopEnd; the View layer does not align).
package unnamed;

public final class aj0 {
    public static final sh u = new sh("CenterHorizontally");
    public static final sh t = new sh("Start");
    public static final th r = new th("CenterVertically");
    public static final Object l = "Center";
    public static final Object k = "TopStart";
    public static final Object m = "TopEnd";

    private aj0() {}
}
