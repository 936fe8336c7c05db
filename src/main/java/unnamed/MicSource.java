package unnamed;

import android.media.MediaRecorder;

/** The AudioRecord source the microphone is opened with. */
public enum MicSource {
    VOICE_RECOGNITION("Voice recognition", MediaRecorder.AudioSource.VOICE_RECOGNITION),
    VOICE_COMMUNICATION("Voice call (echo cancelling)", MediaRecorder.AudioSource.VOICE_COMMUNICATION),
    MIC("Raw microphone", MediaRecorder.AudioSource.MIC),
    UNPROCESSED("Unprocessed", MediaRecorder.AudioSource.UNPROCESSED);

    /** The options in order, for the settings pickers. */
    public static final java.util.List ENTRIES = java.util.Arrays.asList(values());

    public final String label;
    public final int audioSource;

    MicSource(String label, int audioSource) {
        this.label = label;
        this.audioSource = audioSource;
    }
}
