// Stand-in for material3's typography fromToken: a named style the View layer does not draw.
package unnamed;

public final class TypeStyles {
    /** The log row's typography local. */
    public static final CompositionKey LOCAL = new CompositionKey(new TypeScale());

    private TypeStyles() {}

    public static TextAppearance resolve(String token, Composer composer) {
        return new TextAppearance(token);
    }
}
