// Stand-in for androidx.activity's EdgeToEdgeApi29 under MainActivity's name: EdgeToEdgeImpl is the same class under the first commit's name.
package unnamed;

public class EdgeToEdgeApi29 extends EdgeToEdgeImpl {
}
