// Stand-in for kotlin-stdlib's Regex under its shrunk name: the compiled java.util.regex pattern.
package unnamed;

import java.util.regex.Pattern;

public final class TextPattern {
    public final Pattern pattern;

    public TextPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }
}
