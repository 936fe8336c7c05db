// Stand-in for material3's FilledIconButtonTokens: the container and content colours, their disabled ones and those ones' alphas.
package unnamed;

public final class FilledIconButtonTokens {
    public static final ColorSchemeKeyTokens ContainerColor = new ColorSchemeKeyTokens(ColorSchemeKt.DEFAULT.primary);
    public static final ColorSchemeKeyTokens ContentColor = new ColorSchemeKeyTokens(0xFFFFFFFFL << 32);
    public static final ColorSchemeKeyTokens DisabledContainerColor = new ColorSchemeKeyTokens(0xFF1D1B20L << 32);
    public static final ColorSchemeKeyTokens DisabledContentColor = new ColorSchemeKeyTokens(0xFF1D1B20L << 32);
    public static final float DisabledContainerOpacity = 0.12F;
    public static final float DisabledContentOpacity = 0.38F;

    private FilledIconButtonTokens() {}
}
