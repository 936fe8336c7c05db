// Stand-in for Compose UI's vector DefaultFillType (NonZero).
package unnamed;

public final class VectorDefaults {
    public static final int defaultFillType = 0;
    public static final int FILL_TYPE = defaultFillType;

    private VectorDefaults() {}
}
