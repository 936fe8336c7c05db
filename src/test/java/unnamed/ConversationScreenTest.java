/*
 * Drives MainActivity under Robolectric and checks the conversation screen by walking its view
 * tree instead of looking up view ids. start builds the activity, with or without a launch intent,
 * and drains the main looper. views, texts, button and field then search the flattened tree by
 * type and by exact label. Typed and shared text go through awaitText, which polls the looper
 * because the translation arrives from other threads. SoftwareKeyStore.install runs before each
 * test, so it is in place before any activity is built.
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
import android.widget.EditText;
import android.widget.TextView;

import email.sshah.kalibabel.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The conversation screen through MainActivity: its controls, typed and shared text, the language swap. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest {
    @Before
    public void keys() {
        // Runs before every test, ahead of the activity that start builds.
        SoftwareKeyStore.install();
    }

    /**
     * A null intent launches the activity with its default intent; otherwise the given intent is
     * the launch intent, as with the ACTION_SEND in sharedTextIsTranslated. setup takes the
     * activity through its starting lifecycle, and idling the main looper afterwards runs whatever
     * the activity posted while starting.
     */
    private static MainActivity start(Intent intent) {
        MainActivity activity = (intent == null ? Robolectric.buildActivity(MainActivity.class)
                : Robolectric.buildActivity(MainActivity.class, intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Adds each view before its children and visits children in index order, so the list follows
     * layout order; the swap test compares indexOf positions and depends on this.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof Button)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<View> views(MainActivity activity) {
        List<View> out = new ArrayList<>();
        // Starts at android.R.id.content, so only the activity's own content is searched, not the
        // window decor.
        collect(activity.findViewById(android.R.id.content), out);
        return out;
    }

    private static List<String> texts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        for (View view : views(activity)) {
            // Buttons count, since Button is a TextView, but EditText is skipped so typed input
            // never counts as shown text. isShown drops views that are hidden themselves or under
            // a hidden parent.
            if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) {
                out.add(((TextView) view).getText().toString());
            }
        }
        return out;
    }

    private static Button button(MainActivity activity, String label) {
        for (View view : views(activity)) {
            // The first match in tree order wins, and the label must match in full; a miss fails
            // with every visible text in the message.
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                return (Button) view;
            }
        }
        throw new AssertionError("no button " + label + " in " + texts(activity));
    }

    private static EditText field(MainActivity activity) {
        for (View view : views(activity)) {
            // Returns the first EditText in tree order; every test here uses this one field.
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no text field");
    }

    /** Runs the main looper until text shows, as the translation arrives from other threads. */
    private static void awaitText(MainActivity activity, String text) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds in all. Each round sleeps so other threads
        // can post, then runs what reached the main looper. The check after the loop repeats the
        // condition, so a timeout fails with the screen's texts in the message.
        for (int i = 0; i < 200 && !texts(activity).contains(text); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text + " not in " + texts(activity), texts(activity).contains(text));
    }

    @Test
    public void showsItsControls() {
        MainActivity activity = start(null);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Put the babel fish in your ear."));
        assertTrue(texts.contains("You") && texts.contains("Them"));
        assertTrue(button(activity, "Speak English (US)").isEnabled());
        assertTrue(button(activity, "Speak Auto").isEnabled());
        assertTrue(button(activity, "Speak Spanish (Spain)").isEnabled());
        assertTrue(button(activity, "Swap languages").isEnabled());
        assertTrue(button(activity, "Settings").isEnabled());
        assertEquals("Type to translate", field(activity).getHint().toString());
        // Send starts disabled while the field is empty.
        assertFalse(button(activity, "Send").isEnabled());
        // The arrow is a Unicode escape. After the click the control is looked up again under the
        // reversed label, so the lookup itself shows that the label changed.
        button(activity, "EN\u2192ES").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button(activity, "ES\u2192EN").isEnabled());
    }

    @Test
    public void typedTextEndsInACardWithItsTranslation() throws InterruptedException {
        MainActivity activity = start(null);
        field(activity).setText("Hello my friend");
        // Idling lets updates posted by the field's text change run, which is what enables Send.
        shadowOf(Looper.getMainLooper()).idle();
        Button send = button(activity, "Send");
        assertTrue(send.isEnabled());
        send.performClick();
        awaitText(activity, "Hola mi amigo");
        assertTrue(texts(activity).contains("Hello my friend"));
        // The field is empty once the card holding both texts is shown.
        assertEquals("", field(activity).getText().toString());
    }

    @Test
    public void sharedTextIsTranslated() throws InterruptedException {
        // A text/plain ACTION_SEND launches the activity the way a share from another app does;
        // the translation appears without any typing.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hello my friend");
        MainActivity activity = start(share);
        awaitText(activity, "Hola mi amigo");
        assertTrue(texts(activity).contains("Hello my friend"));
        // Once the shared text has been taken into the conversation, the activity's sharedText
        // holder reads null.
        assertEquals(null, activity.sharedText.getValue());
    }

    @Test
    public void swappingLanguagesSwapsTheLabels() {
        MainActivity activity = start(null);
        List<String> before = texts(activity);
        // texts keeps tree order, so comparing positions shows which label comes first on screen.
        // Before the swap English (US) precedes Spanish (Spain); afterwards the order is reversed.
        assertTrue(before.indexOf("English (US)") < before.indexOf("Spanish (Spain)"));
        button(activity, "Swap languages").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> after = texts(activity);
        assertTrue(after.toString(), after.indexOf("Spanish (Spain)") < after.indexOf("English (US)"));
        assertTrue(button(activity, "Speak Spanish (Spain)").isEnabled());
    }
}
