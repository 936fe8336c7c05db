// Stand-in for material3's DialogTokens typography keys (headline, supporting text, action label).
package unnamed;

public final class TypeTokens {
    public static final String LEADING = "HeadlineFont";
    public static final String TRAILING = "SupportingTextFont";
    public static final String BODY = "ActionLabelTextFont";

    private TypeTokens() {}
}
