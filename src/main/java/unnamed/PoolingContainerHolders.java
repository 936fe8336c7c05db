/*
 * Gets or lazily creates the ListenerHolder kept as a tag on a View, so repeated calls on one view
 * return the same holder.
 */
package unnamed;

import android.view.View;

import email.sshah.kalibabel.R;

public abstract class PoolingContainerHolders {
   public static final ListenerHolder getListenerHolder(View view) {
      // A tag of another type under this id would fail the cast.
      ListenerHolder holder = (ListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
      if (holder == null) {
         holder = new ListenerHolder();
         view.setTag(R.id.pooling_container_listener_holder_tag, holder);
      }

      return holder;
   }
}
