// Stand-in for Compose UI's Modifier under the screens' shrunk name: the View layer keeps only a click and a description (ViewComposables.Mod).
package unnamed;

import kotlin.jvm.functions.Function0;

public class j81 extends ViewComposables.Mod implements Modifier {
    public j81(Function0 onClick, String description) {
        super(onClick, null, null, description);
    }
}
