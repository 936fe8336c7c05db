// Stand-in for androidx.activity's outlined API-28 helper: setShortEdges lets the window draw into the display cutout on the short edges.
package unnamed;

import android.view.WindowManager;

public final class CutoutModes {
    private CutoutModes() {}

    public static void setShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
