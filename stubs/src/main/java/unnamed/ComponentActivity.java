// Stand-in for androidx.activity's ComponentActivity, which MainActivity extends.
package unnamed;

import android.app.Activity;

/**
 * Extends plain Activity, without the lifecycle, saved-state and back-press owners of androidx.
 */
public class ComponentActivity extends Activity implements ActivityResultRegistryOwner {
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!activityResultRegistry.dispatch(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
