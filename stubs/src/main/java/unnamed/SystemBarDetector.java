// Stand-in for androidx.activity's default SystemBarStyle dark-mode detector: night mode in the resources' configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class SystemBarDetector implements Function1<Resources, Boolean> {
    public SystemBarDetector(byte tag) {
    }

    @Override
    public Boolean invoke(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
