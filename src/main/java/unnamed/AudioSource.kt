/*
 * Opens a cold flow: each collection creates its own AudioRecord, adds a noise suppressor when
 * asked and available, and emits frames until its coroutine is cancelled or a read fails. The
 * finally block releases the suppressor and recorder on every exit.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.audiofx.NoiseSuppressor
import java.io.IOException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The microphone: 16 kHz mono 16-bit PCM from AudioRecord, in 20 ms frames (the app holds RECORD_AUDIO). */
class AudioSource(@Suppress("UNUSED_PARAMETER") context: Context) {
    @SuppressLint("MissingPermission")
    fun open(micSource: MicSource, noiseSuppression: Boolean): Flow<ByteArray> = flow {
        val minSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // At 16 kHz mono 16-bit (32000 bytes a second), the 6400-byte floor is 200 ms, ten
        // 640-byte frames.
        val record = AudioRecord(micSource.audioSource, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, 6400))
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            throw IOException("The microphone could not be opened")
        }
        val suppressor = if (noiseSuppression && NoiseSuppressor.isAvailable()) NoiseSuppressor.create(record.audioSessionId) else null
        suppressor?.enabled = true
        try {
            record.startRecording()
            val frame = ByteArray(640)
            while (true) {
                currentCoroutineContext().ensureActive()
                val read = record.read(frame, 0, frame.size)
                if (read < 0) throw IOException("Microphone read failed ($read)")
                // Copied to the bytes read because the frame array is reused by the next read; a
                // short read gives a shorter array.
                if (read > 0) emit(frame.copyOf(read))
            }
        } finally {
            suppressor?.release()
            // Stopped only when recording, since startRecording may have thrown before recording
            // began.
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
            record.release()
        }
    }
}
