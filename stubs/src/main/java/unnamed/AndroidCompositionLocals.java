// Stand-in for Compose UI's AndroidCompositionLocals: LocalContext and LocalView, provided by ComposeView.
package unnamed;

public final class AndroidCompositionLocals {
    public static final p70 LocalContext = new p70(ViewComposables.LocalContext);
    public static final p70 LocalView = new p70(ViewComposables.LocalView);
}
