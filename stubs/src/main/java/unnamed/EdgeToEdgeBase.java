// Stand-in for androidx.activity's EdgeToEdgeBase: below API 26 the bars keep their look and the cutout mode is left alone.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeBase {
    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
    }

    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}
