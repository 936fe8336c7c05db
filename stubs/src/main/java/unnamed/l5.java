// Stand-in for Compose UI's AndroidCompositionLocals: b = LocalContext, f = LocalView, provided by ComposeView.
package unnamed;

public final class l5 {
    public static final p70 b = new p70(ViewComposables.LocalContext);
    public static final p70 f = new p70(ViewComposables.LocalView);
}
