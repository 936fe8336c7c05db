// Stand-in for Compose UI's TextLayoutResult (the laid-out text and the cursor box), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class TextLayoutResult {
    public Input layoutInput;

    public Rect getCursorRect(int offset) {
        return new Rect(0F, 0F, 0F, 0F);
    }

    public static final class Input {
        public Text text;
    }

    public static final class Text {
        public String text = "";
    }
}
