// Stand-in for material3's AlertDialogContent: a vertical LinearLayout (its Surface) holding the dialog content (SplitLayoutContent); SheetLayoutLambda is its restart lambda.
package unnamed;

public final class SheetLayout {
    private SheetLayout() {}

    public static void content(ContentLambda buttons, Modifier modifier, ContentLambda title, ContentLambda text,
            OutlineShape shape, long containerColor, long iconColor, long titleColor, long textColor, long buttonColor,
            ComposerHandle composer, int changed) {
        rh0 r = rh0.of(composer);
        r.W(1694590489);
        if (r.N(changed & 1, true)) {
            // Shape and containerColor go unused here, though material3 applies both to its dialog
            // Surface.
            ViewComposables.column(modifier, ViewComposables.content(new SplitLayoutContent((ComposableLambda) title,
                    (ComposableLambda) text, iconColor, titleColor, textColor, buttonColor, (ComposableLambda) buttons)),
                    r.c);
        } else {
            r.Q();
        }
        RecomposeScope scope = r.r();
        if (scope != null) {
            scope.updateScope = new SheetLayoutLambda(buttons, modifier, title, text, shape, containerColor, iconColor, titleColor,
                    textColor, buttonColor, changed);
        }
    }
}
