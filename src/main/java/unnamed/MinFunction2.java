/*
 * A Kotlin function reference to a two-argument int min; invoke unboxes both Numbers and returns
 * the smaller, e.g. (3, 7) gives 3.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction2 extends FunctionReferenceImpl implements Function2 {
   public static final MinFunction2 MIN = new MinFunction2(2, MathUtils.class, "min", "min(II)I", 1);

   @Override
   public final Object invoke(Object first, Object second) {
      // intValue truncates non-integer Numbers, so 2.9 counts as 2.
      return Math.min(((Number) first).intValue(), ((Number) second).intValue());
   }

   public MinFunction2(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
