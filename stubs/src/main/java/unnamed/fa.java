// Stand-in for Compose's AndroidUiFrameClock under its shrunk name: g is its Choreographer.
package unnamed;

public final class fa {
    public Object g;
}
