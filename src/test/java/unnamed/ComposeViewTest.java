package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeViewTest {
    /** A counter composable lowered by hand: remembers a state, shows it, and a Button adds one. */
    static final class Counter implements Function2<Composer, Integer, Unit> {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            composer.startRestartGroup(1);
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                Object remembered = composer.rememberedValue();
                if (remembered == Composables.EMPTY) {
                    remembered = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState<Integer> count = (MutableState<Integer>) remembered;
                androidx.compose.runtime.Composer real = ((rh0) composer).c;
                ViewComposables.column(null, (c, f) -> {
                    ViewComposables.text("Count " + count.getValue(), null, c);
                    ViewComposables.button(() -> {
                        count.setValue(count.getValue() + 1);
                        return Unit.INSTANCE;
                    }, true, null, (c2, f2) -> {
                        ViewComposables.text("Add", null, c2);
                        return Unit.INSTANCE;
                    }, c);
                    return Unit.INSTANCE;
                }, real);
            } else {
                composer.skipToGroupEnd();
            }
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope = this;
            }
            return Unit.INSTANCE;
        }
    }

    @Test
    public void clickRecomposesText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent(new ComposableLambdaImpl(7, true, new Counter()));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout column = (LinearLayout) view.getChildAt(0);
        TextView text = (TextView) column.getChildAt(0);
        Button button = (Button) column.getChildAt(1);
        assertEquals("Count 0", text.getText().toString());
        assertEquals("Add", button.getText().toString());
        assertTrue(button.isEnabled());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Count 1", text.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Count 2", ((TextView) column.getChildAt(0)).getText().toString());
    }
}
