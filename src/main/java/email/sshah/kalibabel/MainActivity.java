/*
 * Single activity that hosts the Compose UI and passes it text shared or selected in other apps
 * through the sharedText flow. onCreate sets up edge-to-edge system bars with a styler chosen once
 * per process by API level, reads the launch intent only on a fresh start, and then installs the
 * composable content. onNewIntent sends later intents through the same handler. onStop cancels the
 * running turn of the app-wide translation session unless the stop is part of a configuration
 * change.
 */
package email.sshah.kalibabel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AppContent;
import unnamed.CancelSignal;
import unnamed.ComponentActivity;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeView;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeHostView;
import unnamed.LayoutDefaults;
import unnamed.ScreenModel;
import unnamed.StyleCache;
import unnamed.SystemBarDetector;
import unnamed.SystemBarStyle;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;

public final class MainActivity extends ComponentActivity {
    public static final int $stable = 0;
    /**
     * Starts as null. handleIntent writes only non-blank, truncated text here, so a blank share
     * leaves the previous value in place.
     */
    public final MutableStateFlow sharedText = StateFlowKt.MutableStateFlow(null);

    // Picks up text shared or selected in another app, capped at 5000 characters.
    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        String text = null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEND:
                    // ACTION_SEND carries its payload as a String extra; if that extra is
                    // missing, text stays null.
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);
                    break;
                case Intent.ACTION_PROCESS_TEXT:
                    // PROCESS_TEXT delivers a CharSequence, which may be styled, so it is
                    // flattened with toString; a missing extra stays null.
                    CharSequence charSequenceExtra = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
                    if (charSequenceExtra != null) {
                        text = charSequenceExtra.toString();
                    }
                    break;
            }
        }
        // Null text and text that StringsKt.isBlank rejects are ignored, and the flow is left
        // unchanged.
        if (text != null && !StringsKt.isBlank(text)) {
            this.sharedText.setValue(StringsKt.take(text, 5000));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Two bar styles are built, each with its own detector. The first has both colour
        // arguments 0 and the second has an explicit pair of colours.
        SystemBarDetector systemBarDetector = new SystemBarDetector((byte) 19);
        SystemBarStyle systemBarStyle = new SystemBarStyle(0, 0, systemBarDetector);
        SystemBarDetector systemBarDetector2 = new SystemBarDetector((byte) 19);
        SystemBarStyle systemBarStyle2 = new SystemBarStyle(-419430401, -2145707237, systemBarDetector2);
        View view = getWindow().getDecorView();
        // The styler is built once per process and kept in StyleCache.cached, so every later
        // onCreate reuses it.
        EdgeToEdgeBase w = StyleCache.cached;
        if (w == null) {
            // The newest matching branch wins. For example, SDK 33 fails the 35 check and gets
            // EdgeToEdgeApi30, and anything below 28 falls back to the plain base styler.
            int i = Build.VERSION.SDK_INT;
            if (i >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                w = new EdgeToEdgeApi35();
            } else if (i >= Build.VERSION_CODES.R) {
                w = new EdgeToEdgeApi30();
            } else if (i >= Build.VERSION_CODES.Q) {
                w = new EdgeToEdgeApi29();
            } else if (i >= Build.VERSION_CODES.P) {
                w = new EdgeToEdgeApi28();
            } else {
                w = new EdgeToEdgeBase();
            }
            StyleCache.cached = w;
        }
        EdgeToEdgeController controller = new EdgeToEdgeController(w, systemBarStyle, systemBarStyle2, this, view);
        int index = 0;
        ViewGroup parent = (ViewGroup) view;
        // Adds a hidden host view to the decor view unless one tagged with a styler is already there.
        while (true) {
            // Reaching the end of the children means no tagged host exists yet. One is then added
            // with visibility GONE, and it does not draw.
            if (index >= parent.getChildCount()) {
                View hostView = new EdgeToEdgeHostView(controller, parent.getContext());
                hostView.setTag(w);
                hostView.setVisibility(View.GONE);
                hostView.setWillNotDraw(true);
                parent.addView(hostView);
                break;
            }
            int nextIndex = index + 1;
            View childAt = parent.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            } else if (childAt.getTag() instanceof EdgeToEdgeBase) {
                break;
            } else {
                index = nextIndex;
            }
        }
        // The controller runs once the host is in place, and only then does the styler configure
        // the window itself.
        controller.run();
        w.adjustLayoutInDisplayCutoutMode(getWindow());
        // A non-null bundle means the activity is being recreated, so the launch intent is not
        // handled a second time.
        if (bundle == null) {
            handleIntent(getIntent());
        }
        ComposableLambdaImpl content = new ComposableLambdaImpl(-1485127758, true, new AppContent(this, (byte) 0));
        // If the content root already holds a ComposeView, only its content is replaced, and the
        // method returns without calling setContentView.
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView newView = new ComposeView(this);
        newView.setParentCompositionContext(null);
        newView.setContent(content);
        View decorView = getWindow().getDecorView();
        // The activity is set as lifecycle owner, view-model-store owner and saved-state owner on
        // the decor view only where none is set yet. This happens before setContentView attaches
        // the new ComposeView.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newView, LayoutDefaults.PARAMS);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass() acts as a null check, so a null intent fails before the superclass sees it.
        intent.getClass();
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A stop caused by rotation or another configuration change keeps the turn running; any
        // other stop cancels it.
        if (!isChangingConfigurations()) {
            ScreenModel container = ((KaliBabelApp) getApplication()).container;
            // container is assigned in KaliBabelApp.onCreate. Without it, throwUninitialized
            // raises, and the throw null makes sure the method cannot continue even if that call
            // returns.
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            Job job = container.session.turnScope;
            // A null turnScope is skipped, so nothing is cancelled in that case.
            if (job != null) {
                job.cancel(CancelSignal.INSTANCE);
            }
        }
    }
}
