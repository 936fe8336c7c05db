package unnamed;

public abstract class WarningIcons {
   public static ImageVector warningIcon;

   /**
    * Builds the icon on first call and stores it in warningIcon; later calls return that same
    * ImageVector.
    */
   public static final ImageVector getWarningIcon() {
      ImageVector icon = warningIcon;
      if (icon != null) {
         return icon;
      } else {
         // The path coordinates below are in this 24 by 24 viewport.
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         SolidFill fill = new SolidFill(ColorConstants.defaultIconColor);
         PathBuilder path = new PathBuilder((byte)1);
         // The outer triangle runs from (1,21) across to (22,21), up to the apex at (12,2) and
         // back.
         path.moveTo(1.0F, 21.0F);
         path.horizontalLineTo(22.0F);
         path.lineTo(12.0F, 2.0F);
         path.lineTo(1.0F, 21.0F);
         path.close();
         // Two more closed subpaths follow, starting at (13,18) and (13,14), drawn by relative steps:
         // the dot and the bar of the mark.
         path.moveTo(13.0F, 18.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-2.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(2.0F);
         path.close();
         path.moveTo(13.0F, 14.0F);
         path.horizontalLineToRelative(-2.0F);
         path.verticalLineToRelative(-4.0F);
         path.horizontalLineToRelative(2.0F);
         path.verticalLineToRelative(4.0F);
         path.close();
         ImageVectorBuilder.addPath(builder, path.nodes, fill);
         icon = builder.build();
         warningIcon = icon;
         return icon;
      }
   }
}
