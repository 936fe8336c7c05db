// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35: as Impl30.
package unnamed;

import android.view.Window;

public class BarAppearanceApi35 extends BarAppearanceApi30 {
    public BarAppearanceApi35(Window window) {
        super(window);
    }
}
