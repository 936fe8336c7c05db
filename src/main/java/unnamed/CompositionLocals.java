/*
 * Creates six composition-local definitions once, in the static initializer, and offers a helper
 * that throws when a local has no value.
 */
package unnamed;

public abstract class CompositionLocals {
   public static final LocalDefinition firstLocal;
   public static final LocalDefinition secondLocal;
   public static final StaticLocalDefinition thirdLocal;
   public static final LocalDefinition fourthLocal;
   public static final LocalDefinition fifthLocal;
   public static final LocalDefinition sixthLocal;

   /**
    * Always throws IllegalStateException and never returns normally, e.g. name "Foo" gives the
    * message "CompositionLocal Foo not present".
    */
   public static final void throwMissingLocal(String name) {
      String message = "CompositionLocal " + name + " not present";
      throw new IllegalStateException(message.toString());
   }

   static {
      // Each definition pairs a factory with a byte code; thirdLocal alone uses the static
      // variant, built without a second byte.
      firstLocal = new LocalDefinition(new LocalFactory((byte)3), (byte)0);
      secondLocal = new LocalDefinition(new LocalFactory((byte)4), (byte)1);
      thirdLocal = new StaticLocalDefinition(new StaticFactory((byte)6));
      fourthLocal = new LocalDefinition(new LocalFactory((byte)5), (byte)1);
      fifthLocal = new LocalDefinition(new LocalFactory((byte)6), (byte)1);
      sixthLocal = new LocalDefinition(new LocalFactory((byte)7), (byte)1);
   }
}
