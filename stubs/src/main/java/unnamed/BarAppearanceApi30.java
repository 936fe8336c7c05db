// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30: the window's insets controller appearance flags.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class BarAppearanceApi30 extends BarAppearance {
    private final Window window;

    public BarAppearanceApi30(Window window) {
        this.window = window;
    }

    private void set(boolean on, int flag) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? flag : 0, flag);
        }
    }

    @Override
    public void setLightStatusBars(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
