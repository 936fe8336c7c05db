package unnamed;

import android.view.Window;

public class EdgeToEdgeApi28 extends EdgeToEdgeApi26 {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window w) {
        // w must not be null; its current attributes are passed to CutoutModes.setShortEdges.
        w.getClass();
        android.view.WindowManager.LayoutParams layoutParams = w.getAttributes();
        CutoutModes.setShortEdges(layoutParams);
    }
}
