/*
 * A stateless Consumer2 singleton whose accept always throws the exception ReflectUtil.fail builds
 * from value, ignoring context; loading the class runs a nested ReflectUtil bind and chain
 * sequence once.
 */
package unnamed;

public final class ThrowingSink implements Consumer2 {
   public static final ThrowingSink INSTANCE = new ThrowingSink();

   @Override
   public final void accept(Object value, Object context) {
      throw ReflectUtil.fail(value);
   }

   static {
      // Evaluated innermost first: ArityHolderB(1) is bound to ProbeClassB, chained with 2, bound
      // again, and so on up to chain 4 and a final bind, before finish runs on the result.
      ReflectUtil.finish(
         ReflectUtil.bind(
            ProbeClassB.class,
            ReflectUtil.chain(
               ReflectUtil.bind(
                  ProbeClassB.class,
                  ReflectUtil.chain(
                     ReflectUtil.bind(
                        ProbeClassB.class, ReflectUtil.chain(ReflectUtil.bind(ProbeClassB.class, new ArityHolderB(1)), 2)
                     ),
                     3
                  )
               ),
               4
            )
         )
      );
   }
}
