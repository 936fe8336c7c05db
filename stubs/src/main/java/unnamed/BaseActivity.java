// Stand-in for androidx.activity's ComponentActivity under MainActivity's name (see bs).
package unnamed;

public class BaseActivity extends bs {
}
