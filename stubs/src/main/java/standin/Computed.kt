// Stand-in for the cloud providers' models: a small word table, audio measuring and tone synthesis from which every answer is computed.
package standin

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object Words {
    val LANGS = listOf("en", "es", "de", "fr")

    private val TABLE = """
        hello|hola|hallo|salut; good morning|buenos días|guten Morgen|bonjour; good night|buenas noches|gute Nacht|bonne nuit;
        good|bueno|gut|bon; morning|mañana|Morgen|matin; night|noche|Nacht|nuit; day|día|Tag|jour; my|mi|mein|mon;
        friend|amigo|Freund|ami; thank you very much|muchas gracias|vielen Dank|merci beaucoup; thank you|gracias|danke|merci;
        very|muy|sehr|très; much|mucho|viel|beaucoup; water|agua|Wasser|eau; please|por favor|bitte|s'il vous plaît;
        yes|sí|ja|oui; no|no|nein|non; how are you|cómo estás|wie geht es dir|comment allez-vous; how|cómo|wie|comment;
        are|son|sind|sont; you|tú|du|tu; I|yo|ich|je; is|es|ist|est; the|el|der|le; house|casa|Haus|maison;
        big|grande|groß|grand; small|pequeño|klein|petit; and|y|und|et; cat|gato|Katze|chat; dog|perro|Hund|chien;
        where|dónde|wo|où; bread|pan|Brot|pain; coffee|café|Kaffee|café; today|hoy|heute|aujourd'hui;
        goodbye|adiós|auf Wiedersehen|au revoir; welcome|bienvenido|willkommen|bienvenue; name|nombre|Name|nom;
        eat|comer|essen|manger; drink|beber|trinken|boire; love|amor|Liebe|amour; sorry|lo siento|Entschuldigung|pardon;
        beautiful|hermoso|schön|beau; city|ciudad|Stadt|ville; train|tren|Zug|train; time|tiempo|Zeit|temps;
        what|qué|was|quoi; speak|hablar|sprechen|parler; language|idioma|Sprache|langue; world|mundo|Welt|monde;
        we|nosotros|wir|nous; have|tener|haben|avoir; a|un|ein|un
    """.split(';').map { row -> row.trim().split('|').map { it.trim() } }

    /** Words a transcript is built from, in order; every one is in the table. */
    val VOCAB = ("hello my friend good morning how are you thank you very much the water is good please " +
        "yes and no the house is big the cat is small welcome my friend").split(' ')

    private val index = LANGS.indices.map { col -> TABLE.associateBy { it[col].lowercase() } }
    private val TOKEN = Regex("[\\p{L}\\p{N}'’-]+")
    private val NAMES = listOf("english" to "en", "spanish" to "es", "español" to "es", "castellano" to "es",
        "german" to "de", "deutsch" to "de", "french" to "fr", "français" to "fr")

    fun langOf(description: String?): String? {
        val d = description?.lowercase() ?: return null
        NAMES.firstOrNull { d.contains(it.first) }?.let { return it.second }
        return Regex("\\b(en|es|de|fr)\\b").find(d)?.groupValues?.get(1)
    }

    /** Number of words (or phrases) of [text] the table knows in [lang]. */
    fun known(text: String, lang: String): Int = scan(text, LANGS.indexOf(lang)).size

    fun detect(text: String): String? =
        LANGS.map { it to known(text, it) }.filter { it.second > 0 }.maxByOrNull { it.second }?.first

    private class Hit(val start: Int, val end: Int, val row: List<String>)

    private fun scan(text: String, col: Int): List<Hit> {
        if (col < 0) return emptyList()
        val toks = TOKEN.findAll(text).toList()
        val hits = ArrayList<Hit>()
        var i = 0
        while (i < toks.size) {
            var len = min(4, toks.size - i)
            while (len > 0) {
                val joined = (1 until len).all { text.substring(toks[i + it - 1].range.last + 1, toks[i + it].range.first) == " " }
                val row = if (joined) index[col][(0 until len).joinToString(" ") { toks[i + it].value.lowercase() }] else null
                if (row != null) {
                    hits += Hit(toks[i].range.first, toks[i + len - 1].range.last + 1, row)
                    break
                }
                len--
            }
            i += max(len, 1)
        }
        return hits
    }

    /** Word-for-word translation; unknown words, punctuation and spacing are kept. */
    fun translate(text: String, from: String?, to: String?): String {
        val src = from ?: detect(text) ?: return text
        val tcol = LANGS.indexOf(to ?: return text)
        if (src == to || tcol < 0) return text
        val out = StringBuilder()
        var pos = 0
        // Translation here is a longest-first lookup of phrases of up to four space-joined words
        // in a fixed four-language table. Grammar, word order and every word outside the table
        // pass through unchanged, unlike the providers' language models, which translate whole
        // sentences.
        for (hit in scan(text, LANGS.indexOf(src))) {
            out.append(text, pos, hit.start)
            val before = text.substring(0, hit.start).trimEnd()
            val sentenceStart = before.isEmpty() || before.last() in ".!?¿¡:\n"
            val word = hit.row[tcol]
            out.append(if (sentenceStart && text[hit.start].isUpperCase()) word.replaceFirstChar { it.uppercase() } else word)
            pos = hit.end
        }
        return out.append(text, pos, text.length).toString()
    }

    /** The reply to a chat translation request, read from the app's system prompt; tag first in auto mode. */
    fun reply(system: String?, text: String): String {
        // The reply follows only three fixed phrasings of the system prompt: "words from X into
        // Y", "either X or Y. " with an optional [tag] or [tag], and "into X" or "to X". A chat
        // model would instead obey whatever the prompt says. When no target language is found, the
        // text comes back untranslated.
        val s = system ?: ""
        Regex("words from (.+?) into (.+?)\\.?\\s*$", RegexOption.MULTILINE).find(s)?.let {
            return translate(text, langOf(it.groupValues[1]), langOf(it.groupValues[2]))
        }
        val either = Regex("either (.+?) or (.+?)\\. ").find(s)
        if (either != null) {
            val a = langOf(either.groupValues[1])
            val b = langOf(either.groupValues[2])
            val tags = Regex("\\[([^\\]\\s]+)] or \\[([^\\]\\s]+)]").find(s)?.groupValues
            val fromA = known(text, a ?: "") >= known(text, b ?: "")
            val target = if (fromA) b else a
            val tag = tags?.get(if (fromA) 2 else 1) ?: target ?: ""
            return "[$tag]\n" + translate(text, if (fromA) a else b, target)
        }
        return translate(text, null, Regex("(?:into|to) (\\p{L}+)").find(s)?.let { langOf(it.groupValues[1]) })
    }

    /** A reply cut the way the streaming protocols send it: one word, with its leading space, per chunk. */
    fun chunks(reply: String): List<String> = Regex("\\s*\\S+\\s*$|\\s*\\S+").findAll(reply).map { it.value }.toList()

    /** Words [from] until [count] of a transcript; capitalised at its start and closed with a full stop when [punct]. */
    fun phrase(count: Int, from: Int = 0, punct: Boolean = true, end: Boolean = true, lang: String? = null): String {
        if (count <= from) return ""
        // Whatever is said, a transcript is the first [count] words of the fixed VOCAB sequence,
        // and only the number of loud 100 ms frames sets the count. For example, 25 voiced frames
        // give (50 + 5) / 10 = 5 words, "Hello my friend good morning.", whereas real
        // speech-to-text returns the words spoken.
        val text = (from until count).joinToString(" ") { VOCAB[it % VOCAB.size] }
        val out = if (!punct) text else (if (from == 0) text.replaceFirstChar { it.uppercase() } else text) + if (end) "." else ""
        return translate(out, "en", lang?.lowercase()?.substringBefore('-')?.takeIf { it in LANGS } ?: "en")
    }
}

