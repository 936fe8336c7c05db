// Stand-in for androidx.activity's ComponentActivity under its shrunk name (m = its ActivityResultRegistry); BaseActivity is the same class under MainActivity's name.
package unnamed;

import android.app.Activity;

public class bs extends Activity implements q2 {
    public final zr m = new zr(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!m.dispatch(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
