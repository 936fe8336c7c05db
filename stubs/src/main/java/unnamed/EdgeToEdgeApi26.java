// Stand-in for androidx.activity's EdgeToEdgeApi26 (WindowStyler, API 28, builds on it).
package unnamed;

public class EdgeToEdgeApi26 extends WindowStylerBase {
}
