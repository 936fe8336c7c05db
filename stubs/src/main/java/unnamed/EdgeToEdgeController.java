// Stand-in for androidx.activity's enableEdgeToEdge set-up step: applies the styler with the bars' styles and the dark mode they detect.
package unnamed;

import android.app.Activity;
import android.view.View;

public final class EdgeToEdgeController implements Runnable {
    private final EdgeToEdgeBase styler;
    private final SystemBarStyle statusBarStyle;
    private final SystemBarStyle navigationBarStyle;
    private final Activity activity;
    private final View view;

    public EdgeToEdgeController(EdgeToEdgeBase styler, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle,
            Activity activity, View view) {
        this.styler = styler;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        android.content.res.Resources resources = view.getResources();
        // Unlike androidx.activity's enableEdgeToEdge, adjustLayoutInDisplayCutoutMode is not
        // called after applyEdgeToEdge here.
        styler.applyEdgeToEdge(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
    }
}
