/*
 * A modifier element for a shadow layer with a fixed 3 dp elevation, a shape, clipping and two
 * colours. create builds a ShadowNode around a ShadowModifier; update swaps in a fresh modifier
 * and, for an attached node, pushes it to the coordinator's layer. equals, hashCode and toString
 * cover the four fields plus the constant elevation.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierElement {
   public final Shape shape;
   public final boolean clip;
   public final long ambientColor;
   public final long spotColor;

   @Override
   public final NodeLink create() {
      return new ShadowNode(new ShadowModifier(this, (byte)23));
   }

   @Override
   public final boolean equals(Object object) {
      if (this != object) {
         boolean isElement = object instanceof ShadowGraphicsLayerElement;
         boolean result = false;
         if (!isElement) {
            return false;
         } else {
            ShadowGraphicsLayerElement other = (ShadowGraphicsLayerElement)object;
            // Elevation is the same constant 3 dp on both sides, so only shape, clip and the two
            // colours can make elements differ.
            if (!Dp.equalDp(3.0F, 3.0F) || !this.shape.equals(other.shape) || this.clip != other.clip) {
               return false;
            } else {
               if (LongEquality.equal(this.ambientColor, other.ambientColor) && LongEquality.equal(this.spotColor, other.spotColor)) {
                  result = true;
               }

               return result;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final void update(NodeLink link) {
      ShadowNode node = (ShadowNode)link;
      // A new modifier is built from this element on every update rather than reusing the node's
      // previous one.
      ShadowModifier modifier = new ShadowModifier(this, (byte)23);
      node.modifier = modifier;
      // A detached node only has its modifier stored here; no layer update is made.
      if (node.owner.attached) {
         NodeLayerHost host = NodeChainUtils.findNode(node, 2);
         NodeCoordinator coordinator = host.coordinator;
         // A null coordinator on the found host skips the layer update.
         if (coordinator != null) {
            coordinator.updateLayer(modifier, true);
         }
      }
   }

   @Override
   public final int hashCode() {
      int shapeHash = this.shape.hashCode();
      // Fields are mixed in the order shape, clip, ambientColor, with spotColor added last; equal
      // elements hash equally because equals checks the same four fields.
      int combined = BooleanHashCombiner.combine((shapeHash - 943718400) * 31, 31, this.clip);
      return Long.hashCode(this.spotColor) + StringFormatter.combineLong(combined, 31, this.ambientColor);
   }

   @Override
   public final String toString() {
      // Elevation is printed from the same constant 3 dp used in equals.
      String elevation = Dp.formatDp(3.0F);
      String ambient = ColorValues.formatColor(this.ambientColor);
      String spot = ColorValues.formatColor(this.spotColor);
      StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
      sb.append(elevation);
      sb.append(", shape=");
      sb.append(this.shape);
      sb.append(", clip=");
      sb.append(this.clip);
      sb.append(", ambientColor=");
      sb.append(ambient);
      sb.append(", spotColor=");
      return StringFormatter.appendSuffix(sb, spot, ")");
   }

   public ShadowGraphicsLayerElement(Shape shape, boolean clip, long ambientColor, long spotColor) {
      this.shape = shape;
      this.clip = clip;
      this.ambientColor = ambientColor;
      this.spotColor = spotColor;
   }
}
