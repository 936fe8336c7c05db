/*
 * Holds design tokens (colors, shape, typography, sizes and state opacities) as constants set once
 * in the static initializer, plus a helper that checks for an attribute in the Android resource
 * namespace. Many color tokens are aliases of earlier ones, so the initializer's order is
 * required, because Java rejects reading a blank final field before it is assigned.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

public abstract class MaterialTokens {
    public static final ColorRole activeIconColor;
    public static final ColorRole activeLabelColor;
    public static final Shape shape;
    public static final float disabledLabelOpacity;
    public static final ColorRole disabledLabelColor;
    public static final ColorRole disabledIconColor;
    public static final ColorRole onSurfaceColor;
    public static final TypographyToken labelTypography;
    public static final float focusOpacity;
    public static final float dragOpacity;
    public static final float pressedOpacity;
    public static final float hoverOpacity;
    public static final float selectedOpacity;
    public static final ColorRole labelColor;
    public static final float disabledOpacity;
    public static final float iconSize;
    public static final ColorRole outlineColor;
    public static final ColorRole pressedLabelColor;
    public static final ColorRole pressedLabelColorRef;
    public static final ColorRole pressedLabelColorAlt;
    public static final ColorRole hoverIconColor;
    public static final ColorRole selectedLabelColor;
    public static final ColorRole selectedContainerColor;

    static {
        shape = Shape.CornerSmall;
        onSurfaceColor = ColorRole.OnSurface;
        disabledOpacity = 0.38f;
        iconSize = 8.0f;
        // Alias chain: disabledIconColor, hoverIconColor, disabledLabelColor and pressedLabelColor
        // all resolve to OnSurface.
        disabledIconColor = onSurfaceColor;
        hoverOpacity = 0.12f;
        hoverIconColor = disabledIconColor;
        focusOpacity = 0.12f;
        selectedContainerColor = ColorRole.SecondaryContainer;
        selectedOpacity = 1.0f;
        outlineColor = ColorRole.OutlineVariant;
        dragOpacity = 1.0f;
        labelTypography = TypographyToken.LabelLarge;
        selectedLabelColor = ColorRole.OnSecondaryContainer;
        labelColor = ColorRole.OnSurfaceVariant;
        disabledLabelColor = hoverIconColor;
        disabledLabelOpacity = 0.38f;
        // activeLabelColor and pressedLabelColorRef resolve to OnSecondaryContainer, and
        // pressedLabelColorAlt resolves to OnSurfaceVariant.
        activeLabelColor = selectedLabelColor;
        activeIconColor = ColorRole.Primary;
        pressedLabelColor = disabledLabelColor;
        pressedOpacity = 0.38f;
        pressedLabelColorRef = activeLabelColor;
        pressedLabelColorAlt = labelColor;
    }

    /**
     * True for any attribute that is present, even one with an empty value, since only null means
     * absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attribute) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null;
    }
}
