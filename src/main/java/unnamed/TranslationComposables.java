/*
 * Compose settings UI written against the Composer protocol directly. Each draw function opens a
 * restart group, folds comparisons of its arguments into a changed bitmask, and then either emits
 * content or skips. It then registers an updater on the returned scope, so the same call can be
 * replayed later. Values that must survive recomposition, such as state holders and click lambdas,
 * are cached with rememberedValue and recordValue in call order, so the sequence of those calls
 * per path must stay fixed. drawProviderSettings links settings and key flows to the provider,
 * model and voice rows and to one editor dialog chosen by a shared MutableState. getTranslator
 * lazily creates a shared TranslatorStore under a class lock.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import email.sshah.kalibabel.data.AppSettings;

import java.util.List;

public abstract class TranslationComposables {

    /**
     * Created lazily by getTranslator and written only while the class monitor is held.
     */
    public static TranslatorStore translatorCache;

    /**
     * Draws a divider and then a clickable header whose label and toggle slots share a saved
     * state; the content slot is passed to IntMath.toggle together with that state's Boolean
     * value.
     */
    public static void drawHeader(String label, ComposableLambda content, Composer composer, int updateFlags) {

        // Every path, skip included, reaches endRestartGroup below, which keeps the start and end
        // calls paired.
        composer.startRestartGroup(-1717285462);
        // 0x13 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. With updateFlags 0x12, shouldExecute
        // gets 0 and false; with 0x02 it gets 0 and true, because bit 4 is clear.
        if (composer.shouldExecute(updateFlags & 1, (updateFlags & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            // The initializer is remembered once, so later recompositions pass the same instance
            // to SaveableState.remember.
            Object initializer = composer.rememberedValue();
            if (initializer == Composables.EMPTY) {
                initializer = new DefaultHolder((byte) 11);
                composer.recordValue(initializer);
            }
            MutableState showContent = (MutableState) SaveableState.remember(inputs, (Function0) initializer, composer);

            Modifier modifier = EmptyModifier.INSTANCE;
            Divider.draw(PaddingModifiers.padding(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0.0f, 0L, composer, 6, 6);

            // The click lambda is rebuilt whenever the state holder instance changes, so it never
            // captures an old MutableState.
            boolean stateChanged = composer.changed(showContent);
            Object onHeaderClick = composer.rememberedValue();
            if (stateChanged || onHeaderClick == Composables.EMPTY) {
                onHeaderClick = new StateLambda(showContent, (byte) 0);
                composer.recordValue(onHeaderClick);
            }
            Modifier headerModifier = BoxLayout.box(modifier, false, null, (Function0) onHeaderClick, 15);

            ComposableLambda labelSlot = ComposableFactory.create(1235876555, new LabelLambda(label, (byte) 9), composer);
            ComposableLambda toggle = ComposableFactory.create(801370957, new ProviderLambda(showContent, (byte) 7), composer);
            ScaffoldLayout.layout(ColorPalette.EMPTY, headerModifier, labelSlot, null, toggle, null, composer, 199686, 468);
            // The state's value must be a Boolean, or this cast throws ClassCastException.
            IntMath.toggle((Boolean) showContent.getValue(), null, null, null, null,
                    ComposableFactory.create(1687517314, new ContentSlotLambda(content, (byte) 2), composer),
                    composer, 196608, 30);
        } else {
            // The skip path still falls through to endRestartGroup, so an updater is registered
            // even when nothing is emitted.
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // A null scope means no replay is registered; the updater keeps the original updateFlags
        // and arguments.
        if (scope != null) {
            scope.updateScope = new ScopeUpdater((byte) 23, updateFlags, label, content);
        }
    }

    /**
     * Draws a clickable settings row: title fills the leading slot, summary with flagged fills the
     * trailing slot, and icon with flagged fills the content slot. onClick is attached through the
     * box modifier.
     */
    public static void drawSettingsRow(ImageVector icon, String title, String summary, Function0 onClick, boolean flagged, Composer composer, int changed, int scopeFlags) {
        // getClass() throws NullPointerException for a null icon or onClick before any group
        // starts.
        icon.getClass();
        onClick.getClass();

        composer.startRestartGroup(-1843552963);

        // Each argument has its own bit pair: icon 4/2, summary 256/128, onClick 2048/1024.
        // title is not compared, so its bits 32/16 come only from changed.
        int marker = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(summary) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        // Bit 0x10 of scopeFlags means flagged was omitted. It then defaults to false and its slot
        // is marked 0x6000 without a comparison.
        int checkedDefault = scopeFlags & 0x10;
        int bitmask;
        if (checkedDefault != 0) {
            bitmask = marker | 0x6000;
        } else {
            // 16384 and 8192 are the changed and unchanged pair for flagged; 0x6000 is both of
            // them set together.
            bitmask = marker | (composer.changed(flagged) ? 16384 : 8192);
        }
        // 0x2493 is bit 0 plus the unchanged bit of each argument: icon 2, title 16, summary 128,
        // onClick 1024 and flagged 8192. 9362 is the sum of those unchanged bits. A defaulted
        // flagged counts as unchanged because 0x6000 includes 8192.
        if (composer.shouldExecute(bitmask & 1, (bitmask & 0x2493) != 9362)) {
            if (checkedDefault != 0) {
                // The default is applied only here, after the comparison has already used the
                // 0x6000 marker.
                flagged = false;
            }
            Modifier modifier = BoxLayout.box(EmptyModifier.INSTANCE, false, null, onClick, 15);

            ComposableLambda leadingSlot = ComposableFactory.create(-874178661, new LabelLambda(title, (byte) 10), composer);
            ComposableLambda trailing = ComposableFactory.create(-923231906, new ToggleLambda(flagged, summary, (byte) 5), composer);
            ComposableLambda content = ComposableFactory.create(1923728543, new ToggleLambda(flagged, icon, (byte) 6), composer);
            ScaffoldLayout.layout(leadingSlot, modifier, trailing, content, null, null, composer, 27654, 484);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures flagged after defaulting, together with the original changed and
            // scopeFlags.
            scope.updateScope = new SettingsRowUpdater(icon, title, summary, onClick, flagged, changed, scopeFlags);
        }
    }

    /**
     * Renders a Surface whose header slot is built from subtitle and onToggle and whose body wraps
     * content. Only onToggle is compared, at bits 32/16; the bits for subtitle and content come
     * only from changed.
     */
    public static void drawInfoPanel(String subtitle, Function0 onToggle, ComposableLambda content, Composer composer, int changed) {
        // A null onToggle throws NullPointerException before the group starts; subtitle and
        // content are not checked.
        onToggle.getClass();

        composer.startRestartGroup(-1338736535);

        int bitmask = changed | (composer.changedInstance(onToggle) ? 32 : 16);
        // 0x93 keeps bit 0 and the unchanged bits 2, 16 and 128, and 146 is 2+16+128. If onToggle
        // reports changed, bit 16 is absent and the test is true.
        if (composer.shouldExecute(bitmask & 1, (bitmask & 0x93) != 146)) {
            Modifier modifier = null;
            ComposableLambda child = ComposableFactory.create(1471118885, new ScopeUpdater(subtitle, onToggle, (byte) 21), composer);
            ComposableLambda parent = ComposableFactory.create(1557917754, new ContentSlotLambda(content, (byte) 0), composer);
            Surface.render(modifier, child, null, null, null, 0, 0L, 0L, null, parent, composer, 805306416, 509);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater captures the original changed rather than bitmask, so the replay makes
            // its own comparisons again.
            scope.updateScope = new InfoPanelUpdater(subtitle, onToggle, content, changed);
        }
    }

    /**
     * Draws the provider row, the model row and, where they apply, voice rows for one capability,
     * plus at most one editor dialog chosen by openEditor. Settings and the key version are
     * collected as State, so reading them here subscribes this function to their changes.
     */
    public static void drawProviderSettings(ScreenModel page, Capability capability, Composer composer, int changed) {
        // These reads happen before startRestartGroup, so a null page throws before any group is
        // opened.
        SettingsRepository repository = (SettingsRepository) page.settingsStore;
        ProviderInfo keys = (ProviderInfo) page.keys;
        composer.startRestartGroup(1703723162);
        // Only page is compared, at bits 4/2; the bits for capability come only from changed.
        int bitmask = changed | (composer.changedInstance(page) ? 4 : 2);
        // 0x13 keeps bit 0 plus the unchanged bits 2 and 16, and 18 is 2+16.
        if (composer.shouldExecute(bitmask & 1, (bitmask & 0x13) != 18)) {
            State settingsState = SnapshotStateKt.collectAsState(repository.settings, EmptyCoroutineContext.INSTANCE, ((rh0) composer).c, 0, 0);
            State keyVersion = SnapshotStateKt.collectAsState((StateFlow) ((ProviderInfo) page.keys).version, EmptyCoroutineContext.INSTANCE, ((rh0) composer).c, 0, 0);

            boolean repositoryChanged = composer.changedInstance(repository);
            Object rememberedUpdater = composer.rememberedValue();
            // The bound update reference is recreated only when the repository instance changes.
            if (repositoryChanged || rememberedUpdater == Composables.EMPTY) {
                // A bound reference to repository.update(Function1), handed to the editor
                // callbacks as the way to write settings.
                FunctionReference reference = new FunctionReference(1, repository, SettingsRepository.class, "update", "update(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 8);
                composer.recordValue(reference);
                rememberedUpdater = reference;
            }
            FunctionReference updater = (FunctionReference) rememberedUpdater;

            // Only EMPTY triggers creation, so the same editor state lives for as long as this
            // group does; it starts at null, which shows no dialog.
            Object rememberedEditor = composer.rememberedValue();
            if (rememberedEditor == Composables.EMPTY) {
                // Under structural equality, setting a value equal to the current one does not
                // trigger recomposition.
                rememberedEditor = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.recordValue(rememberedEditor);
            }
            MutableState openEditor = (MutableState) rememberedEditor;

            ProviderType providerType = ((AppSettings) settingsState.getValue()).providerFor(capability);
            ProviderSettings providerDetails = ProviderRegistry.getProvider(providerType);

            // hasApiKey is read directly, while keyVersion's value is read right after it, so a
            // key change still recomposes this function and refreshes hasKey.
            boolean hasKey = keys.hasApiKey(providerType);

            ((Number) keyVersion.getValue()).intValue();

            // Without a key the summary gets the warning suffix appended; with a key,
            // concatenating an empty string leaves the display name unchanged.
            String providerSummary = providerDetails.displayName.concat(hasKey ? "" : " — API key needed (Providers & API keys)");
            Object onProviderClick = composer.rememberedValue();
            if (onProviderClick == Composables.EMPTY) {
                onProviderClick = new StateLambda(openEditor, (byte) 1);
                composer.recordValue(onProviderClick);
            }

            // A missing key also passes ColorPalette.WARNING as the row color; otherwise the color
            // is null.
            SettingsRows.draw("Provider", providerSummary, (Function0) onProviderClick, false,
                    !hasKey ? ColorPalette.WARNING : null,
                    composer, 390, 8);

            String modelName = ProviderRegistry.modelName((AppSettings) settingsState.getValue(), providerType, capability);

            // The Android translation provider gets no model row. Each branch still opens and
            // closes a replaceable group with its own key, so the slot layout stays consistent
            // between branches.
            if (providerType == ProviderType.ANDROID && capability == Capability.TRANSLATION) {
                composer.startReplaceableGroup(1989397512);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1989155340);
                // Android TTS labels this row "Engine"; every other combination labels it "Model".
                String modelRowTitle = (providerType == ProviderType.ANDROID && capability == Capability.TTS)
                                ? "Engine" : "Model";
                // A blank or empty model name is shown as "Default".
                String modelSummary = StringUtils.isBlank(modelName) ? "Default" : modelName;
                Object onModelClick = composer.rememberedValue();
                if (onModelClick == Composables.EMPTY) {
                    onModelClick = new StateLambda(openEditor, (byte) 2);
                    composer.recordValue(onModelClick);
                }
                SettingsRows.draw(modelRowTitle, modelSummary, (Function0) onModelClick, false, null, composer, 384, 24);
                composer.endGroup(false);
            }

            // Voice rows appear only for TTS with a provider that has voices, one row each for
            // language slots A and B.
            if (capability == Capability.TTS && providerDetails.hasVoices) {
                composer.startReplaceableGroup(1983806601);
                Pair[] codes = new Pair[2];
                codes[0] = new Pair("A", ((AppSettings) settingsState.getValue()).languageALocale());
                codes[1] = new Pair("B", ((AppSettings) settingsState.getValue()).languageBLocale());

                // Here languageCode is the slot letter "A" or "B", not a locale; that letter is
                // what ttsVoiceKey and VoiceLambda receive.
                for (Pair pair : (List<Pair>) CollectionsKt.listOf(codes)) {
                    String languageCode = (String) pair.getFirst();
                    String title = "Voice for " + ((LanguageCode) pair.getSecond()).displayName;
                    String voiceLabel = ProviderRegistry.ttsVoiceKey((AppSettings) settingsState.getValue(), providerType, languageCode);
                    // With no voice key, the row shows "Automatic".
                    if (voiceLabel == null) {
                        voiceLabel = "Automatic";
                    }
                    // Each iteration uses one remembered slot in order, and the lambda is rebuilt
                    // when the letter at that position differs from the last composition.
                    boolean codeChanged = composer.changed(languageCode);
                    Object onVoiceClick = composer.rememberedValue();
                    if (codeChanged || onVoiceClick == Composables.EMPTY) {
                        onVoiceClick = new VoiceLambda(languageCode, openEditor);
                        composer.recordValue(onVoiceClick);
                    }
                    SettingsRows.draw(title, voiceLabel, (Function0) onVoiceClick, false, null, composer, 0, 24);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1989791336);
                composer.endGroup(false);
            }

            // NoneState opens the provider editor, SomeState the model editor, and a VoiceState
            // the voice editor for its key; null shows no dialog.
            SelectionState value = (SelectionState) openEditor.getValue();
            if (Intrinsics.areEqual(value, NoneState.INSTANCE)) {
                composer.startReplaceableGroup(895473356);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == Composables.EMPTY) {
                    // The dismiss lambdas capture only openEditor, which never changes, so each is
                    // built once.
                    rememberedDismiss = new ClickLambda(openEditor, (byte) 27);
                    composer.recordValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                // updater changes only when the repository instance changed, so this callback is
                // rebuilt only in that case.
                boolean callbackChanged = composer.changed(updater);
                Object onProviderChosen = composer.rememberedValue();
                if (callbackChanged || onProviderChosen == Composables.EMPTY) {
                    onProviderChosen = new ActionLambda(updater, capability, openEditor, (byte) 24);
                    composer.recordValue(onProviderChosen);
                }
                // bitmask & 0xe forwards page's bits 2, 4 and 8 to the editor, and 0xc38 adds
                // fixed flags for the other arguments.
                ProviderEditor.editProvider(page, capability, providerType, onDismiss, (Function1) onProviderChosen, composer, bitmask & 0xe | 0xc38);
                composer.endGroup(false);
            } else if (Intrinsics.areEqual(value, SomeState.INSTANCE)) {
                composer.startReplaceableGroup(895491081);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == Composables.EMPTY) {
                    rememberedDismiss = new ClickLambda(openEditor, (byte) 28);
                    composer.recordValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                // Using | instead of || means every comparison runs and records its value,
                // whatever the earlier results.
                boolean callbackChanged = composer.changed(updater) | composer.changed(providerType.ordinal());
                Object choice = composer.rememberedValue();
                if (callbackChanged || choice == Composables.EMPTY) {
                    choice = new CallbackLambda(updater, providerType, capability, openEditor, (byte) 10);
                    composer.recordValue(choice);
                }
                ProviderEditor.editModel(page, providerType, capability, modelName, onDismiss, (Function1) choice, composer, bitmask & 0xe | 0x6188);
                composer.endGroup(false);
            } else if (value instanceof VoiceState) {
                composer.startReplaceableGroup(895501953);
                VoiceState voiceState = (VoiceState) value;
                String voiceKey = voiceState.key;
                // The key "A" selects language A's locale; any other key, such as "B", selects
                // language B's.
                LanguageCode voiceLang = voiceKey.equals("A") ? ((AppSettings) settingsState.getValue()).languageALocale() : ((AppSettings) settingsState.getValue()).languageBLocale();
                String voiceName = ProviderRegistry.ttsVoiceKey((AppSettings) settingsState.getValue(), providerType, voiceKey);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == Composables.EMPTY) {
                    rememberedDismiss = new ClickLambda(openEditor, (byte) 29);
                    composer.recordValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                boolean callbackChanged = composer.changed(updater) | composer.changed(providerType.ordinal())
                        | composer.changedInstance(value);
                Object choice = composer.rememberedValue();
                if (callbackChanged || choice == Composables.EMPTY) {
                    choice = new CallbackLambda(updater, providerType, voiceState, openEditor, (byte) 11);
                    composer.recordValue(choice);
                }
                // & binds tighter than |, so this is 0x30008 | (bitmask & 0xe); a bitmask of 0x4
                // gives 0x3000c.
                ProviderEditor.editVoice(page, providerType, modelName, voiceLang, voiceName, onDismiss, (Function1) choice, composer, 0x30008 | bitmask & 0xe);
                composer.endGroup(false);
            } else {
                // A non-null state of any other type opens and closes an empty group, reports
                // through Logger2.noWhenBranchMatched, and returns immediately.
                if (value != null) {
                    composer.startReplaceableGroup(895472375);
                    composer.endGroup(false);
                    Logger2.noWhenBranchMatched();
                    return;
                }
                // A null state emits an empty group, so the slot structure matches the other
                // branches.
                composer.startReplaceableGroup(895514622);
                composer.endGroup(false);
            }
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater keeps the original changed together with page and capability for the
            // replay.
            endRestartGroup.updateScope = new ScopeUpdater((byte) 22, changed, page, capability);
        }
    }

    /**
     * Draws a weighted, padded TextField whose text lives in local state seeded from value. Edits
     * go through a handler built from onChange and that state, and label and hint fill their own
     * slots.
     */
    public static void drawLabeledField(String label, String hint, String value, Function1 onChange, Composer composer, int changed) {
        // value and onChange must be non-null. label and hint are not checked.
        value.getClass();
        onChange.getClass();

        composer.startRestartGroup(27069789);

        // value uses bits 256/128 and onChange uses 2048/1024; the bits for label and hint come
        // only from changed.
        int bitmask = changed | (composer.changed(value) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the unchanged bits 2, 16, 128 and 1024, and 1170 is their sum
        // without bit 0.
        if (composer.shouldExecute(bitmask & 1, (bitmask & 0x493) != 1170)) {
            // 0x380 covers value's three bits. It equals 256 when value compared as changed, which
            // replaces the remembered state with a new one holding the new value; an unchanged
            // value gives 128 and keeps the local text.
            int reset = (bitmask & 0x380) == 256 ? 1 : 0;
            Object rememberedText = composer.rememberedValue();
            if (reset != 0 || rememberedText == Composables.EMPTY) {
                rememberedText = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
                composer.recordValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;

            String text = (String) textState.getValue();
            Modifier modifier = PaddingModifiers.paddingXY(SizeModifiers.weight(EmptyModifier.INSTANCE, 1.0f), 16.0f, 6.0f);

            // Only a new state holder or a changed onChange rebuilds the handler.
            boolean handlerChanged = composer.changed(textState) | ((bitmask & 0x1c00) == 2048);

            // 0x1c00 spans onChange's bits 1024, 2048 and 4096, so the test above is true when,
            // within those three bits, only 2048 is set.
            Object onValueChange = composer.rememberedValue();
            if (handlerChanged || onValueChange == Composables.EMPTY) {
                // A new textState also forces a new handler, so the handler always writes to the
                // state being displayed.
                onValueChange = new StringLambda(onChange, textState, (byte) 27);
                composer.recordValue(onValueChange);
            }

            ComposableLambda labelSlot = ComposableFactory.create(1072388087, new LabelLambda(label, (byte) 11), composer);
            ComposableLambda hintSlot = ComposableFactory.create(-816704444, new LabelLambda(hint, (byte) 12), composer);

            // The field shows textState's value, not value, so typed text appears before the
            // caller passes back an update.
            TextField.render(text, (Function1) onValueChange, modifier, false, null, labelSlot, null, null, null, hintSlot, null, null, null, false, 6, 2, null, null, composer, 1573248, 905970048, 7598008);
        } else {
            composer.skipCurrentGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater captures the original changed, so the replay makes its comparisons
            // again.
            scope.updateScope = new LabeledFieldUpdater(label, hint, value, onChange, changed, (byte) 10);
        }
    }

    // Returns the translator for the "translate" options, creating the shared store on first use.
    public static Translator getTranslator() {
        // The Class object serves as the lock, the same monitor a static synchronized method of
        // this class would use.
        Class<TranslationComposables> lock = TranslationComposables.class;
        Translator translator;

        // Java monitors are reentrant, so entering the same lock again below does not block the
        // thread that already holds it.
        synchronized (lock) {
            TranslatorBuilder options = TranslatorBuilder
                    .create("translate")
                    .build();

            synchronized (lock) {
                TranslatorStore cache = TranslationComposables.translatorCache;
                // The first caller creates the store and later callers reuse it; holding the lock
                // keeps two threads from each creating one.
                if (cache == null) {
                    cache = new TranslatorStore((byte) 2);
                    TranslationComposables.translatorCache = cache;
                }

                // The lookup is keyed by the built options, and the result is cast to Translator.
                translator = (Translator) cache.get(options);
            }
        }
        return translator;
    }
}
