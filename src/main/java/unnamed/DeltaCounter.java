/*
 * A mutable counter with value semantics: equals, hashCode and toString all derive from count
 * alone.
 */
package unnamed;

public final class DeltaCounter {
   /**
    * count is public and mutable, so changing it while the object sits in a hash-based collection
    * changes its hashCode and can make it unfindable there.
    */
   public int count;

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         boolean isCounter = object instanceof DeltaCounter;
         boolean result = false;
         if (!isCounter) {
            return false;
         } else {
            DeltaCounter other = (DeltaCounter)object;
            if (this.count == other.count) {
               result = true;
            }

            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.count);
   }

   @Override
   public final String toString() {
      return StringFormatter.wrapInt(this.count, "DeltaCounter(count=", ")");
   }
}
