/*
 * A link annotation value identified by a tag and an optional listener, with value equality over
 * both fields and a toString that shows only the tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkAnnotation extends LinkAnnotation {
   public final String tag;
   public final Listener listener;

   @Override
   public final boolean equals(Object object) {
      if (this != object) {
         boolean isClickable = object instanceof ClickableLinkAnnotation;
         boolean result = false;
         if (!isClickable) {
            return false;
         } else {
            ClickableLinkAnnotation other = (ClickableLinkAnnotation)object;
            // tag is compared with equals, so it must be non-null; listener goes through
            // Intrinsics.areEqual, which accepts null on either side.
            if (this.tag.equals(other.tag) && Intrinsics.areEqual(this.listener, other.listener)) {
               result = true;
            }

            return result;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int tagHash = this.tag.hashCode();
      Listener currentListener = this.listener;
      int listenerHash;
      // A null listener contributes 0, so hashCode stays consistent with equals, which also treats
      // two null listeners as equal.
      if (currentListener == null) {
         listenerHash = 0;
      } else {
         listenerHash = currentListener.hashCode();
      }

      return (tagHash * 31 + listenerHash) * 31;
   }

   @Override
   public final String toString() {
      return StringFormatter.format("LinkAnnotation.Clickable(tag=", this.tag, ")");
   }

   public ClickableLinkAnnotation(String tag, Listener listener) {
      this.tag = tag;
      this.listener = listener;
   }
}
