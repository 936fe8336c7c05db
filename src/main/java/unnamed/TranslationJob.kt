/*
 * Runs one translation turn: it resolves the source and target languages, picks the configured
 * translator, streams its output into the turn's text, and speaks that text as it arrives. Text
 * comes either from a matching prefetched stream or from a fresh request. It passes through
 * collectStream, which can hold back a header line, and then into emitChunk. emitChunk appends it
 * to the running translation and feeds either a streaming speech channel or a sentence splitter
 * that a separate coroutine speaks from. If a non-cancellation error occurs before any text
 * arrives, the turn may be retried with the on-device translator. Once the stream ends, the speech
 * inputs are closed and both speech coroutines are joined before returning.
 */
package unnamed

import android.util.Log
import email.sshah.kalibabel.data.AppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TranslationJob(
    private val turnId: Long,
    private val startMillis: Long,
    private val session: TranslationSession,
    private val settings: AppSettings,
    private val sourceText: String,
    private val detectedTag: String?,
    private val direction: Direction,
    private val previous: PendingTranslation?,
    private val player: ChannelSession?,
) {

    /**
     * Returns the result of joining the streaming speech job, so the result is null when no
     * streaming speech was started.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val from = settings.languageALocale()
        val to = settings.languageBLocale()
        val (source, target) = session.resolveLanguages(sourceText, detectedTag, direction, from, to)
        session.dispatchEvent(turnId, LanguagesEvent(source, target, 1))
        val registry = session.providerRegistry
        val translationProvider = settings.translationProvider
        val provider = registry.create(translationProvider)
        val translatorService = provider.translator()
            ?: error("${provider.providerName()} does not provide translation")
        val modelName = ProviderRegistry.modelName(settings, translationProvider, Capability.TRANSLATION)
        val history = session.recentTurns(settings.contextTurns, turnId)
        // A prefetched translation is reused only when it was made for the same languages, provider and model.
        val prev = previous?.takeIf {
            it.source == source && it.target == target && it.provider == translationProvider && it.model == modelName
        }
        // A prefetched translation that doesn't match is cancelled. A matching one is reported
        // with SimpleEvent(7) before its chunks are replayed.
        if (prev == null) previous?.cancel()
        prev?.let { session.dispatchEvent(turnId, SimpleEvent(7)) }

        // The sentence speaker reads this variable for each sentence, so assigning it after the
        // stream ends changes the language of sentences spoken after that.
        var targetLanguage = target
        var detectedLabel: String? = null
        val translated = StringBuilder()
        var firstTokenAt: Long? = null

        val ttsProvider = settings.ttsProvider
        // Streaming speech needs a player, the streaming setting, a streamer that is a
        // SpeechStreamer, and a TTS model name without "v3". Otherwise streamingTts is null and
        // speech goes sentence by sentence.
        val streamingTts = if (player != null && settings.streamingTts) {
            (registry.create(ttsProvider).streamer() as? SpeechStreamer)
                ?.takeUnless { ProviderRegistry.modelName(settings, ttsProvider, Capability.TTS).contains("v3") }
        } else {
            null
        }
        // With unlimited capacity, send never suspends, so slow speech cannot stall the translated
        // text.
        val ttsChannel = if (streamingTts != null) Channel<String>(Channel.UNLIMITED) else null
        val spokenText = CompletableDeferred<String>()
        var streamJob: Job? = null
        // If the target language is already known, streaming speech starts at once. If it is null,
        // emitChunk starts it on the first chunk with the language known at that moment.
        if (target != null && streamJob == null && streamingTts != null && ttsChannel != null && player != null) {
            streamJob = scope.launch {
                session.speakStreaming(turnId, streamingTts, ttsChannel, player, settings, target, spokenText)
            }
        }
        val sentences = Channel<String>(Channel.UNLIMITED)
        // Without streaming speech, finished sentences are spoken one by one.
        val speechJob = if (player != null && ttsChannel == null) {
            scope.launch {
                for (sentence in sentences) {
                    // For example, with target null this uses language B until targetLanguage is
                    // assigned after the stream.
                    session.streamSpeak(turnId, sentence, player, settings, targetLanguage ?: to, false)
                }
            }
        } else {
            null
        }
        val splitter = SentenceBuffer(settings.earlySpeech)

        suspend fun emitChunk(text: String) {
            // Empty chunks are dropped first, so the first-token time marks the first non-empty
            // text.
            if (text.isEmpty()) return
            if (firstTokenAt == null) {
                val now = System.currentTimeMillis()
                firstTokenAt = now
                session.dispatchEvent(turnId, TimingEvent(1, now, startMillis))
            }
            translated.append(text)
            // Each TextEvent carries the whole trimmed translation so far, not just the new chunk.
            session.dispatchEvent(turnId, TextEvent(translated.toString().trim(), 5))
            if (ttsChannel != null) {
                val speakAs = targetLanguage ?: to
                if (streamJob == null && streamingTts != null && player != null) {
                    streamJob = scope.launch {
                        session.speakStreaming(turnId, streamingTts, ttsChannel, player, settings, speakAs, spokenText)
                    }
                }
                // Raw chunks go to the streaming speaker without sentence splitting.
                ttsChannel.send(text)
                return
            }
            // split returns only completed sentences; the unfinished tail stays in splitter.pending
            // until the end of the turn.
            for (sentence in splitter.split(text)) {
                sentences.send(sentence)
            }
        }

        suspend fun collectStream(stream: Flow<String>, hasHeader: Boolean) {
            // With an unknown source language the stream starts with a header line that is held back.
            val header = if (source == null && hasHeader) HeaderBuffer() else null
            stream.collect { chunk ->
                if (header == null || header.done) {
                    emitChunk(chunk)
                    return@collect
                }
                header.buffer.append(chunk)
                val buffered = header.buffer.toString()
                val lineEnd = buffered.indexOf('\n')
                if (lineEnd < 0) return@collect
                header.done = true
                detectedLabel = buffered.substring(0, lineEnd).trim()
                emitChunk(buffered.substring(lineEnd + 1))
            }
            // If the stream ends with no newline, the whole buffer is emitted as translation and
            // no label is set. After a complete header, rest is empty and emitChunk ignores it.
            if (header != null) {
                val rest: String
                if (header.done) {
                    rest = ""
                } else {
                    rest = header.buffer.toString()
                    header.done = true
                }
                emitChunk(rest)
            }
        }

        try {
            if (prev != null) {
                collectStream(prev.chunks.receiveAsFlow(), prev.hasHeader)
            } else {
                val request = session.buildSystemPrompt(sourceText, source, target, settings, modelName, history)
                collectStream(translatorService.translate(request), translatorService.hasHeader())
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled turn never falls back.
            throw e
        } catch (e: Exception) {
            // Falling back requires that no text was emitted yet, the setting is on, the failing
            // provider is not already the on-device one, and both configured languages have
            // on-device codes.
            val canFallBack = translated.isEmpty() &&
                settings.fallbackToOnDevice &&
                translationProvider != ProviderType.ANDROID &&
                OnDeviceLanguages.codeFor(from) != null &&
                OnDeviceLanguages.codeFor(to) != null
            if (!canFallBack) throw e
            Log.w("Interpreter", "Translation failed, falling back to on-device", e)
            ErrorLog.log(
                LogLevel.WARNING,
                "Translation",
                "${provider.providerName()} failed; translated on-device — ${ErrorFormatter.describeError(e)}",
                e,
            )
            session.setTurnText(
                turnId,
                "Translated on-device — ${ErrorFormatter.describeError(e)}",
            )
            // The on-device request is built with the model name "mlkit".
            val fallback = session.providerRegistry.create(ProviderType.ANDROID).translator()!!
            collectStream(
                fallback.translate(session.buildSystemPrompt(sourceText, source, target, settings, "mlkit", history)),
                fallback.hasHeader(),
            )
        }

        // The detected label is dispatched only after the whole stream has been collected.
        detectedLabel?.let { session.dispatchEvent(turnId, TextEvent(it, 4)) }
        if (targetLanguage == null) {
            targetLanguage = target ?: to
        }
        if (ttsChannel != null) {
            ttsChannel.close()
            // Closing the channel ends the streaming speaker's input, and spokenText hands it the
            // full translated text.
            spokenText.complete(translated.toString())
        } else {
            // The unfinished tail kept by the splitter is sent as the last sentence.
            val remainder = splitter.pending.toString().trim()
            splitter.pending.setLength(0)
            if (remainder.isNotEmpty()) {
                sentences.send(remainder)
            }
        }
        // Closing the channel lets the sentence loop end after it has spoken the queued sentences.
        sentences.close()
        val endMillis = System.currentTimeMillis()
        session.dispatchEvent(turnId, TimingEvent(0, endMillis, startMillis))
        session.state.update {
            // The state is left unchanged while listening. Otherwise the status becomes
            // "Speaking…" when there is a player, or null when there is none.
            if (!session.isListening()) it.copy(status = if (player != null) "Speaking…" else null) else it
        }
        // Waits for both speech coroutines to finish, so invoke returns only after their work is
        // done.
        speechJob?.join()
        return streamJob?.join()
    }
}
