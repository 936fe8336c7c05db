/*
 * Sets a view's pointer icon from a PointerType: an IconPointer supplies its system icon type, and
 * any other value, null included, gets the default system icon.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {

    public static final PointerIconApplier INSTANCE = new PointerIconApplier();

    public void applyPointerIcon(View v, PointerType pointerType) {
        Context context = v.getContext();

        PointerIcon icon;
        if (pointerType instanceof IconPointer) {
            icon = PointerIcon.getSystemIcon(context, ((IconPointer)pointerType).type);
        } else {
            icon = PointerIcon.getSystemIcon(context, PointerIcon.TYPE_DEFAULT);
        }

        // areEqual tolerates a null current icon, and setPointerIcon is skipped when the icon
        // already matches.
        if (!Intrinsics.areEqual(v.getPointerIcon(), icon)) {
            v.setPointerIcon(icon);
        }
    }
}
