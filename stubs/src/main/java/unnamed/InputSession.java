// Stand-in for Compose foundation's text input session and its keyboard action runner.
package unnamed;

public abstract class InputSession {
    public Owner owner;

    public abstract void invoke(EditorValue value);

    public static class Owner {
        public KeyboardActions keyboardActions;
    }

    public interface KeyboardActions {
        boolean runAction(int imeAction);
    }
}
