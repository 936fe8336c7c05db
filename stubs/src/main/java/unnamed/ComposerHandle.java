// Stand-in for Compose runtime's Composer under a screen's name (see Composer, rh0).
package unnamed;

public abstract class ComposerHandle extends UiComposer {
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }
}
