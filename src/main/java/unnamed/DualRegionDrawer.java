/*
 * Draws two regions onto a DrawScope in one function call: the first over a fixed start..end
 * range, the second from its own start up to the layout's end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DualRegionDrawer implements Function1 {
   public final DrawRegion firstRegion;
   public final int firstStart;
   public final int firstEnd;
   public final DrawRegion secondRegion;
   public final int secondStart;
   public final LayoutInfo layout;

   @Override
   public final Object invoke(Object obj) {
      DrawScope scope = (DrawScope)obj;
      DrawScope.drawRegion(scope, this.firstRegion, firstStart, firstEnd);
      // layout.end is read on each invoke rather than captured at construction, so the second
      // range uses whatever value it holds when drawing runs.
      int end = layout.end;
      DrawScope.drawRegion(scope, secondRegion, secondStart, end);
      return Unit.INSTANCE;
   }

   public DualRegionDrawer(DrawRegion firstRegion, int firstStart, int firstEnd, DrawRegion secondRegion, int secondStart, LayoutInfo layout) {
      this.firstRegion = firstRegion;
      this.firstStart = firstStart;
      this.firstEnd = firstEnd;
      this.secondRegion = secondRegion;
      this.secondStart = secondStart;
      this.layout = layout;
   }
}
