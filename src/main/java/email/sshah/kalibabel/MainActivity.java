/*
 * Single activity that hosts the Compose UI and passes it text shared or selected in other apps
 * through the sharedText flow. onCreate sets up edge-to-edge system bars with a styler chosen once
 * per process by API level, reads the launch intent only on a fresh start, and then installs the
 * composable content. onNewIntent sends later intents through the same handler. onStop cancels the
 * running turn of the app-wide translation session unless the stop is part of a configuration
 * change.
 */
package email.sshah.kalibabel;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AppContent;
import unnamed.BaseActivity;
import unnamed.CancelSignal;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeView;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeHostView;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutDefaults;
import unnamed.RememberedState;
import unnamed.ScreenModel;
import unnamed.StringUtils;
import unnamed.StyleCache;
import unnamed.SystemBarDetector;
import unnamed.SystemBarStyle;
import unnamed.TranslationSession;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;
import unnamed.WindowStyler;
import unnamed.WindowStylerBase;

public final class MainActivity extends BaseActivity {
    public static final int stable;
    /**
     * Starts as null. handleIntent writes only non-blank, truncated text here, so a blank share
     * leaves the previous value in place.
     */
    public final MutableStateFlow sharedText = RememberedState.create(null);

    static {
        stable = 0;
    }

    // Picks up text shared or selected in another app, capped at 5000 characters.
    public final void handleIntent(Intent intent) {
        String str;
        if (intent != null) {
            str = intent.getAction();
        } else {
            str = null;
        }
        String action = str;
        Object extra = null;
        if (action != null) {
            // Hash codes are compared first and the full action string second, so another action
            // whose hash collides still yields no text.
            switch (action.hashCode()) {
                case -1173264947:
                    if (action.equals("android.intent.action.SEND")) {
                        // ACTION_SEND carries its payload as a String extra; if that extra is
                        // missing, extra stays null.
                        extra = intent.getStringExtra("android.intent.extra.TEXT");
                        break;
                    }
                    break;
                case 1703997026:
                    if (action.equals("android.intent.action.PROCESS_TEXT")) {
                        // PROCESS_TEXT delivers a CharSequence, which may be styled, so it is
                        // flattened with toString; a missing extra stays null.
                        CharSequence charSequenceExtra = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                        if (charSequenceExtra != null) {
                            extra = charSequenceExtra.toString();
                            break;
                        } else {
                            extra = null;
                            break;
                        }
                    }
                    break;
            }
        }
        String text = (String) extra;
        // Null text and text that StringUtils.isBlank rejects are ignored, and the flow is left
        // unchanged.
        if (text != null && !StringUtils.isBlank(text)) {
            String safe = StringUtils.truncate(text, 5000);
            this.sharedText.setValue(safe);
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
        view.getClass();
        // The styler is built once per process and kept in StyleCache.cached, so every later
        // onCreate reuses it.
        WindowStylerBase w = StyleCache.cached;
        if (w == null) {
            // The newest matching branch wins. For example, SDK 33 fails the 35 check and gets
            // EdgeToEdgeApi30, and anything below 28 falls back to the plain base styler.
            int i = Build.VERSION.SDK_INT;
            if (i >= 35) {
                WindowStylerBase impl = new EdgeToEdgeApi35();
                w = impl;
            } else if (i >= 30) {
                WindowStylerBase impl2 = new EdgeToEdgeApi30();
                w = impl2;
            } else if (i >= 29) {
                WindowStylerBase impl3 = new EdgeToEdgeApi29();
                w = impl3;
            } else if (i >= 28) {
                WindowStylerBase impl4 = new WindowStyler();
                w = impl4;
            } else {
                WindowStylerBase impl5 = new WindowStylerBase();
                w = impl5;
            }
            StyleCache.cached = w;
        }
        EdgeToEdgeController controller = new EdgeToEdgeController(w, systemBarStyle, systemBarStyle2, this, view);
        WindowStylerBase styler = w;
        int index = 0;
        ViewGroup parent = (ViewGroup) view;
        // Adds a hidden host view to the decor view unless one tagged with a styler is already there.
        while (true) {
            // Reaching the end of the children means no tagged host exists yet. One is then added
            // with visibility 8 (GONE), and it does not draw.
            if (index >= parent.getChildCount()) {
                View hostView = new EdgeToEdgeHostView(controller, parent.getContext());
                hostView.setTag(styler);
                hostView.setVisibility(8);
                hostView.setWillNotDraw(true);
                parent.addView(hostView);
                break;
            }
            int nextIndex = index + 1;
            View childAt = parent.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            } else if (childAt.getTag() instanceof WindowStylerBase) {
                break;
            } else {
                index = nextIndex;
            }
        }
        // The controller runs once the host is in place, and only then does the styler configure
        // the window itself.
        controller.run();
        Window window = getWindow();
        window.getClass();
        w.configure(window);
        // A non-null bundle means the activity is being recreated, so the launch intent is not
        // handled a second time.
        if (bundle == null) {
            handleIntent(getIntent());
        }
        AppContent obj = new AppContent(this, (byte) 0);
        ComposableLambdaImpl content = new ComposableLambdaImpl(-1485127758, true, obj);
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.PARAMS;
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
        View view2 = getWindow().getDecorView();
        // The activity is set as lifecycle owner, view-model-store owner and saved-state owner on
        // the decor view only where none is set yet. This happens before setContentView attaches
        // the new ComposeView.
        if (ViewTreeLifecycleOwner.get(view2) == null) {
            view2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(view2) == null) {
            view2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(view2) == null) {
            view2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView((View) newView, LayoutDefaults.PARAMS);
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
            Application application = getApplication();
            application.getClass();
            ScreenModel container = ((KaliBabelApp) application).container;
            // container is assigned in KaliBabelApp.onCreate. Without it, throwUninitialized
            // raises, and the throw null makes sure the method cannot continue even if that call
            // returns.
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            Job job = ((TranslationSession) container.session).turnScope;
            // A null turnScope is skipped, so nothing is cancelled in that case.
            if (job != null) {
                job.cancel(CancelSignal.INSTANCE);
            }
        }
    }
}
