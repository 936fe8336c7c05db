// Stand-in for Compose ui-text's TextForegroundStyle.
package unnamed;

public interface ForegroundStyle {
    BrushStyle brush();

    float alpha();

    long color();
}
