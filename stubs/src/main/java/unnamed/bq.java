// Stand-in for material3's ColorSchemeKeyTokens under its shrunk name: a token resolves to its colour.
package unnamed;

public final class bq {
    public final long color;

    public bq(long color) {
        this.color = color;
    }
}
