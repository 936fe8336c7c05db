/*
 * Composable body for one settings section, chosen by kind. Kind 0 covers speech recognition and
 * listen timing. Kind 1 covers translator style, glossary and instructions. Any other value covers
 * speaking, voice and speech rate. Each branch reads the current AppSettings from settingsState
 * and draws rows through SettingsRows and TranslationComposables. It ends with a header whose body
 * is a SettingsSectionLambda over the same content and state. Change callbacks are
 * SettingChangeLambda instances bound to content and cached in the composer's remembered slots.
 * Label formatters are ValueLabelLambda instances cached on first composition.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import email.sshah.kalibabel.data.AppSettings;

/**
 * Content of the speech recognition, translator and voice settings
 * sections; {@code kind} selects the section.
 */
public final class TranslationSettingsContent implements Function3 {
    /**
     * 0 and 1 select their own sections; every other value draws the voice section.
     */
    public final byte kind;
    public final ScreenModel source;
    public final FunctionReference content;
    public final State settingsState;

    public TranslationSettingsContent(ScreenModel source, FunctionReference content,
                                      State settingsState, byte kind) {
        this.kind = kind;
        this.source = source;
        this.content = content;
        this.settingsState = settingsState;
    }

    /**
     * Takes content before source, unlike the four-argument constructor, and always sets kind 2.
     */
    public TranslationSettingsContent(FunctionReference content, ScreenModel source,
                                      State settingsState) {
        this.kind = 2;
        this.content = content;
        this.source = source;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The value rememberedValue returns for an empty slot. Each cached lambda below is created
        // when its slot holds this value.
        EmptyMarker empty = ComposerSentinels.EMPTY;
        switch (kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                // Same skip rule in all three branches: bit 0 plus whether the 0x11 bits differ
                // from 16.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    SettingsRows.header("Speech recognition", composer, 6);
                    TranslationComposables.drawProviderSettings(source, Capability.STT, composer, 56);
                    SettingsRows.header("When to translate", composer, 6);
                    List timingOptions = ListenMode.ENTRIES;
                    ListenMode timing = ((AppSettings) settingsState.getValue()).listenMode;
                    // Each rememberedValue call reads the next slot in order. The sequence of slot
                    // reads must therefore stay the same on every recomposition of a branch, or
                    // later reads get the wrong objects.
                    Object labelSlot = composer.rememberedValue();
                    // The label formatter captures only its kind, so it is built once and kept
                    // across recompositions.
                    if (labelSlot == empty) {
                        labelSlot = new ValueLabelLambda((byte) 8);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Function1 labelOf = (Function1) labelSlot;
                    // The description under Mode is the label of the current listenMode.
                    String timingDescription = ((AppSettings) settingsState.getValue()).listenMode.label;
                    boolean contentChanged = composer.changed(content);
                    Object changeSlot = composer.rememberedValue();
                    // The change callback captures content. It is rebuilt when content changes as
                    // well as when the slot is empty, so it never keeps an old content reference.
                    if (contentChanged || changeSlot == empty) {
                        changeSlot = new SettingChangeLambda(content, (byte) 2);
                        composer.updateRememberedValue(changeSlot);
                    }
                    SettingsRows.choiceRow("Mode", timingOptions, timing, labelOf, timingDescription,
                            (Function1) changeSlot, composer, 3078, 0);
                    // silenceMs is widened to float for a slider bounded to 300 through 2000.
                    float pause = ((AppSettings) settingsState.getValue()).silenceMs;
                    FloatInterval pauseRange = new FloatInterval(300.0F, 2000.0F);
                    Object pauseLabelSlot = composer.rememberedValue();
                    if (pauseLabelSlot == empty) {
                        pauseLabelSlot = new ValueLabelLambda((byte) 9);
                        composer.updateRememberedValue(pauseLabelSlot);
                    }
                    Function1 pauseLabelOf = (Function1) pauseLabelSlot;
                    boolean contentChanged2 = composer.changed(content);
                    Object pauseChangeSlot = composer.rememberedValue();
                    if (contentChanged2 || pauseChangeSlot == empty) {
                        pauseChangeSlot = new SettingChangeLambda(content, (byte) 3);
                        composer.updateRememberedValue(pauseChangeSlot);
                    }
                    SettingsRows.sliderRow("Pause that ends a sentence", pause, pauseRange, 16, pauseLabelOf,
                            (Function1) pauseChangeSlot, composer, 27654);
                    // Further speech settings are drawn by SettingsSectionLambda kind 1 under this
                    // header.
                    TranslationComposables.drawHeader("Live transcription, speech detector, microphone, noise",
                            ComposableFactory.create(-628830626,
                                    new SettingsSectionLambda(content, settingsState, (byte) 1), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    SettingsRows.header("Translator", composer, 6);
                    // The same provider row as the other sections, here for the TRANSLATION
                    // capability.
                    TranslationComposables.drawProviderSettings(source, Capability.TRANSLATION, composer, 56);
                    SettingsRows.header("Style", composer, 6);
                    List registerOptions = Formality.ENTRIES;
                    Formality register = ((AppSettings) settingsState.getValue()).formality;
                    Object labelSlot = composer.rememberedValue();
                    if (labelSlot == empty) {
                        labelSlot = new ValueLabelLambda((byte) 11);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Function1 labelOf = (Function1) labelSlot;
                    boolean contentChanged = composer.changed(content);
                    Object changeSlot = composer.rememberedValue();
                    if (contentChanged || changeSlot == empty) {
                        changeSlot = new SettingChangeLambda(content, (byte) 6);
                        composer.updateRememberedValue(changeSlot);
                    }
                    // Unlike Mode, this row passes null as its description.
                    SettingsRows.choiceRow("Register", registerOptions, register, labelOf, null,
                            (Function1) changeSlot, composer, 3078, 16);
                    String glossary = ((AppSettings) settingsState.getValue()).glossary;
                    boolean contentChanged2 = composer.changed(content);
                    Object glossarySlot = composer.rememberedValue();
                    // Glossary and extra instructions are free-text fields. Each has its own
                    // content-bound callback, kind 7 and kind 8, rebuilt on the same rule as the
                    // others.
                    if (contentChanged2 || glossarySlot == empty) {
                        glossarySlot = new SettingChangeLambda(content, (byte) 7);
                        composer.updateRememberedValue(glossarySlot);
                    }
                    TranslationComposables.drawLabeledField("Glossary",
                            "One per line: term = translation. A name on its own line is kept as-is. Also helps speech recognition.",
                            glossary, (Function1) glossarySlot, composer, 54);
                    String instructions = ((AppSettings) settingsState.getValue()).customInstructions;
                    boolean contentChanged3 = composer.changed(content);
                    Object instructionsSlot = composer.rememberedValue();
                    if (contentChanged3 || instructionsSlot == empty) {
                        instructionsSlot = new SettingChangeLambda(content, (byte) 8);
                        composer.updateRememberedValue(instructionsSlot);
                    }
                    TranslationComposables.drawLabeledField("Extra instructions", "e.g. \"Medical context; keep units metric\"",
                            instructions, (Function1) instructionsSlot, composer, 54);
                    // Context, early-translation and offline-fallback settings come from
                    // SettingsSectionLambda kind 3.
                    TranslationComposables.drawHeader("Context, early translation, offline fallback",
                            ComposableFactory.create(-1274290732,
                                    new SettingsSectionLambda(content, settingsState, (byte) 3), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 2, as set by the three-argument constructor, and for any kind other
            // than 0 or 1.
            default: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    boolean speak = ((AppSettings) settingsState.getValue()).autoSpeak;
                    boolean contentChanged = composer.changed(content);
                    Object speakSlot = composer.rememberedValue();
                    // The autoSpeak switch writes through a kind 4 callback, which is cached under
                    // the same rule as the rest.
                    if (contentChanged || speakSlot == empty) {
                        speakSlot = new SettingChangeLambda(content, (byte) 4);
                        composer.updateRememberedValue(speakSlot);
                    }
                    SettingsRows.switchRow("Speak translations aloud", "Off: translations are only shown.",
                            speak, (Function1) speakSlot, composer, 54);
                    SettingsRows.header("Voice", composer, 6);
                    TranslationComposables.drawProviderSettings(source, Capability.TTS, composer, 56);
                    float rate = ((AppSettings) settingsState.getValue()).speechRate;
                    // The speech rate slider is bounded to 0.7 through 1.5 and its changes go
                    // through a kind 5 callback.
                    FloatInterval range = new FloatInterval(0.7F, 1.5F);
                    Object labelSlot = composer.rememberedValue();
                    if (labelSlot == empty) {
                        labelSlot = new ValueLabelLambda((byte) 10);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Function1 labelOf = (Function1) labelSlot;
                    boolean contentChanged2 = composer.changed(content);
                    Object rateSlot = composer.rememberedValue();
                    if (contentChanged2 || rateSlot == empty) {
                        rateSlot = new SettingChangeLambda(content, (byte) 5);
                        composer.updateRememberedValue(rateSlot);
                    }
                    SettingsRows.sliderRow("Speed", rate, range, 15, labelOf,
                            (Function1) rateSlot, composer, 27654);
                    // Word-streaming and early-start settings come from SettingsSectionLambda kind
                    // 2.
                    TranslationComposables.drawHeader("Word streaming, early start",
                            ComposableFactory.create(368103381,
                                    new SettingsSectionLambda(content, settingsState, (byte) 2), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
