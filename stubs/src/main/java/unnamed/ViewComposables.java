// Stand-in for Compose UI, foundation, material3 and activity-compose (not served for Android): composables that emit plain Android Views through ComposeView's Applier.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewComposables {
    public static final ProvidableCompositionLocal<Context> LocalContext = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final ProvidableCompositionLocal<View> LocalView = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    });

    private ViewComposables() {
    }

    /** The root of a ComposeView: provides LocalContext and LocalView, then runs the body with the screens' composer. */
    static void provideHost(View host, Function2 body, Composer composer) {
        // Only LocalContext and LocalView are provided, where a real ComposeView also supplies
        // density, configuration, lifecycle and other locals.
        ProvidedValue[] values = {LocalContext.provides(host.getContext()), LocalView.provides(host)};
        CompositionLocalKt.CompositionLocalProvider(values, content(body), composer, 0);
    }

    /** A lowered body (Function2 of the screens' composer and flags) as a runtime content lambda. */
    public static Function2<Composer, Integer, Unit> content(Function2 body) {
        if (body == null) {
            return null;
        }
        return (composer, changed) -> {
            body.invoke(rh0.of(composer), changed);
            return Unit.INSTANCE;
        };
    }

    /** Modifier stand-in: only what a job needs (click, toggle, text for semantics). */
    public static class Mod {
        public static final Mod NONE = new Mod(null, null, null, null);
        public final Function0 onClick;
        public final Boolean toggled;
        public final Function1 onToggle;
        public final String description;

        public Mod(Function0 onClick, Boolean toggled, Function1 onToggle, String description) {
            this.onClick = onClick;
            this.toggled = toggled;
            this.onToggle = onToggle;
            this.description = description;
        }

        /**
         * Any modifier that is not a Mod, such as padding or size chains, is dropped to NONE, so
         * layout modifiers have no effect.
         */
        public static Mod of(Object modifier) {
            return modifier instanceof Mod ? (Mod) modifier : NONE;
        }

        public Mod clickable(Function0 onClick) {
            return new Mod(onClick, toggled, onToggle, description);
        }

        public Mod toggleable(boolean value, Function1 onToggle) {
            return new Mod(onClick, value, onToggle, description);
        }

        public Mod semantics(String description) {
            return new Mod(onClick, toggled, onToggle, description);
        }

        void applyTo(View view) {
            if (onClick != null) {
                view.setOnClickListener(v -> onClick.invoke());
            } else if (onToggle != null) {
                view.setOnClickListener(v -> onToggle.invoke(!toggled));
            }
            if (description != null) {
                view.setContentDescription(description);
            }
        }
    }

    /** Emits one View node: made once by factory, brought up to date by update on every composition, children from content. */
    public static <V extends View> void node(Composer c, int key, Function1<Context, V> factory, Object modifier, Consumer<V> update,
            Function2<Composer, Integer, Unit> content) {
        c.startReplaceGroup(key);
        c.startNode();
        if (c.getInserting()) {
            Context context = c.consume(LocalContext);
            c.createNode(() -> factory.invoke(context));
        } else {
            c.useNode();
        }
        Mod mod = Mod.of(modifier);
        // Update and modifier rerun on every composition, not only on change as in Compose's
        // Updater.set; a click in the modifier, applied second, replaces a button's own listener.
        c.apply(update, (Function2<V, Consumer<V>, Unit>) (view, u) -> {
            u.accept(view);
            mod.applyTo(view);
            return Unit.INSTANCE;
        });
        if (content != null) {
            content.invoke(c, 0);
        }
        c.endNode();
        c.endReplaceGroup();
    }

    public static void text(String text, Object modifier, Composer c) {
        node(c, 1001, TextView::new, modifier, v -> setText(v, text), null);
    }

    /** Icons show as an ImageView described by the icon's name (or the given description). */
    public static void icon(String name, Object modifier, Composer c) {
        // No image is drawn: the icon is an empty ImageView carrying only its name as description.
        node(c, 1002, Icon::new, modifier, v -> v.setContentDescription(name), null);
    }

    /** An icon's ImageView; a button holding it relabels when its description is set. */
    public static final class Icon extends ImageView {
        Runnable onDescription;

        public Icon(Context context) {
            super(context);
        }

        @Override
        public void setContentDescription(CharSequence description) {
            super.setContentDescription(description);
            if (onDescription != null) {
                onDescription.run();
            }
        }
    }

    /** Button, text button, chip, icon button: a Button labelled by its content's texts, or its icon's name. */
    public static void button(Function0 onClick, boolean enabled, Object modifier, Function2<Composer, Integer, Unit> content, Composer c) {
        // The content's Views become the button's text through LabelButton rather than child
        // Views, so icons or layouts inside a Compose button don't render.
        node(c, 1003, LabelButton::new, modifier, v -> {
            v.setEnabled(enabled);
            v.setOnClickListener(x -> onClick.invoke());
        }, content);
    }

    /** Runs action after each change of the view's text (a field reports it; a Labelled view follows its children's texts). */
    static void afterTextChange(TextView view, Runnable action) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                action.run();
            }
        });
    }

    public static void textField(String value, Function1 onValueChange, boolean enabled, Object modifier,
            Function2<Composer, Integer, Unit> label, Composer c) {
        textField(value, onValueChange, enabled, false, modifier, label, c);
    }

    /** A masked field (a password visual transformation) shows its text as dots. */
    public static void textField(String value, Function1 onValueChange, boolean enabled, boolean masked, Object modifier,
            Function2<Composer, Integer, Unit> label, Composer c) {
        // The label content becomes the hint rather than a floating label.
        node(c, 1004, Field::new, modifier, v -> {
            v.onValueChange = onValueChange;
            v.setEnabled(enabled);
            v.setTransformationMethod(masked ? android.text.method.PasswordTransformationMethod.getInstance() : null);
            // When value differs, setText also fires the field's watcher, so onValueChange is
            // called with the value just set; Compose calls it only for user edits.
            if (!v.getText().toString().equals(value)) {
                v.setText(value);
            }
        }, label);
    }

    public static void switchToggle(boolean checked, Function1 onCheckedChange, boolean enabled, Object modifier, Composer c) {
        node(c, 1005, Switch::new, modifier, v -> check(v, checked, onCheckedChange, enabled), null);
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, boolean enabled, Object modifier, Composer c) {
        node(c, 1006, CheckBox::new, modifier, v -> check(v, checked, onCheckedChange, enabled), null);
    }

    /** Slider over [from, to] as a SeekBar of 1000 steps. */
    public static void slider(float value, Function1 onValueChange, float from, float to, boolean enabled, Object modifier, Composer c) {
        node(c, 1007, SeekBar::new, modifier, v -> {
            v.setEnabled(enabled);
            v.setOnSeekBarChangeListener(null);
            v.setMax(1000);
            // Unlike Compose's continuous Slider, positions snap to thousandths of the range:
            // value 0.25 over [0, 1] sets progress 250, and dragging to 400 reports 0.4.
            v.setProgress(Math.round((value - from) / (to - from) * 1000f));
            v.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        onValueChange.invoke(from + (to - from) * progress / 1000f);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }, null);
    }

    /** Column, LazyColumn, Scaffold, Card, Surface, dialogs, menus, sheets: a vertical LinearLayout. */
    public static void column(Object modifier, Function2<Composer, Integer, Unit> content, Composer c) {
        // Every child becomes a View at once with no scrolling, unlike LazyColumn, and dialogs or
        // sheets sit inline instead of in their own window.
        node(c, 1008, ViewComposables::vertical, modifier, v -> v.setOrientation(LinearLayout.VERTICAL), content);
    }

    public static void row(Object modifier, Function2<Composer, Integer, Unit> content, Composer c) {
        node(c, 1009, ViewComposables::vertical, modifier, v -> v.setOrientation(LinearLayout.HORIZONTAL), content);
    }

    /** Box: children stacked in a FrameLayout. */
    public static void box(Object modifier, Function2<Composer, Integer, Unit> content, Composer c) {
        node(c, 1010, FrameLayout::new, modifier, v -> {
        }, content);
    }

    static LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static void setText(TextView view, String text) {
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    private static void check(CompoundButton view, boolean checked, Function1 onChange, boolean enabled) {
        view.setOnCheckedChangeListener(null);
        view.setChecked(checked);
        view.setEnabled(enabled);
        view.setOnCheckedChangeListener((b, now) -> {
            if (onChange != null) {
                onChange.invoke(now);
            }
        });
    }

    /** A View that takes the Views its content emits as a label (a button's text, a field's hint) instead of as children. */
    public interface Labelled {
        void add(int index, View child);

        void remove(int index, int count);
    }

    /** A text field whose edits go to the latest onValueChange; its placeholder content becomes the hint. */
    public static final class Field extends EditText implements Labelled {
        Function1 onValueChange;
        final List<View> children = new ArrayList<>();

        @Override
        public void add(int index, View child) {
            children.add(index, child);
            if (child instanceof TextView) {
                afterTextChange((TextView) child, this::rehint);
            }
            rehint();
        }

        @Override
        public void remove(int index, int count) {
            children.subList(index, index + count).clear();
            rehint();
        }

        void rehint() {
            StringBuilder hint = new StringBuilder();
            for (View view : children) {
                LabelButton.collect(view, hint);
            }
            setHint(hint.toString());
        }

        public Field(Context context) {
            super(context);
            afterTextChange(this, () -> {
                if (onValueChange != null) {
                    onValueChange.invoke(getText().toString());
                }
            });
        }
    }

    /** A Button that takes its label from the Views its content emits: their texts, or an icon's name where no text shows. */
    public static final class LabelButton extends Button implements Labelled {
        final List<View> children = new ArrayList<>();

        public LabelButton(Context context) {
            super(context);
        }

        @Override
        public void add(int index, View child) {
            children.add(index, child);
            if (child instanceof Icon) {
                ((Icon) child).onDescription = this::relabel;
            }
            if (child instanceof TextView) {
                afterTextChange((TextView) child, this::relabel);
            }
            relabel();
        }

        @Override
        public void remove(int index, int count) {
            children.subList(index, index + count).clear();
            relabel();
        }

        void relabel() {
            StringBuilder texts = new StringBuilder();
            String iconName = null;
            for (View child : children) {
                collect(child, texts);
                if (iconName == null && child instanceof ImageView && child.getContentDescription() != null) {
                    iconName = child.getContentDescription().toString();
                }
            }
            // Texts win over an icon name: "Save" text plus a "Delete" icon give "Save"; the icon
            // alone gives "Delete".
            String label = texts.length() > 0 || iconName == null ? texts.toString() : iconName;
            if (!label.contentEquals(getText())) {
                setText(label);
            }
        }

        static void collect(View view, StringBuilder out) {
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text.length() > 0) {
                    out.append(out.length() > 0 ? " " : "").append(text);
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
