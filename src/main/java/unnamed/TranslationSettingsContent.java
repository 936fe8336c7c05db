package unnamed;

import email.sshah.kalibabel.data.AppSettings;

/**
 * Content of the speech recognition, translator and voice settings
 * sections; {@code kind} selects the section.
 */
public final class TranslationSettingsContent implements ThreeArgFunction {
    /**
     * 0 shows speech recognition and timing, 1 shows translator, style and glossary, and any other
     * value shows voice. The three-argument constructor fixes kind 2.
     */
    public final byte kind;
    public final ScreenModel source;
    public final FunctionAdapter content;
    public final StateValue settingsState;

    public TranslationSettingsContent(ScreenModel f, FunctionAdapter vm,
                                      StateValue s, byte k) {
        this.kind = k;
        this.source = f;
        this.content = vm;
        this.settingsState = s;
    }

    public TranslationSettingsContent(FunctionAdapter t, ScreenModel g,
                                      StateValue settingsState) {
        this.kind = 2;
        this.content = t;
        this.source = g;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        UnitResult result = UnitResult.VALUE;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        switch (kind) {
            case 0: {
                ColumnContext scope = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                // The second argument is false only when bit 4 is set and bit 0 is clear. 16 gives
                // false, while 0 and 17 give true.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    SettingsComposables.header("Speech recognition", composer, 6);
                    TranslationComposables.providerPicker(source, ServiceKind.STT, composer, 56);
                    SettingsComposables.header("When to translate", composer, 6);
                    OptionSet timingOptions = TranslateTiming.OPTIONS;
                    TranslateTiming timing = ((AppSettings) settingsState.getValue()).translateTiming;
                    // Remembered slots are matched by position. Adding, removing or reordering a
                    // rememberedValue call here shifts every later slot.
                    Object labelSlot = composer.rememberedValue();
                    // Label callbacks capture nothing, so each one is created once and reused.
                    if (labelSlot == empty) {
                        labelSlot = new OptionLabel((byte) 8);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Callback labelOf = (Callback) labelSlot;
                    String timingDescription = ((AppSettings) settingsState.getValue()).translateTiming.description;
                    boolean contentChanged = composer.changed(content);
                    Object changeSlot = composer.rememberedValue();
                    // Change callbacks capture content, so they are rebuilt whenever content
                    // changes.
                    if (contentChanged || changeSlot == empty) {
                        changeSlot = new SettingChange(content, (byte) 2);
                        composer.updateRememberedValue(changeSlot);
                    }
                    SettingsComposables.choice("Mode", timingOptions, timing, labelOf, timingDescription,
                            (Callback) changeSlot, composer, 3078, 0);
                    float pause = ((AppSettings) settingsState.getValue()).sentencePause;
                    // The pause slider is bounded to 300..2000.
                    ValueRange pauseRange = new ValueRange(300.0F, 2000.0F);
                    Object pauseLabelSlot = composer.rememberedValue();
                    if (pauseLabelSlot == empty) {
                        pauseLabelSlot = new OptionLabel((byte) 9);
                        composer.updateRememberedValue(pauseLabelSlot);
                    }
                    Callback pauseLabelOf = (Callback) pauseLabelSlot;
                    boolean contentChanged2 = composer.changed(content);
                    Object pauseChangeSlot = composer.rememberedValue();
                    if (contentChanged2 || pauseChangeSlot == empty) {
                        pauseChangeSlot = new SettingChange(content, (byte) 3);
                        composer.updateRememberedValue(pauseChangeSlot);
                    }
                    SettingsComposables.slider("Pause that ends a sentence", pause, pauseRange, 16, pauseLabelOf,
                            (Callback) pauseChangeSlot, composer, 27654);
                    // The lambda key must stay constant for this call site. Each section uses its
                    // own key.
                    TranslationComposables.expandable("Live transcription, speech detector, microphone, noise",
                            ComposableLambdas.create(-628830626,
                                    new SettingsSectionLambda(content, settingsState, (byte) 1), composer),
                            composer, 54);
                } else {
                    // When skipped, nothing in this section recomposes.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                ColumnContext scope = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    SettingsComposables.header("Translator", composer, 6);
                    TranslationComposables.providerPicker(source, ServiceKind.TRANSLATION, composer, 56);
                    SettingsComposables.header("Style", composer, 6);
                    OptionSet registerOptions = TranslationRegister.OPTIONS;
                    TranslationRegister register = ((AppSettings) settingsState.getValue()).register;
                    Object labelSlot = composer.rememberedValue();
                    if (labelSlot == empty) {
                        labelSlot = new OptionLabel((byte) 11);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Callback labelOf = (Callback) labelSlot;
                    boolean contentChanged = composer.changed(content);
                    Object changeSlot = composer.rememberedValue();
                    if (contentChanged || changeSlot == empty) {
                        changeSlot = new SettingChange(content, (byte) 6);
                        composer.updateRememberedValue(changeSlot);
                    }
                    // The register choice has no description line, unlike the timing choice.
                    SettingsComposables.choice("Register", registerOptions, register, labelOf, null,
                            (Callback) changeSlot, composer, 3078, 16);
                    String glossary = ((AppSettings) settingsState.getValue()).glossary;
                    boolean contentChanged2 = composer.changed(content);
                    Object glossarySlot = composer.rememberedValue();
                    if (contentChanged2 || glossarySlot == empty) {
                        glossarySlot = new SettingChange(content, (byte) 7);
                        composer.updateRememberedValue(glossarySlot);
                    }
                    // The glossary and the extra instructions each get their own change callback,
                    // kinds 7 and 8.
                    TranslationComposables.textField("Glossary",
                            "One per line: term = translation. A name on its own line is kept as-is. Also helps speech recognition.",
                            glossary, (Callback) glossarySlot, composer, 54);
                    String instructions = ((AppSettings) settingsState.getValue()).extraInstructions;
                    boolean contentChanged3 = composer.changed(content);
                    Object instructionsSlot = composer.rememberedValue();
                    if (contentChanged3 || instructionsSlot == empty) {
                        instructionsSlot = new SettingChange(content, (byte) 8);
                        composer.updateRememberedValue(instructionsSlot);
                    }
                    TranslationComposables.textField("Extra instructions", "e.g. \"Medical context; keep units metric\"",
                            instructions, (Callback) instructionsSlot, composer, 54);
                    TranslationComposables.expandable("Context, early translation, offline fallback",
                            ComposableLambdas.create(-1274290732,
                                    new SettingsSectionLambda(content, settingsState, (byte) 3), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                ColumnContext scope = (ColumnContext) first;
                Composer composer = (Composer) second;
                int changedFlags = (Integer) third;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    boolean speak = ((AppSettings) settingsState.getValue()).speakTranslations;
                    boolean contentChanged = composer.changed(content);
                    Object speakSlot = composer.rememberedValue();
                    if (contentChanged || speakSlot == empty) {
                        speakSlot = new SettingChange(content, (byte) 4);
                        composer.updateRememberedValue(speakSlot);
                    }
                    SettingsComposables.toggle("Speak translations aloud", "Off: translations are only shown.",
                            speak, (Callback) speakSlot, composer, 54);
                    SettingsComposables.header("Voice", composer, 6);
                    TranslationComposables.providerPicker(source, ServiceKind.TTS, composer, 56);
                    float rate = ((AppSettings) settingsState.getValue()).speechRate;
                    // The speed slider is bounded to 0.7..1.5.
                    ValueRange range = new ValueRange(0.7F, 1.5F);
                    Object labelSlot = composer.rememberedValue();
                    if (labelSlot == empty) {
                        labelSlot = new OptionLabel((byte) 10);
                        composer.updateRememberedValue(labelSlot);
                    }
                    Callback labelOf = (Callback) labelSlot;
                    boolean contentChanged2 = composer.changed(content);
                    Object rateSlot = composer.rememberedValue();
                    if (contentChanged2 || rateSlot == empty) {
                        rateSlot = new SettingChange(content, (byte) 5);
                        composer.updateRememberedValue(rateSlot);
                    }
                    SettingsComposables.slider("Speed", rate, range, 15, labelOf,
                            (Callback) rateSlot, composer, 27654);
                    TranslationComposables.expandable("Word streaming, early start",
                            ComposableLambdas.create(368103381,
                                    new SettingsSectionLambda(content, settingsState, (byte) 2), composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
