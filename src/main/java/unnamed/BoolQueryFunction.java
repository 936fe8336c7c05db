/*
 * Wraps a FlagQuery lookup as a one-argument Kotlin function: invoke casts its argument to
 * FlagQuery and returns hasFlag for the stored index, boxed as a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BoolQueryFunction implements Function1 {
   public final byte kind;
   public final byte index;

   @Override
   public final Object invoke(Object object) {
      byte kind = this.kind;
      byte index = this.index;
      FlagQuery holder = (FlagQuery)object;
      boolean result;
      // All four branches make the same hasFlag call, so kind has no effect on the result; a
      // non-FlagQuery argument fails the cast above.
      switch (kind) {
         case 0:
            result = holder.hasFlag(index);
            break;
         case 1:
            result = holder.hasFlag(index);
            break;
         case 2:
            result = holder.hasFlag(index);
            break;
         default:
            result = holder.hasFlag(index);
            break;
      }

      return result;
   }

   public BoolQueryFunction(int index, byte kind) {
      this.kind = kind;
      // The int index is narrowed to a byte, so values outside -128..127 wrap, e.g. 200 becomes
      // -56.
      this.index = (byte)index;
   }
}
