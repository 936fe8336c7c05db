// Stand-in for androidx.activity's EdgeToEdgeApi35: as API 30 (the bar appearance controller is chosen by EdgeToEdgeApi29).
package unnamed;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