class Pcm(val samples: ShortArray, val rate: Int) {
    val seconds get() = samples.size.toDouble() / rate
}

object Audio {
    /** Decodes a WAV file, or raw 16-bit little-endian mono PCM at [rate]. Null when it is neither. */
    fun decode(bytes: ByteArray, rate: Int = 16000): Pcm? {
        val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        if (bytes.size >= 12 && String(bytes, 0, 4, Charsets.ISO_8859_1) == "RIFF") {
            if (String(bytes, 8, 4, Charsets.ISO_8859_1) != "WAVE") return null
            var pos = 12
            var (channels, wavRate, bits) = Triple(1, rate, 16)
            while (pos + 8 <= bytes.size) {
                val size = b.getInt(pos + 4).let { if (it < 0) Int.MAX_VALUE - pos - 8 else it }
                val body = pos + 8
                when (String(bytes, pos, 4, Charsets.ISO_8859_1)) {
                    "fmt " -> { channels = b.getShort(body + 2).toInt(); wavRate = b.getInt(body + 4); bits = b.getShort(body + 14).toInt() }
                    "data" -> return if (bits != 16 || channels < 1) null
                        else Pcm(ShortArray((min(bytes.size, body + size) - body) / (2 * channels)) { b.getShort(body + it * 2 * channels) }, wavRate)
                }
                pos = body + size + (size and 1)
            }
            return null
        }
        return Pcm(ShortArray(bytes.size / 2) { b.getShort(it * 2) }, rate)
    }

