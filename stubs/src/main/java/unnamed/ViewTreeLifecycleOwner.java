// Stand-in for androidx's ViewTreeLifecycleOwner: the owner tagged on the view or its nearest parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewTreeLifecycleOwner {
    private ViewTreeLifecycleOwner() {}

    public static Object get(View view) {
        Object owner = view.getTag(email.sshah.kalibabel.R.id.view_tree_lifecycle_owner);
        ViewParent parent = view.getParent();
        return owner != null || !(parent instanceof View) ? owner : get((View) parent);
    }
}
