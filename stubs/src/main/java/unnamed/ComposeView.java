// Stand-in for Compose UI's ComposeView (activity-compose's setContent host): one Composition of plain Views, recomposed on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.BroadcastFrameClock;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Unlike Compose UI's ComposeView, which lays content out through its own layout nodes under a
 * window-scoped recomposer, this stub adds ordinary child Views through ViewApplier. When no
 * parent context is set, it starts its own Recomposer on a BroadcastFrameClock whose frames are
 * posted to the main looper.
 */
public class ComposeView extends FrameLayout {
    /** The main looper's dispatcher: effects, collectAsState and the recomposer run on it. */
    public static final MainDispatcher MAIN = new MainDispatcher();
    private static boolean observing;
    private static boolean applyPosted;

    private Composition composition;
    private Recomposer recomposer;
    private CompositionContext parent;

    public ComposeView(Context context) {
        super(context);
    }

    public final void setParentCompositionContext(CompositionContext parent) {
        this.parent = parent;
    }

    /** content: a composable body, kotlin Function2(Composer, Integer) or a ComposableLambdaImpl. */
    public final void setContent(Object content) {
        observeSnapshotWrites();
        if (composition == null) {
            CompositionContext context = parent;
            if (context == null) {
                BroadcastFrameClock clock = new BroadcastFrameClock(() -> {
                    MAIN.handler.post(this::sendFrame);
                    return Unit.INSTANCE;
                });
                frameClock = clock;
                CoroutineContext coroutineContext = MAIN.plus(clock);
                recomposer = new Recomposer(coroutineContext);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineContext), coroutineContext, CoroutineStart.UNDISPATCHED,
                        (scope, frame) -> recomposer.runRecomposeAndApplyChanges(frame));
                context = recomposer;
            }
            composition = CompositionKt.Composition(new ViewApplier(this), context);
        }
        Function2 body = ComposableLambdaImpl.body(content);
        Function2<androidx.compose.runtime.Composer, Integer, Unit> root = new Function2<androidx.compose.runtime.Composer, Integer, Unit>() {
            @Override
            public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
                ViewComposables.provideHost(ComposeView.this, body, composer);
                return Unit.INSTANCE;
            }
        };
        composition.setContent(root);
    }

    private BroadcastFrameClock frameClock;

    private void sendFrame() {
        if (frameClock != null) {
            frameClock.sendFrame(System.nanoTime());
        }
    }

    public final void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
        if (recomposer != null) {
            recomposer.cancel();
            recomposer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The composition is disposed on every detach. Compose UI's default strategy also disposes
        // on detach, but there it can be changed with setViewCompositionStrategy, which this stub
        // does not offer.
        disposeComposition();
    }

    /** Writes to snapshot state outside composition (clicks, flows) reach the recomposer on the next main-looper turn. */
    private static void observeSnapshotWrites() {
        if (observing) {
            return;
        }
        observing = true;
        Snapshot.Companion.registerGlobalWriteObserver(state -> {
            if (!applyPosted) {
                applyPosted = true;
                MAIN.handler.post(() -> {
                    applyPosted = false;
                    Snapshot.Companion.sendApplyNotifications();
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** Runs coroutines on the main looper. */
    public static final class MainDispatcher extends CoroutineDispatcher {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            handler.post(block);
        }
    }

    /** Views as Compose nodes: children are inserted top-down into the current ViewGroup. */
    public static final class ViewApplier extends AbstractApplier<View> {
        public ViewApplier(View root) {
            super(root);
        }

        private ViewGroup group() {
            return (ViewGroup) getCurrent();
        }

        @Override
        public void insertTopDown(int index, View instance) {
            if (getCurrent() instanceof ViewComposables.Labelled) {
                ((ViewComposables.Labelled) getCurrent()).add(index, instance);
            } else {
                group().addView(instance, index);
            }
        }

        @Override
        public void insertBottomUp(int index, View instance) {
        }

        @Override
        public void remove(int index, int count) {
            if (getCurrent() instanceof ViewComposables.Labelled) {
                ((ViewComposables.Labelled) getCurrent()).remove(index, count);
                return;
            }
            group().removeViews(index, count);
        }

        @Override
        public void move(int from, int to, int count) {
            ViewGroup group = group();
            int dest = from > to ? to : to - count;
            java.util.ArrayList<View> moved = new java.util.ArrayList<>();
            for (int i = 0; i < count; i++) {
                moved.add(group.getChildAt(from));
                group.removeViewAt(from);
            }
            for (int i = 0; i < count; i++) {
                group.addView(moved.get(i), dest + i);
            }
        }

        @Override
        protected void onClear() {
            ((ViewGroup) getRoot()).removeAllViews();
        }
    }
}
