/*
 * Provides layout helpers that attach and read layout ids, and lazily builds a filled vector icon
 * that is cached in a static field. The id helpers and the icon code share no state.
 */
package unnamed;

public abstract class VisibilityIcons {
    public static ImageVector visibilityIcon;

    /**
     * Returns null both when the parent data is not LayoutIdData and when there is no parent data.
     */
    public static final Object extractTag(IntrinsicMeasurable measurable) {
        Object parentData = measurable.getParentData();
        LayoutIdData layoutIdData;
        if (parentData instanceof LayoutIdData) {
            layoutIdData = (LayoutIdData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.layoutId;
        }
        return null;
    }

    public static final ImageVector buildVisibilityIcon() {
        // Once an icon has been stored, every call returns the cached vector and skips the path
        // construction below.
        ImageVector icon = visibilityIcon;
        if (icon != null) {
            return icon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidFill fill = new SolidFill(ColorConstants.defaultIconColor);
        VectorPathBuilder path = new VectorPathBuilder((byte) 1);
        // First contour: from (12, 4.5) a curve reaches (1, 12), then relative curves reach (12,
        // 19.5), (23, 12) and back to (12, 4.5), spanning most of the 24-unit width.
        path.moveTo(12.0f, 4.5f);
        path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
        path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
        path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
        path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
        path.close();
        // Second contour: a circle of radius 5 around (12, 12), starting at (12, 17) and passing
        // (7, 12), (12, 7) and (17, 12).
        path.moveTo(12.0f, 17.0f);
        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
        path.close();
        // Third contour: a radius-3 circle around the same center, from (12, 9) through (9, 12),
        // (12, 15) and (15, 12).
        path.moveTo(12.0f, 9.0f);
        path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
        path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        path.close();
        // All three contours go into one path with a single solid fill.
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        ImageVector built = builder.build();
        visibilityIcon = built;
        return built;
    }

    public static final Modifier withKey(Modifier modifier, Object obj) {
        // The LayoutIdModifier is placed after the existing chain, so it comes last in the
        // returned modifier.
        return modifier.then(new LayoutIdModifier(obj));
    }
}
