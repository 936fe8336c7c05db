// Stand-in for material3's ColorSchemeKeyTokens: a token resolves to its colour.
package unnamed;

public final class ColorSchemeKeyTokens {
    public final long color;

    public ColorSchemeKeyTokens(long color) {
        this.color = color;
    }
}
