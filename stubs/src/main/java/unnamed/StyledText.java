// Stand-in for Compose ui-text's AnnotatedString: the text of a field value.
package unnamed;

public final class StyledText {
    public final String content;

    public StyledText(String content) {
        this.content = content;
    }
}
