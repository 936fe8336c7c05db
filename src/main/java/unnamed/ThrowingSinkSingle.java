package unnamed;

/**
 * accept always throws the exception ReflectUtil.fail builds from value. Static init runs the attach
 * and link chain up to 3.
 */
public final class ThrowingSinkSingle implements Consumer2 {
   public static final ThrowingSinkSingle INSTANCE = new ThrowingSinkSingle();

   @Override
   public final void accept(Object value, Object context) {
      throw ReflectUtil.fail(value);
   }

   static {
      ReflectUtil.finish(
         ReflectUtil.attach(
            ProbeClass.class,
            ReflectUtil.link(
               ReflectUtil.attach(ProbeClass.class, ReflectUtil.link(ReflectUtil.attach(ProbeClass.class, new ArityHolder(1)), 2)),
               3
            )
         )
      );
   }
}
