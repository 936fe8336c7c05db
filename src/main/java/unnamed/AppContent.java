/*
 * One class serves as three callables chosen by tag: the two-argument invoke draws the screen, and
 * the no-argument invoke either clears the shared text (tag 1) or pushes a route onto the screen
 * stack (tag 2). The drawing pass builds the stack state and the three no-argument instances only
 * when composer.K yields st.a, passing each new one to composer.f0. The pushers hold the same
 * stack state the drawing pass reads, so a push changes which route is on top.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import email.sshah.kalibabel.KaliBabelApp;
import email.sshah.kalibabel.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The activity's root content (tag 0). It keeps the stack of open screens, newest last
 * (RootNavigation pops it), and shows the newest: the conversation screen, fed with the text other
 * apps share, or a settings page (SettingsPages: the settings list and its pages, the error log).
 * Tag 1 consumes the shared text; tag 2 opens the screen named by route.
 */
public final class AppContent implements Function2, Function0 {

    /**
     * The MainActivity for tags 0 and 1; for tag 2 the MutableState holding the list of routes.
     */
    public final Object a;
    /**
     * The route a tag 2 instance pushes; null for the other tags.
     */
    public final Object b;
    public final byte tag;

    public AppContent(Object a, byte tag) {
        this(a, null, tag);
    }

    AppContent(Object a, Object b, byte tag) {
        this.a = a;
        this.b = b;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        rh0 composer = (rh0) composerArg;
        int flags = (Integer) flagsArg;
        if (!composer.N(flags & 1, (flags & 3) != 2)) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        MainActivity activity = (MainActivity) a;
        ScreenModel container = ((KaliBabelApp) activity.getApplication()).container;
        // Collected as Compose state, so a newly shared text is read on the next draw.
        State sharedText = SnapshotStateKt.collectAsState(activity.sharedText, EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        Object cachedStack = composer.K();
        if (cachedStack == st.a) {
            // The stack starts with the single route "conversation", so that is the first screen
            // drawn.
            cachedStack = SnapshotStateKt.mutableStateOf(Collections.singletonList("conversation"), SnapshotStateKt.structuralEqualityPolicy());
            composer.f0(cachedStack);
        }
        MutableState stack = (MutableState) cachedStack;
        Object cachedConsume = composer.K();
        if (cachedConsume == st.a) {
            // Given to the conversation screen as the action that sets the activity's shared text
            // back to null.
            cachedConsume = new AppContent(activity, null, (byte) 1);
            composer.f0(cachedConsume);
        }
        Object cachedSettings = composer.K();
        if (cachedSettings == st.a) {
            // Both pushers hold the same stack, so a push from either one changes the route read
            // below on the next draw.
            cachedSettings = new AppContent(stack, "settings", (byte) 2);
            composer.f0(cachedSettings);
        }
        Object cachedLog = composer.K();
        if (cachedLog == st.a) {
            cachedLog = new AppContent(stack, "diagnostics", (byte) 2);
            composer.f0(cachedLog);
        }
        List screens = (List) stack.getValue();
        // The top route is the last element: with a stack of ["conversation", "settings"] the
        // route is "settings" and the else branch shows that page.
        String route = (String) screens.get(screens.size() - 1);
        if (route.equals("conversation")) {
            composer.V(-1485127759);
            ConversationScreenKt.SpeechControls(container, (String) sharedText.getValue(), (Function0) cachedConsume,
                    (Function0) cachedSettings, (Function0) cachedLog, composer, 0);
            composer.p(false);
        } else {
            composer.V(-1485127760);
            SettingsPages.page(route, stack, container, composer);
            composer.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        if (tag == 1) {
            ((MainActivity) a).sharedText.setValue(null);
        } else if (SettingsPages.shows((String) b)) {
            // Reached only when SettingsPages.shows accepts the route; otherwise this call changes
            // nothing.
            MutableState stack = (MutableState) a;
            // A fresh list is built because the first stack is a Collections.singletonList, which
            // throws on add; setting a new list also gives the state a new value.
            List screens = new ArrayList((List) stack.getValue());
            screens.add(b);
            stack.setValue(screens);
        }
        return kotlin.Unit.INSTANCE;
    }
}
