// Stand-in for androidx.activity's outlined API-28 helper under its shrunk name: l lets the window draw into the display cutout on the short edges.
package unnamed;

import android.view.WindowManager;

public final class i1 {
    private i1() {}

    public static void l(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
