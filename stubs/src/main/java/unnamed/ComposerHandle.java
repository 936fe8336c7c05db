// Stand-in for Compose runtime's Composer under a screen's name (see Composer, rh0).
package unnamed;

public abstract class ComposerHandle extends UiComposer {
}
