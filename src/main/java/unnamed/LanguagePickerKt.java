package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The language picker: a dialog titled title, one button per supported language (the selected one
 * marked with a check), a tap handing the language's tag to onPick; Close dismisses it.
 */
public final class LanguagePickerKt {
    private LanguagePickerKt() {}

    public static final void LanguagePickerDialog(String title, String selected, Function0 onDismiss, Function1 onPick,
            rh0 composer, int changed) {
        composer.startRestartGroup(-1410022);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onPick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AlertDialogKt.AlertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(-1410023, new Part(onDismiss, null, null, (byte) 0), composer), null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1410024, new Part(title, null, null, (byte) 1), composer),
                    ComposableLambdaKt.rememberComposableLambda(-1410025, new Part(selected, onPick, null, (byte) 2), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, 48, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new Part(title, selected, new Object[] {onDismiss, onPick, changed}, (byte) 3);
        }
    }

    /**
     * Tag 0: the Close button. Tag 1: the title. Tag 2: the language buttons. Tag 3: the restart
     * lambda. Tag 5: one language's button click.
     */
    static final class Part implements Function2, Function0 {
        final Object a;
        final Object b;
        final Object c;
        final byte tag;

        Part(Object a, Object b, Object c, byte tag) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.tag = tag;
        }

        @Override
        public final Object invoke(Object composerArg, Object flagsArg) {
            rh0 composer = (rh0) composerArg;
            int flags = (Integer) flagsArg;
            if (tag == 3) {
                Object[] rest = (Object[]) c;
                LanguagePickerDialog((String) a, (String) b, (Function0) rest[0], (Function1) rest[1], composer,
                        RecomposeScopeImplKt.updateChangedFlags((Integer) rest[2] | 1));
                return kotlin.Unit.INSTANCE;
            }
            if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            switch (tag) {
                case 0:
                    ButtonKt.TextButton((Function0) a, null, false, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(-1410026, new Label("Close"), composer), composer, 0x30000000, 508);
                    break;
                case 1:
                    TextKt.Text((String) a, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                default: {
                    String selected = (String) a;
                    List languages = LanguageRegistry.supportedLanguages;
                    for (int index = 0; index < languages.size(); index++) {
                        LanguageCode language = (LanguageCode) languages.get(index);
                        String label = SettingsRows.choiceLabel(language.displayName, language.tag.equals(selected));
                        composer.c.startMovableGroup(-1410027, language.tag);
                        ButtonKt.TextButton(new Part(b, language.tag, null, (byte) 5), null, false, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(-1410028, new Label(label), composer), composer, 0x30000000,
                                508);
                        composer.c.endMovableGroup();
                    }
                    break;
                }
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invoke() {
            ((Function1) a).invoke(b);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A button's label (RowScope content). */
    static final class Label implements Function3 {
        final String a;

        Label(String a) {
            this.a = a;
        }

        @Override
        public final Object invoke(Object rowScope, Object composerArg, Object flagsArg) {
            rh0 composer = (rh0) composerArg;
            int flags = (Integer) flagsArg;
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                TextKt.Text((String) a, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }

    }
}
