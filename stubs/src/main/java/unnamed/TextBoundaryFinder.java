// Stand-in for Compose text's segment finder: word boundaries that skip whitespace.
package unnamed;

public interface TextBoundaryFinder {
    int nextNonWhitespace(int offset);

    int nextNonWhitespaceBounded(int offset);

    int previousNonWhitespace(int offset);

    int previousNonWhitespaceBounded(int offset);
}
