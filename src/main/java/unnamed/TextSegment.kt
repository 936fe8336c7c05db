package unnamed

/** One server-sent event as TaggedState's segment builder collects it: its event name (null when unnamed) and data. */
class TextSegment(@JvmField val name: String?, @JvmField val data: String)
