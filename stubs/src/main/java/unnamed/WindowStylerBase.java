// Stand-in for androidx.activity's EdgeToEdgeBase: below API 26 the bars keep their look; configure = adjustLayoutInDisplayCutoutMode, a(Window) under the subclasses' name.
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowStylerBase {
    public void applyEdgeToEdge(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
    }

    public final void configure(Window window) {
        a(window);
    }

    public void a(Window window) {
    }
}
