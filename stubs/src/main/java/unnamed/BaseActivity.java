// Stand-in for androidx.activity's ComponentActivity under MainActivity's name (see ComponentActivity).
package unnamed;

public class BaseActivity extends ComponentActivity {
}
