package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt

/** The first [count] samples as a 16 kHz mono 16-bit WAV file. */
fun ShortArray.encodeWavPcm16(count: Int): ByteArray {
    val pcm = ShortArrays.toLittleEndianBytes(copyOf(count.coerceIn(0, size)))
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
    header.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVE".toByteArray())
    header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000)
    header.putShort(2).putShort(16).put("data".toByteArray()).putInt(pcm.size)
    return header.array() + pcm
}

/** 16-bit little-endian PCM bytes as samples. */
fun pcmSamples(bytes: ByteArray): ShortArray {
    val samples = ShortArray(bytes.size / 2)
    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
    return samples
}

/** Root-mean-square loudness of a frame, 0 to 32768. */
fun rms(frame: ShortArray): Double =
    if (frame.isEmpty()) 0.0 else sqrt(frame.sumOf { it.toDouble() * it } / frame.size)

/** Says whether a frame of 16 kHz audio holds speech. */
interface VoiceDetector {
    fun isSpeech(frame: ShortArray): Boolean
}

/** A speech-onset detector (SpectralAnalyzer); aggressive takes weaker evidence. As a voice detector it is not aggressive. */
interface AudioDetector : VoiceDetector {
    fun isOnset(samples: ShortArray, aggressive: Boolean): Boolean

    override fun isSpeech(frame: ShortArray): Boolean = isOnset(frame, false)
}

/** Speech is any frame louder than a fixed level. */
class EnergyVoiceDetector : VoiceDetector {
    override fun isSpeech(frame: ShortArray): Boolean = rms(frame) >= 500.0
}

/** Speech is a frame louder than the tracked background noise by [threshold]. */
class AdaptiveVoiceDetector : VoiceDetector {
    var threshold = 120.0
    private var floor = -1.0

    override fun isSpeech(frame: ShortArray): Boolean {
        val level = rms(frame)
        // The floor follows quieter frames at once and louder ones slowly.
        floor = if (floor < 0 || level < floor) level else floor * 0.995 + level * 0.005
        return level > floor + threshold
    }
}

/**
 * Cuts microphone audio into utterances: an utterance starts at the first frame with speech (with
 * 300 ms of audio before it) and ends after [silenceMs] without speech.
 */
class Endpointer(private val silenceMs: Long, private val detector: VoiceDetector) {
    private val frames = ArrayList<ShortArray>()
    private var speaking = false
    private var silentSamples = 0L

    /** Adds a frame; returns the utterance this frame ends, if any. */
    fun feed(frame: ShortArray): ShortArray? {
        val voiced = detector.isSpeech(frame)
        frames.add(frame)
        if (!speaking) {
            if (!voiced) {
                while (frames.sumOf { it.size } - frames.first().size >= 4800) frames.removeAt(0)
                return null
            }
            speaking = true
        }
        silentSamples = if (voiced) 0 else silentSamples + frame.size
        return if (silentSamples * 1000 / 16000 >= silenceMs) flush() else null
    }

    /** The utterance in progress, if speech was heard. */
    fun flush(): ShortArray? {
        val segment = if (speaking) ShortArrays.concatShortArrays(frames) else null
        frames.clear()
        speaking = false
        silentSamples = 0
        return segment
    }
}
