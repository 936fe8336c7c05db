// Stand-in for Compose ui-text's AnnotatedString: the text of a field value.
package unnamed;

public final class StyledText {
    public final java.util.List spans;
    public final String content;

    public StyledText(String content) {
        this(null, content);
    }

    public StyledText(java.util.List spans, String content) {
        this.spans = spans;
        this.content = content;
    }
}
