package unnamed

/** Renders recent turns for a translator's context; tag 6 gives a turn's original text. */
class ContextFormatter(private val tag: Byte) : (HistoryEntry) -> CharSequence {
    override fun invoke(entry: HistoryEntry): CharSequence = entry.original
}
