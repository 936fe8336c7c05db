// Stand-in for androidx.core's WindowInsetsControllerCompat before API 30: the decor view's system UI flags.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Only the decor flags are toggled, while androidx.core also clears translucent-bar window flags
 * and sets the bar-background flag.
 */
public class BarAppearanceLegacy extends BarAppearance {
    private final View decor;

    public BarAppearanceLegacy(Window window) {
        this.decor = window.getDecorView();
    }

    private void set(boolean on, int flag) {
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        set(light, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        set(light, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
