// Stand-in for androidx.activity's EdgeToEdge.kt cached Impl: the styler chosen once per process.
package unnamed;

public final class StyleCache {
    public static EdgeToEdgeBase cached;

    private StyleCache() {}
}
