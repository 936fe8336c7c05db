/*
 * Supplies a shared Consumer2 instance whose accept never completes normally; class loading also
 * runs one nested ReflectUtil attach and link sequence.
 */
package unnamed;

/**
 * accept always throws the exception ReflectUtil.fail builds from value; context is ignored.
 */
public final class ThrowingSinkWu implements Consumer2 {
   /**
    * Static initializers run in text order, so INSTANCE exists before the ReflectUtil sequence
    * below runs.
    */
   public static final ThrowingSinkWu INSTANCE = new ThrowingSinkWu();

   @Override
   public final void accept(Object value, Object context) {
      throw ReflectUtil.fail(value);
   }

   static {
      // Evaluated innermost first: ArityHolder(1) is attached to ProbeClass, linked with 2,
      // attached again, and so on through link 6, giving six attaches and five links before finish
      // runs once on the result.
      ReflectUtil.finish(
         ReflectUtil.attach(
            ProbeClass.class,
            ReflectUtil.link(
               ReflectUtil.attach(
                  ProbeClass.class,
                  ReflectUtil.link(
                     ReflectUtil.attach(
                        ProbeClass.class,
                        ReflectUtil.link(
                           ReflectUtil.attach(
                              ProbeClass.class,
                              ReflectUtil.link(
                                 ReflectUtil.attach(
                                    ProbeClass.class,
                                    ReflectUtil.link(
                                       ReflectUtil.attach(ProbeClass.class, new ArityHolder(1)), 2
                                    )
                                 ),
                                 3
                              )
                           ),
                           4
                        )
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }
}
