// Stand-in for androidx.activity's hidden edge-to-edge host view: sets the bars up again when the configuration (dark mode) changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeToEdgeHostView extends View {
    private final EdgeToEdgeController controller;

    public EdgeToEdgeHostView(EdgeToEdgeController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        controller.run();
    }
}
