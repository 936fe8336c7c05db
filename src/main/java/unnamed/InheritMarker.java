/*
 * A stateless marker: all instances are equal, and hashCode depends only on FlagPolicy.Inherit's
 * hash, so every instance gets the same one.
 */
package unnamed;

public final class InheritMarker {
   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         return object instanceof InheritMarker;
      }
   }

   @Override
   public final int hashCode() {
      return ((((FlagPolicy.Inherit.hashCode() + 1221152) * 31 + 1231) * 31 + 1231) * 31 + 2) * 31;
   }
}
