/*
 * Pairs current and maximum scroll values; toString reads both through get() and always reports
 * reverseScrolling=false.
 */
package unnamed;

public final class ScrollAxisRange {
   public final ScrollValue value;
   public final ScrollValue maxValue;

   public ScrollAxisRange(ScrollValue value, ScrollValue maxValue) {
      this.value = value;
      this.maxValue = maxValue;
   }

   @Override
   public final String toString() {
      return "ScrollAxisRange(value=" + this.value.get() + ", maxValue=" + this.maxValue.get() + ", reverseScrolling=false)";
   }
}
