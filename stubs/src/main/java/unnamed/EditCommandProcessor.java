// Stand-in for Compose ui-text's EditProcessor: applies IME edit commands to the field value.
package unnamed;

import java.util.List;

public interface EditCommandProcessor {
    EditorValue apply(List commands);
}
