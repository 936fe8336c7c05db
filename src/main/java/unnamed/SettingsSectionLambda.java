/*
 * Renders one of four groups of settings rows inside a column, chosen by the id byte given at
 * construction. Each row reads its current value from settingsState, so a change to that state
 * recomposes the group. Each row also passes a remembered change callback built around
 * onSettingChange. Ids 0, 1 and 2 select the layout, microphone and voice-output groups. Any other
 * id, including negative bytes, renders the context and fallback group. Every case depends on its
 * remembered slots being read in the same fixed order on each composition.
 */
package unnamed;

import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import email.sshah.kalibabel.data.AppSettings;

public final class SettingsSectionLambda implements Function3 {
    /**
     * Fixed for the life of the instance and read on every invoke to pick the switch case.
     */
    public final byte id;
    /**
     * Captured into every SettingChangeLambda. When an instance arrives with a different
     * reference, composer.changed reports it and each callback is rebuilt around the new
     * reference.
     */
    public final FunctionReference onSettingChange;
    public final State settingsState;

    public SettingsSectionLambda(FunctionReference onSettingChange, State settingsState, byte id) {
        this.id = id;
        this.onSettingChange = onSettingChange;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte id = this.id;
        // Compared by identity with each remembered value to detect a slot that was never filled,
        // which happens on the first composition.
        EmptySentinel empty = SlotSentinels.EMPTY;
        State settings = this.settingsState;
        FunctionReference onChange = this.onSettingChange;
        // Every case casts the three arguments the same way, as a ColumnScope receiver, the
        // composer and a boxed changed flag. A wrong type throws ClassCastException, and a null
        // changed flag throws NullPointerException when it is unboxed.
        switch (id) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    // Throws NullPointerException if the receiver is null. Otherwise the scope is
                    // not used.
                    scope.getClass();
                    // When the composer reports the group unchanged and skippable, skipToGroupEnd
                    // keeps the rows from the previous composition instead of emitting them again.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        boolean faceToFace = ((AppSettings) settings.getValue()).faceToFace;
                        // Each row makes its own composer.changed call because every call uses its
                        // own slot. Merging these checks into one would shift the slots that later
                        // rows read.
                        boolean faceToFaceChanged = composer.changed(onChange);
                        Object onFaceToFace = composer.rememberedValue();
                        // The callback is rebuilt only on the first composition or when onChange
                        // has changed. As long as the reference stays stable, the switch row
                        // receives the same callback instance.
                        if (faceToFaceChanged || onFaceToFace == empty) {
                            onFaceToFace = new SettingChangeLambda(onChange, (byte) 19);
                            composer.updateRememberedValue(onFaceToFace);
                        }
                        SettingsRows.switchRow("Face-to-face layout", "Split screen; the top half faces the other person.",
                                faceToFace, (Function1) onFaceToFace, composer, 54);
                        boolean showOriginal = ((AppSettings) settings.getValue()).showOriginal;
                        boolean showOriginalChanged = composer.changed(onChange);
                        Object onShowOriginal = composer.rememberedValue();
                        if (showOriginalChanged || onShowOriginal == empty) {
                            onShowOriginal = new SettingChangeLambda(onChange, (byte) 20);
                            composer.updateRememberedValue(onShowOriginal);
                        }
                        SettingsRows.switchRow("Show original text", "Under each translation.", showOriginal,
                                (Function1) onShowOriginal, composer, 54);
                        // The "Show timings" row is backed by the showLatency field, so the label
                        // and the field name differ.
                        boolean showTimings = ((AppSettings) settings.getValue()).showLatency;
                        boolean showTimingsChanged = composer.changed(onChange);
                        Object onShowTimings = composer.rememberedValue();
                        if (showTimingsChanged || onShowTimings == empty) {
                            onShowTimings = new SettingChangeLambda(onChange, (byte) 0);
                            composer.updateRememberedValue(onShowTimings);
                        }
                        SettingsRows.switchRow("Show timings", "How long each step took, on every message.", showTimings,
                                (Function1) onShowTimings, composer, 54);
                        // Last row of this group. Adding a row after it adds slots at the end, but
                        // inserting one earlier moves every later remembered value to a new
                        // position.
                        boolean keepScreenOn = ((AppSettings) settings.getValue()).keepScreenOn;
                        boolean keepScreenOnChanged = composer.changed(onChange);
                        Object onKeepScreenOn = composer.rememberedValue();
                        if (keepScreenOnChanged || onKeepScreenOn == empty) {
                            onKeepScreenOn = new SettingChangeLambda(onChange, (byte) 1);
                            composer.updateRememberedValue(onKeepScreenOn);
                        }
                        SettingsRows.switchRow("Keep screen on", "While listening or speaking.", keepScreenOn,
                                (Function1) onKeepScreenOn, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns Unit whether the rows were emitted or skipped.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The "Live transcription" row is backed by preferStreamingStt.
                        boolean liveTranscription = ((AppSettings) settings.getValue()).preferStreamingStt;
                        boolean liveTranscriptionChanged = composer.changed(onChange);
                        Object onLiveTranscription = composer.rememberedValue();
                        if (liveTranscriptionChanged || onLiveTranscription == empty) {
                            onLiveTranscription = new SettingChangeLambda(onChange, (byte) 9);
                            composer.updateRememberedValue(onLiveTranscription);
                        }
                        SettingsRows.switchRow("Live transcription",
                                "Shows words while you speak (ElevenLabs Scribe Realtime, Deepgram, AssemblyAI).",
                                liveTranscription, (Function1) onLiveTranscription, composer, 54);
                        // choiceRow receives every enum entry as its options, along with the
                        // current value, a label function and the label text of the current value.
                        List detectorOptions = SpeechDetector.ENTRIES;
                        SpeechDetector detector = ((AppSettings) settings.getValue()).speechDetector;
                        Object detectorLabel = composer.rememberedValue();
                        // The label function captures only a constant byte and nothing from the
                        // settings, so it is remembered with no key and built only when its slot
                        // is unfilled.
                        if (detectorLabel == empty) {
                            detectorLabel = new ValueLabelLambda((byte) 12);
                            composer.updateRememberedValue(detectorLabel);
                        }
                        Function1 detectorLabels = (Function1) detectorLabel;
                        String detectorName = ((AppSettings) settings.getValue()).speechDetector.label;
                        boolean detectorChanged = composer.changed(onChange);
                        Object onDetector = composer.rememberedValue();
                        if (detectorChanged || onDetector == empty) {
                            onDetector = new SettingChangeLambda(onChange, (byte) 10);
                            composer.updateRememberedValue(onDetector);
                        }
                        SettingsRows.choiceRow("Speech detector", detectorOptions, detector, detectorLabels, detectorName,
                                (Function1) onDetector, composer, 3078, 0);
                        // The microphone choice follows the same pattern as the detector: the full
                        // entry list, the current value from settings, a keyless label function
                        // and the current value's label.
                        List microphoneOptions = MicSource.ENTRIES;
                        MicSource microphone = ((AppSettings) settings.getValue()).micSource;
                        // This slot is separate from the detector's label slot, so the two label
                        // functions are different instances.
                        Object microphoneLabel = composer.rememberedValue();
                        if (microphoneLabel == empty) {
                            microphoneLabel = new ValueLabelLambda((byte) 13);
                            composer.updateRememberedValue(microphoneLabel);
                        }
                        Function1 microphoneLabels = (Function1) microphoneLabel;
                        String microphoneName = ((AppSettings) settings.getValue()).micSource.label;
                        boolean microphoneChanged = composer.changed(onChange);
                        Object onMicrophone = composer.rememberedValue();
                        if (microphoneChanged || onMicrophone == empty) {
                            onMicrophone = new SettingChangeLambda(onChange, (byte) 11);
                            composer.updateRememberedValue(onMicrophone);
                        }
                        SettingsRows.choiceRow("Microphone", microphoneOptions, microphone, microphoneLabels,
                                microphoneName, (Function1) onMicrophone, composer, 3078, 0);
                        // Backed by noiseSuppression.
                        boolean noiseSuppression = ((AppSettings) settings.getValue()).noiseSuppression;
                        boolean noiseSuppressionChanged = composer.changed(onChange);
                        Object onNoiseSuppression = composer.rememberedValue();
                        if (noiseSuppressionChanged || onNoiseSuppression == empty) {
                            onNoiseSuppression = new SettingChangeLambda(onChange, (byte) 12);
                            composer.updateRememberedValue(onNoiseSuppression);
                        }
                        SettingsRows.switchRow("Noise suppression", "Use the phone's noise suppressor when available.",
                                noiseSuppression, (Function1) onNoiseSuppression, composer, 54);
                        // The "Mute mic while speaking" row is backed by pauseMicWhileSpeaking.
                        boolean muteWhileSpeaking = ((AppSettings) settings.getValue()).pauseMicWhileSpeaking;
                        boolean muteWhileSpeakingChanged = composer.changed(onChange);
                        Object onMuteWhileSpeaking = composer.rememberedValue();
                        if (muteWhileSpeakingChanged || onMuteWhileSpeaking == empty) {
                            onMuteWhileSpeaking = new SettingChangeLambda(onChange, (byte) 13);
                            composer.updateRememberedValue(onMuteWhileSpeaking);
                        }
                        SettingsRows.switchRow("Mute mic while speaking",
                                "Stops the app hearing its own voice. Tap a mic to interrupt.", muteWhileSpeaking,
                                (Function1) onMuteWhileSpeaking, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The "Stream words into the voice" row is backed by streamingTts.
                        boolean streamIntoVoice = ((AppSettings) settings.getValue()).streamingTts;
                        boolean streamIntoVoiceChanged = composer.changed(onChange);
                        Object onStreamIntoVoice = composer.rememberedValue();
                        if (streamIntoVoiceChanged || onStreamIntoVoice == empty) {
                            onStreamIntoVoice = new SettingChangeLambda(onChange, (byte) 14);
                            composer.updateRememberedValue(onStreamIntoVoice);
                        }
                        SettingsRows.switchRow("Stream words into the voice",
                                "ElevenLabs: speech starts before the sentence is finished.", streamIntoVoice,
                                (Function1) onStreamIntoVoice, composer, 54);
                        // The "Start speaking early" row is backed by earlySpeech.
                        boolean speakEarly = ((AppSettings) settings.getValue()).earlySpeech;
                        boolean speakEarlyChanged = composer.changed(onChange);
                        Object onSpeakEarly = composer.rememberedValue();
                        if (speakEarlyChanged || onSpeakEarly == empty) {
                            onSpeakEarly = new SettingChangeLambda(onChange, (byte) 15);
                            composer.updateRememberedValue(onSpeakEarly);
                        }
                        SettingsRows.switchRow("Start speaking early", "Begin at the first clause instead of the full sentence.",
                                speakEarly, (Function1) onSpeakEarly, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any id other than 0, 1 or 2 lands here, since the switch has no further explicit
            // cases.
            default:
                {
                    ColumnScope scope = (ColumnScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // contextTurns is a float read straight from the settings and shown on a
                        // slider whose range runs from 0 to 10.
                        float contextTurns = ((AppSettings) settings.getValue()).contextTurns;
                        // A new interval is created on every composition, whereas the label
                        // function and the change callback keep their remembered instances.
                        FloatInterval turnRange = new FloatInterval(0.0F, 10.0F);
                        Object turnLabel = composer.rememberedValue();
                        if (turnLabel == empty) {
                            // Keyless like the other label functions, so once this slot is filled
                            // it keeps the same instance across recompositions.
                            turnLabel = new ValueLabelLambda((byte) 14);
                            composer.updateRememberedValue(turnLabel);
                        }
                        Function1 turnLabels = (Function1) turnLabel;
                        boolean turnsChanged = composer.changed(onChange);
                        Object onTurns = composer.rememberedValue();
                        if (turnsChanged || onTurns == empty) {
                            onTurns = new SettingChangeLambda(onChange, (byte) 16);
                            composer.updateRememberedValue(onTurns);
                        }
                        SettingsRows.sliderRow("Earlier turns used as context", contextTurns, turnRange, 9, turnLabels,
                                (Function1) onTurns, composer, 27654);
                        // The "Translate before you finish" row is backed by
                        // speculativeTranslation.
                        boolean translateEarly = ((AppSettings) settings.getValue()).speculativeTranslation;
                        boolean translateEarlyChanged = composer.changed(onChange);
                        Object onTranslateEarly = composer.rememberedValue();
                        if (translateEarlyChanged || onTranslateEarly == empty) {
                            onTranslateEarly = new SettingChangeLambda(onChange, (byte) 17);
                            composer.updateRememberedValue(onTranslateEarly);
                        }
                        SettingsRows.switchRow("Translate before you finish",
                                "Starts as soon as your words stop changing. Faster; costs a few extra tokens.",
                                translateEarly, (Function1) onTranslateEarly, composer, 54);
                        // The "Fall back to on-device" row is backed by fallbackToOnDevice.
                        boolean onDeviceFallback = ((AppSettings) settings.getValue()).fallbackToOnDevice;
                        boolean onDeviceFallbackChanged = composer.changed(onChange);
                        Object onOnDeviceFallback = composer.rememberedValue();
                        if (onDeviceFallbackChanged || onOnDeviceFallback == empty) {
                            onOnDeviceFallback = new SettingChangeLambda(onChange, (byte) 18);
                            composer.updateRememberedValue(onOnDeviceFallback);
                        }
                        SettingsRows.switchRow("Fall back to on-device",
                                "If a provider fails, translate with ML Kit and speak with the system voice.",
                                onDeviceFallback, (Function1) onOnDeviceFallback, composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
