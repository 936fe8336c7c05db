// Stand-in for foundation-layout's Arrangement constants the screens pass to layouts (ignored by the View layer).
package unnamed;

public final class Arrangement {
    public static final Object Start = "Arrangement.Start";
    public static final Object Top = "Arrangement.Top";
    public static final Object Center = "Arrangement.Center";
    public static final Object SpaceBetween = "Arrangement.SpaceBetween";
}
