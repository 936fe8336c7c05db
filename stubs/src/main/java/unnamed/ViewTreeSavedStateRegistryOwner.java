// Stand-in for androidx's ViewTreeSavedStateRegistryOwner: the owner tagged on the view or its nearest parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewTreeSavedStateRegistryOwner {
    private ViewTreeSavedStateRegistryOwner() {}

    public static Object get(View view) {
        Object owner = view.getTag(email.sshah.kalibabel.R.id.view_tree_saved_state_registry_owner);
        ViewParent parent = view.getParent();
        return owner != null || !(parent instanceof View) ? owner : get((View) parent);
    }
}
