/*
 * An immutable pair of an Anchor and a Registry, stored as given.
 */
package unnamed;

public final class PairHolder {
   public final Anchor first;
   public final Registry second;

   public PairHolder(Anchor first, Registry second) {
      this.first = first;
      this.second = second;
   }
}
