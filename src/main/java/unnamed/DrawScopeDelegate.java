/*
 * Adapts a shared DrawScopeImpl to the DrawingScope interface and adds the logic for drawing a
 * chain of draw nodes. Most drawing and unit-conversion calls pass straight to drawScope.
 * drawWithNode installs a node, canvas, size, layout direction and params into the shared context
 * and lets the node draw into this delegate. It then puts the previous values back, so calls can
 * nest. While a node draws, drawContent uses the installed node and context either to draw the
 * next flag-4 node in the chain or to draw the content below the node.
 */
package unnamed;

public final class DrawScopeDelegate implements DrawingScope {
   /**
    * Node whose draw is in progress; drawWithNode sets and restores it, and drawContent reads it
    * to find where to continue in the chain.
    */
   public DrawNode drawNode;

   /**
    * Its context is the state that drawWithNode swaps in and out around each node's draw.
    */
   public final DrawScopeImpl drawScope = new DrawScopeImpl();

   @Override
   public final FormBuilder getDrawContext() {
      return this.drawScope.context;
   }

   @Override
   public final int roundToPx(long size) {
      return this.drawScope.roundToPx(size);
   }

   @Override
   public final float toDp(long size) {
      return this.drawScope.toDp(size);
   }

   @Override
   public final void drawCircleTo(long color, long alpha, long blendMode, int style) {
      this.drawScope.drawCircleTo(color, alpha, blendMode, style);
   }

   @Override
   public final void drawImageTo(BitmapImage image, long offset, long size, long alpha, float blend, ColorTint filter, int quality) {
      this.drawScope.drawImageTo(image, offset, size, alpha, blend, filter, quality);
   }

   @Override
   public final int roundToPx(float radius) {
      return this.drawScope.roundToPx(radius);
   }

   @Override
   public final void drawArcTo(long topLeft, long size, long color, float alpha, int style) {
      this.drawScope.drawArcTo(topLeft, size, color, alpha, style);
   }

   @Override
   public final long getSize() {
      return this.drawScope.getSize();
   }

