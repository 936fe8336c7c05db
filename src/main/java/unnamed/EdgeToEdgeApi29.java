/*
 * Turns off decor fitting, sets both bar colors to 0 (transparent) and calls the status-bar
 * contrast disable and navigation-bar contrast enable helpers. It then sets the light-bar flags
 * through a controller picked by SDK level: 35 and up, 30 to 34, or below 30.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void applyEdgeToEdge(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowFitting.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        GraphicsApi.disableStatusBarContrast(window);
        GraphicsApi.enableNavigationBarContrast(window);
        int sdk = Build.VERSION.SDK_INT;
        BarAppearance controller;
        if (sdk >= 35) {
            controller = new BarAppearanceApi35(window);
        } else if (sdk >= 30) {
            controller = new BarAppearanceApi30(window);
        } else {
            controller = new BarAppearanceLegacy(window);
        }
        // Each dark flag is inverted, so true asks for non-light bars.
        controller.setLightStatusBars(!statusBarDark);
        controller.setLightNavigationBars(!navigationBarDark);
    }
}
