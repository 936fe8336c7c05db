// Stand-in for androidx.activity's EdgeToEdgeApi35: as API 30 (the bar appearance controller is chosen by EdgeToEdgeImpl).
package unnamed;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
