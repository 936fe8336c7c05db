// Stand-in for Compose ui-text's ParagraphInfo.
package unnamed;

public class ParagraphEntry {
    public TextParagraph paragraph;
}
