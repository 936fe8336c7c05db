// Stand-in for Compose foundation-layout's PaddingValues.
package unnamed;

public interface PaddingSpec {
    float start(LayoutDirection direction);

    float end(LayoutDirection direction);
}
