// Stand-in for androidx.activity's EdgeToEdgeApi26 under its shrunk name (WindowStyler, API 28, builds on it).
package unnamed;

public class b80 extends WindowStylerBase {
}
