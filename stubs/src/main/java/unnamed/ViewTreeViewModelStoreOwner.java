// Stand-in for androidx's ViewTreeViewModelStoreOwner: the owner tagged on the view or its nearest parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewTreeViewModelStoreOwner {
    private ViewTreeViewModelStoreOwner() {}

    public static Object get(View view) {
        Object owner = view.getTag(email.sshah.kalibabel.R.id.view_tree_view_model_store_owner);
        ViewParent parent = view.getParent();
        return owner != null || !(parent instanceof View) ? owner : get((View) parent);
    }
}