    fun rms(s: ShortArray, from: Int, to: Int): Double {
        var sum = 0.0
        for (i in from until to) sum += s[i].toDouble() * s[i]
        return if (to > from) sqrt(sum / (to - from)) else 0.0
    }

    /** Whether each 100 ms frame is voiced (RMS at or above [threshold]). */
    fun frames(p: Pcm, threshold: Double): List<Boolean> {
        val size = max(1, p.rate / 10)
        return (0 until (p.samples.size + size / 2) / size).map {
            rms(p.samples, it * size, min(p.samples.size, (it + 1) * size)) >= threshold
        }
    }

    /** Two words per voiced second, at least one when anything is voiced. */
    fun wordCount(voicedFrames: Int) = if (voicedFrames == 0) 0 else max(1, (voicedFrames * 2 + 5) / 10)

    /** The transcript of [p], in the word table's [lang] when one is asked for. */
    fun transcript(p: Pcm, threshold: Double, lang: String? = null, punct: Boolean = true) =
        Words.phrase(wordCount(frames(p, threshold).count { it }), punct = punct, lang = lang)

    fun charMs(speed: Double) = (60 / speed.coerceIn(0.25, 4.0)).toInt()

    /** A tone per letter or digit (pitch from the character and the voice), silence for anything else. */
    fun speak(text: String, rate: Int, voice: String = "", speed: Double = 1.0): ByteArray {
        // Synthesis is a sine tone of charMs per character, 60 ms at speed 1.0, rather than
        // speech. The voice string only picks one of five base pitches, and characters that are
        // not letters or digits are silence.
        val per = rate * charMs(speed) / 1000
        val fade = max(1, rate / 200)
        val base = 220 + abs(voice.hashCode() % 5) * 40
        val out = ByteBuffer.allocate(text.length * per * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (c in text) {
            val freq = base + (c.lowercaseChar().code % 26) * 20.0
            for (i in 0 until per) {
                val env = min(1.0, min(i, per - 1 - i).toDouble() / fade)
                val v = if (c.isLetterOrDigit()) 9000 * env * sin(2 * PI * freq * i / rate) else 0.0
                out.putShort(v.toInt().toShort())
            }
        }
        return out.array()
    }

    fun wav(pcm: ByteArray, rate: Int): ByteArray {
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size)
        return ByteArrayOutputStream().apply { write(h.array()); write(pcm) }.toByteArray()
    }
}

/** Follows live audio in 100 ms frames and reports utterances as they grow and end. */
class LiveSpeech(private val rate: Int, private val endMs: Int, private val threshold: () -> Double) {
    sealed class Event
    object Started : Event()
    class Grew(val words: Int) : Event()
    class Ended(val words: Int) : Event()

    private var carry = ByteArray(0)
    private var voiced = 0
    private var words = 0
    var inUtterance = false; private set
    var silentMs = 0; private set
    var audioMs = 0L; private set

    fun feed(bytes: ByteArray): List<Event> {
        val frame = max(2, rate / 10 * 2)
        val all = carry + bytes
        val out = ArrayList<Event>()
        var pos = 0
        while (pos + frame <= all.size) {
            val b = ByteBuffer.wrap(all, pos, frame).order(ByteOrder.LITTLE_ENDIAN)
            audioMs += 100
            if (Audio.rms(ShortArray(frame / 2) { b.getShort(pos + it * 2) }, 0, frame / 2) >= threshold()) {
                if (!inUtterance) out += Started
                inUtterance = true
                silentMs = 0
                val n = Audio.wordCount(++voiced)
                if (n != words) out += Grew(n).also { words = n }
            } else {
                silentMs += 100
                if (inUtterance && silentMs >= endMs) force()?.let { out += Ended(it) }
            }
            pos += frame
        }
        carry = all.copyOfRange(pos, all.size)
        return out
    }

    /** Ends the utterance now; its word count, or null when none is open. */
    fun force(): Int? {
        if (!inUtterance) return null
        val n = words
        inUtterance = false
        voiced = 0
        words = 0
        return n
    }
}
