/*
 * Walks the settings screens of MainActivity by tapping labels and checks that each change reaches
 * the settings store or key store held in the application's container. open starts a
 * ProviderServer before the activity, keeps the container as model and taps Settings, so every
 * test begins on the settings list; close shuts the server after each test. Lookups scan the
 * content tree: tap climbs from a label to the nearest clickable ancestor, and await polls the
 * main looper for text produced off the main thread. The provider test points a provider at the
 * server, saves a key, tests the connection and sends a turn through it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import email.sshah.kalibabel.KaliBabelApp;
import email.sshah.kalibabel.pipeline.Turn;
import email.sshah.kalibabel.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ProviderServer;

/** The settings list, a section, a provider's page and the error log, reached from the conversation screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final ProviderServer server = new ProviderServer();
    private MainActivity activity;
    private ScreenModel model;

    @Before
    public void open() {
        SoftwareKeyStore.install();
        // Started before the activity, so its address can be typed into a provider's Base URL
        // field.
        server.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reading settings and keys through the container shows what the screens actually wrote.
        model = ((KaliBabelApp) activity.getApplication()).container;
        idle();
        tap("Settings");
    }

    @After
    public void close() {
        server.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> views() {
        List<View> out = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof Button)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View view : views()) {
            // There is no isShown filter here, so labels in hidden views count as present too.
            if (view instanceof TextView && !(view instanceof EditText)) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    /** Clicks the button labelled text, or the clickable row that shows it. */
    private void tap(String text) {
        for (View view : views()) {
            if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) {
                View target = view;
                // A row may keep its click listener on a container rather than on the label, so
                // the walk climbs parents until one has a listener. If none has one, the click
                // goes to the topmost View ancestor.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // Idling after each click runs the screen change the click posted before the next
                // lookup.
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts());
    }

    private EditText field(String hintStart) {
        for (View view : views()) {
            // A screen may show several EditTexts, so fields are told apart by how their hint
            // begins.
            if (view instanceof EditText && ((EditText) view).getHint().toString().startsWith(hintStart)) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no field " + hintStart);
    }

    private void await(String text) throws InterruptedException {
        // Polls like the conversation screen does: up to 200 rounds of 25 ms, then a final check
        // that reports the texts.
        for (int i = 0; i < 200 && !texts().contains(text); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(text + " not in " + texts(), texts().contains(text));
    }

    @Test
    public void aSettingChangedOnItsPageIsSaved() {
        assertTrue(texts().containsAll(List.of("Providers & API keys", "Listening", "Translation", "Voice", "Display", "Diagnostics",
                "Releases & updates", "API keys are encrypted with the Android Keystore and only sent to the provider they belong to.")));
        tap("Display");
        // Face-to-face starts off in a fresh store, so the switch click below is what turns it on.
        assertFalse(model.settingsStore.get().faceToFace);
        for (View view : views()) {
            // The switch is matched by content description. Clicking it writes to the store at
            // once, with no Save step.
            if (view instanceof Switch && "Face-to-face layout".contentEquals(view.getContentDescription())) {
                view.performClick();
            }
        }
        idle();
        assertTrue(model.settingsStore.get().faceToFace);
        tap("Back");
        // Back returns to the list, where a row's text now begins with Face-to-face.
        assertTrue(texts().toString(), texts().stream().anyMatch(text -> text.startsWith("Face-to-face")));
    }

    @Test
    public void aChoiceIsMarkedAndLeavesTheOtherFieldsInPlace() {
        tap("Translation");
        // A choice is stored as soon as it is tapped. Its label gains a check-mark prefix while
        // the other choices keep plain labels.
        tap("Formal");
        assertEquals(Formality.FORMAL, model.settingsStore.get().formality);
        assertTrue(texts().toString(), texts().contains("\u2713 Formal"));
        assertTrue(texts().contains("Casual"));
        // The glossary is saved as it is typed. The Extra instructions field staying empty shows
        // the edit did not reach a neighbouring field.
        field("Glossary").setText("hola = hello");
        idle();
        assertEquals("hola = hello", model.settingsStore.get().glossary);
        assertEquals("", field("Extra instructions").getText().toString());
    }

    @Test
    public void aProviderKeyIsStoredEncryptedAndItsConnectionTested() throws InterruptedException {
        tap("Providers & API keys");
        tap("OpenAI");
        field("API key").setText("sk-test-key-1234567890");
        field("Base URL").setText(server.url("openai"));
        idle();
        tap("Save");
        assertEquals("sk-test-key-1234567890", model.keys.get(ProviderType.OPENAI));
        // keys.get returns the plain key, while the raw preference under the enum name is
        // non-empty and lacks the key's prefix; that is how the test sees it was encrypted.
        String stored = model.keys.prefs.getString("OPENAI", "");
        assertFalse(stored.isEmpty() || stored.contains("sk-test"));
        assertEquals(server.url("openai"), model.settingsStore.get().providerPrefs(ProviderType.OPENAI).baseUrl);
        // Clear is offered only after a key has been saved.
        assertTrue(texts().contains("Clear"));
        tap("Test connection");
        // The connection test reaches the server off the main thread, so the status is awaited
        // rather than read at once.
        await("Connected");

        // Used for translation from its page, the provider translates the next turn.
        for (View view : views()) {
            // The Translation toggle may carry its label as text or as content description, so
            // both are checked.
            if (view instanceof CompoundButton && ("Translation".contentEquals(((CompoundButton) view).getText()) || "Translation".contentEquals(view.getContentDescription()))) {
                view.performClick();
            }
        }
        idle();
        assertEquals(ProviderType.OPENAI, model.settingsStore.get().translationProvider);
        // The turn is submitted straight to the conversation, not through the screen. The loop
        // then advances main-looper time in 10 ms steps, up to 400 rounds, until the first turn is
        // no longer active.
        model.conversation.submit("Hello my friend", Direction.A_TO_B);
        for (int i = 0; i < 400 && model.session.getStateFlow().getValue().getTurns().get(0).isActive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        Turn turn = model.session.getStateFlow().getValue().getTurns().get(0);
        assertEquals("Hola mi amigo", turn.translation);
        // route is also the failure message, so a mismatch shows the provider and model that
        // actually served the turn.
        assertTrue(turn.route, turn.route.contains("OpenAI gpt-4.1-mini"));
    }

    @Test
    public void theLogListsAnErrorAndSharesIt() {
        // Written before Diagnostics opens, so the screen must list an entry already in the log.
        ErrorLog.log(LogLevel.ERROR, "Translate", "The provider did not answer", null);
        idle();
        tap("Diagnostics");
        assertTrue(texts().toString(), texts().contains("The provider did not answer"));
        tap("Share log");
        // Share log starts a chooser; the ACTION_SEND it wraps sits in EXTRA_INTENT and carries
        // the log text.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("The provider did not answer"));
    }
}
