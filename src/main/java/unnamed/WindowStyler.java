package unnamed;

import android.view.Window;

public class WindowStyler extends b80 {
    @Override
    public void a(Window w) {
        // w must not be null; its current attributes are passed to i1.l.
        w.getClass();
        android.view.WindowManager.LayoutParams layoutParams = w.getAttributes();
        i1.l(layoutParams);
    }
}