   /**
    * Draws only one step further: either the next flag-4 node (or the flag-4 delegates of a
    * delegating link), or the coordinator content under the current node. Later chain nodes are
    * reached only if that node's own draw calls drawContent again.
    */
   public final void drawContent() {
      FormBuilder drawInfo = this.drawScope.context;
      CanvasHolder canvas = drawInfo.getCanvas();
      DrawNode currentNode = this.drawNode;
      // drawWithNode sets drawNode for the length of a node's draw, so null here means no such
      // draw is in progress on this delegate.
      if (currentNode == null) {
         throw StringFormatter.createError("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
      }

      NodeLink nodeLink = (NodeLink) currentNode;
      NodeLink next = nodeLink.chain.next;
      // Look for the next drawing node in this chain, stopping at a layout node
      found: {
         // The aggregateMask check skips the walk entirely when nothing later in the chain has
         // flag 4. In the walk, a node with flag 2 ends the search with no result, and the first
         // node with flag 4 is kept.
         if (next != null && (next.aggregateMask & 4) != 0) {
            for (; next != null; next = next.next) {
               int kindFlags = next.kindFlags;
               if ((kindFlags & 2) != 0) {
                  break;
               }

               if ((kindFlags & 4) != 0) {
                  break found;
               }
            }
         }

         // Reached when the walk found nothing or was skipped.
         next = null;
      }

      if (next != null) {
         // Created only when a delegating link has two or more flag-4 delegates, with an initial
         // array of 16.
         NodeVector pending = null;

         while (next != null) {
            // Drawn through its owner's shared draw scope with its coordinator's size and the
            // current params, so it runs as a nested drawWithNode call.
            if (next instanceof DrawNode) {
               DrawNode node = (DrawNode) next;
               DrawParams params = (DrawParams) drawInfo.params;
               CoordinatorNode coordinator = NodeChainUtils.requireCoordinator(node, 4);
               long size = FloatPairUtils.normalizeFloatPairBits(coordinator.size);
               LayoutNodeOwner owner = coordinator.owner;
               // Throws NullPointerException if the coordinator has no owner.
               owner.getClass();
               OwnerProvider.get(owner).getSharedDrawScope().drawWithNode(canvas, size, coordinator, node, params);
            } else if ((next.kindFlags & 4) != 0 && next instanceof DelegatingLink) {
               NodeLink delegate = ((DelegatingLink) next).delegate;
               int count = 0;

               for (; delegate != null; delegate = delegate.next) {
                  if ((delegate.kindFlags & 4) != 0) {
                     if (++count == 1) {
                        next = delegate;
                     } else {
                        if (pending == null) {
                           pending = new NodeVector(new NodeLink[16]);
                        }

                        if (next != null) {
                           pending.add(next);
                           next = null;
                        }

                        pending.add(delegate);
                     }
                  }
               }

               // With one delegate next already points at it, so the pop is skipped. With none,
               // next is still the link itself and the pop moves past it.
               if (count == 1) {
                  continue;
               }
            }

            // The loop ends once this yields null.
            next = NodeChainUtils.pop(pending);
         }

         return;
      }

      // No later flag-4 node was found, so the content under this node is drawn instead. When the
      // coordinator found for flag 4 heads this node's own chain, its wrapped coordinator is drawn
      // in its place.
      CoordinatorNode coordinator = NodeChainUtils.requireCoordinator(currentNode, 4);
      if (coordinator.getChainNode() == nodeLink.chain) {
         coordinator = coordinator.wrapped;
      }

      coordinator.draw(canvas, (DrawParams) drawInfo.params);
   }

   @Override
   public final float getDensity() {
      return this.drawScope.getDensity();
   }

   @Override
   public final void drawPath(PathShape path, long color) {
      this.drawScope.drawPath(path, color);
   }

   /**
    * Saves the previous drawNode and the five context values: state, layout direction, canvas,
    * size and params. It installs the ones for drawNode and lets the node draw with this delegate
    * as its scope.
    */
   public final void drawWithNode(CanvasHolder canvas, long size, CoordinatorNode coordinator, DrawNode drawNode, DrawParams drawParams) {
      DrawNode prevDrawNode = this.drawNode;
      this.drawNode = drawNode;
      LayoutNodeOwner nodeOwner = coordinator.owner;
      LayoutDirectionValue layoutDirection = nodeOwner.layoutDirection;
      FormBuilder drawInfo = this.drawScope.context;
      ModifierState prevInfoState = drawInfo.getState();
      LayoutDirectionValue prevInfoLayoutDirection = drawInfo.getLayoutDirection();
      CanvasHolder prevInfoCanvas = drawInfo.getCanvas();
      long prevInfoSize = drawInfo.getSize();
      DrawParams prevInfoDrawParams = (DrawParams) drawInfo.params;
      drawInfo.setState(coordinator);
      drawInfo.setLayoutDirection(layoutDirection);
      drawInfo.setCanvas(canvas);
      drawInfo.setSize(size);
      drawInfo.params = drawParams;
      // Paired with restore() in the finally block, so canvas save state is balanced around the
      // node's draw.
      canvas.save();

      // The finally block restores the canvas and every context value even if the node's draw
      // throws, so an enclosing drawWithNode keeps its own context.
      try {
         drawNode.draw(this);
      } finally {
         canvas.restore();
         drawInfo.setState(prevInfoState);
         drawInfo.setLayoutDirection(prevInfoLayoutDirection);
         drawInfo.setCanvas(prevInfoCanvas);
         drawInfo.setSize(prevInfoSize);
         drawInfo.params = prevInfoDrawParams;
      }

      // Restoring the previous node lets an enclosing drawContent call keep working with its own
      // node after a nested draw returns.
      this.drawNode = prevDrawNode;
   }

   @Override
   public final long toSize(long size) {
      return this.drawScope.toSize(size);
   }

   @Override
   public final long getCenter() {
      return this.drawScope.getCenter();
   }

   @Override
   public final float toFloatDp(long size) {
      return this.drawScope.toFloatDp(size);
   }

   @Override
   public final LayoutDirectionValue getLayoutDirection() {
      return this.drawScope.layout.direction;
   }

   @Override
   public final void drawPathTo(PathShape path, BrushPaint paint, float alpha, StrokeStyle style, int colorFilter) {
      this.drawScope.drawPathTo(path, paint, alpha, style, colorFilter);
   }

   @Override
   public final void drawRectTo(long paint, float alpha, long cornerRadius, StrokeStyle brush) {
      this.drawScope.drawRectTo(paint, alpha, cornerRadius, brush);
   }

   @Override
   public final long toSpFromDp(float dp) {
      return this.drawScope.toSpFromDp(dp);
   }

   @Override
   public final float getFontScale() {
      return this.drawScope.getFontScale();
   }

   @Override
   public final float toDpFromInt(int pixel) {
      return this.drawScope.toDpFromInt(pixel);
   }

   /**
    * Divides by density directly; with density 2, 10 px gives 5 dp.
    */
   @Override
   public final float toDpFromPx(float size) {
      return size / this.drawScope.getDensity();
   }

   @Override
   public final void drawRoundRectTo(long offset, long topLeft, long alpha, long cornerRadius) {
      this.drawScope.drawRoundRectTo(offset, topLeft, alpha, cornerRadius);
   }

   @Override
   public final void drawLineTo(long strokeWidth, float c, float blendMode, long alpha, long filterQuality, StrokeStyle colorFilter) {
      this.drawScope.drawLineTo(strokeWidth, c, blendMode, alpha, filterQuality, colorFilter);
   }

   @Override
   public final long toSpFromFloat(float fontSize) {
      return this.drawScope.toSpFromFloat(fontSize);
   }

   @Override
   public final long toPxFromSize(long size) {
      return this.drawScope.toPxFromSize(size);
   }

   @Override
   public final float toPxFromDp(float dp) {
      // The inverse of toDpFromPx; with density 2, 5 dp gives 10 px.
      return this.drawScope.getDensity() * dp;
   }
}
