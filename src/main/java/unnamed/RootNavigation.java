package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

/** The root screen's navigation: its state holds the stack of open screens, newest last. */
public final class RootNavigation {
    private RootNavigation() {}

    /** Goes back one screen; the first screen stays. */
    public static void pop(MutableState state) {
        List stack = (List) state.getValue();
        if (stack.size() > 1) {
            state.setValue(stack.subList(0, stack.size() - 1));
        }
    }
}
