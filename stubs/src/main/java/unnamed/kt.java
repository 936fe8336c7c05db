// Stand-in for Compose UI's ComposeUiNode setters (kotlin Function2 of node and value) under their shrunk name: a row policy makes the LinearLayout horizontal, a modifier gives the View its click and description.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class kt implements Function2<View, Object, Unit>, NodeSetter {
    public final int kind;

    public kt(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view, Object value) {
        if (kind == 0 && view instanceof LinearLayout) {
            ((LinearLayout) view).setOrientation(value instanceof RowMeasurePolicy ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        } else if (kind == 1 && value instanceof ViewComposables.Mod) {
            ((ViewComposables.Mod) value).applyTo(view);
        }
        return Unit.INSTANCE;
    }
}
