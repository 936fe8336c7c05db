// Stand-in for Compose UI's TextLayoutResult under its shrunk name (a.a.g = the laid-out text, b = cursor box), only for the screen file's misplaced notifyFocusedRect.
package unnamed;

public final class qf2 {
    public Input a;

    public as1 b(int offset) {
        return new as1(0F, 0F, 0F, 0F);
    }

    public static final class Input {
        public Text a;
    }

    public static final class Text {
        public String g = "";
    }
}
