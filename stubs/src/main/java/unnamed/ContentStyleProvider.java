// Stand-in for material3's ProvideContentColorTextStyle: colour and style are not drawn by the View layer, so the content is composed as it is.
package unnamed;

public final class ContentStyleProvider {
    private ContentStyleProvider() {}

    public static void provide(long color, TextAppearance style, ComposableLambda content, Composer composer, int changed) {
        content.invoke(rh0.of(composer).c, 0);
    }
}
