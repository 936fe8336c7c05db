package unnamed

import android.util.Log

// Shared collector body; [kind] selects which of the merged behaviours runs.
class MessageHandler : FlowCollectorScope<Any?> {
    val kind: Byte

    val holder: Any?

    val collector: Any?

    val config: Any?

    val endpoint: Any?

    constructor(collector: AudioUploader, config: RealtimeConfig, holder: SessionHolder, endpoint: VoiceProvider) {
        this.kind = 3
        this.collector = collector
        this.config = config
        this.holder = holder
        this.endpoint = endpoint
    }

    constructor(holder: Any?, collector: Any?, config: Any?, endpoint: Any?, kind: Byte) {
        this.kind = kind
        this.holder = holder
        this.collector = collector
        this.config = config
        this.endpoint = endpoint
    }

    suspend fun handleMessage(part: AudioPart<*>) {
        if (part !is TextPart) return
        // A payload that fails to parse or is not a JSON object is dropped without error.
        val root = (try { JsonFields.json.parse(part.payload) } catch (e: Throwable) { null }) as JsonMap? ?: return
        val type = JsonFields.stringField(root, "message_type")
        when (type) {
            "session_started" -> {}
            "partial_transcript" -> {
                val text = JsonFields.stringField(root, "text")?.takeIf { it.isNotBlank() } ?: return
                (collector as AudioUploader).transcripts.emit(PartialTranscript(text))
            }
            "committed_transcript", "committed_transcript_with_timestamps" -> {
                val text = (JsonFields.stringField(root, "text") ?: "").trim()
                if (text.isNotEmpty()) {
                    (collector as AudioUploader).transcripts.emit(
                        CommittedTranscript(
                            text = text,
                            languageCode = JsonFields.stringField(root, "language_code"),
                        ),
                    )
                }
                // In lenient mode every committed transcript closes the socket with 1000 (normal
                // closure), even when the text was empty and nothing was emitted.
                if ((config as RealtimeConfig).isLenient()) ((holder as SessionHolder).value as RealtimeSocket?)?.close(null, 1000)
            }
            "warning" -> Log.w("ElevenLabs", "Scribe realtime warning: ${JsonFields.stringField(root, "warning")}")
            else -> {
                val errorText = JsonFields.stringField(root, "error")
                    ?: JsonFields.stringField(JsonFields.objectField(root, "error"), "message")
                // Counts as an error if "error" is a string, or an object with "message", or the
                // type starts with "error". Other unknown types are ignored.
                val isError = errorText != null || type?.startsWith("error") == true
                if (isError) {
                    if (!(config as RealtimeConfig).isLenient()) {
                        // Strict mode aborts collection. With no error text, the message uses the
                        // first 200 characters of the raw payload.
                        throw ApiException(
                            statusCode = 400,
                            endpoint = (endpoint as VoiceProvider).baseUrl(),
                            message = "${type ?: "error"}: ${errorText ?: part.payload.take(200)}",
                        )
                    }
                    ((holder as SessionHolder).value as RealtimeSocket?)?.close(null, 1000)
                }
            }
        }
    }

    override suspend operator fun invoke(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                val holder = this.holder as SessionHolder
                // Stop the previous child before launching one for the new value.
                (holder.value as LaunchedJob?)?.let { previous ->
                    previous.cancel(ScopedFlowCancellation("Child of the scoped flow was cancelled"))
                    // Joining before launching keeps the old and new children from running at the
                    // same time.
                    previous.join()
                }
                val source = this.config as StreamSource
                val job = Launcher.launch(
                    this.collector as LaunchScope,
                    null,
                    ForwardBlock(config = source, holder = this.endpoint as FlowCollectorScope<Any?>, frame = value),
                    1,
                )
                // Stored so the next value can cancel this job.
                holder.value = job
            }
            1 -> {
                val active = value as Boolean
                val source = this.config as SessionSource
                val session = this.holder as Session
                // Starts only when the new value is true and the session is still active. Anything
                // else stops it.
                if (active && session.active) {
                    SessionController.start(
                        provider = this.collector as SessionScope,
                        session = session,
                        inFlight = source.awaitIdle(),
                        delegate = this.endpoint as SessionBlock,
                        audioMode = source.audioMode,
                    )
                } else {
                    SessionController.stop(session)
                }
            }
            2 -> {
                val event = value as Event
                val opensCounter = this.config as Counter
                val used = this.collector as Counter
                val target = this.holder as Counter
                when (event) {
                    is ActiveAdded -> target.count++
                    is ActiveRemoved -> target.count--
                    is ActiveCancelled -> target.count--
                    is CollectorAdded -> used.count++
                    is CollectorRemoved -> used.count--
                    is ConfigAdded -> opensCounter.count++
                    is ConfigRemoved -> opensCounter.count--
                }
                // Counts become flags, so publishing happens only when a count crosses zero, not
                // on every event.
                val holderActive = target.count > 0
                val collectorActive = used.count > 0
                val configActive = opensCounter.count > 0
                val current = this.endpoint as StateModel
                var changed = false
                if (current.holderActive != holderActive) {
                    current.holderActive = holderActive
                    changed = true
                }
                if (current.collectorActive != collectorActive) {
                    current.collectorActive = collectorActive
                    changed = true
                }
                if (current.configActive != configActive) {
                    current.configActive = configActive
                    changed = true
                }
                if (changed) StateNotifier.publish(current)
            }
            else -> {
                // Kind 3, and any kind other than 0 to 2, is treated as a socket message.
                handleMessage(value as AudioPart<*>)
            }
        }
    }
}
