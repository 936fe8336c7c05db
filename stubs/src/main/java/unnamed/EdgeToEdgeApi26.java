// Stand-in for androidx.activity's EdgeToEdgeApi26 (EdgeToEdgeApi28, API 28, builds on it).
package unnamed;

public class EdgeToEdgeApi26 extends EdgeToEdgeBase {
}
