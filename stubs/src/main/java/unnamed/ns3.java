// Stand-in for Compose UI's materializeModifier under its shrunk name: the View layer's modifiers are already plain values.
package unnamed;

public final class ns3 {
    private ns3() {}

    public static j81 c(rh0 composer, j81 modifier) {
        return modifier;
    }
}
