// Stand-in for Compose text internals under the shrunk names the paste coroutine uses (AnnotatedString ub/tb/sb, SpanStyle v62 and its parts, TextUnit ig2/jg2, TextRange ay2, TextFieldValue helpers vx2, the clipboard e4/yo, the smart-selection helper em1/cm1/ve): compile-only, the View-backed text fields paste through EditText, so nothing here runs.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import kotlinx.coroutines.CoroutineScope

private fun none(): Nothing = throw UnsupportedOperationException()

class ub(val spans: List<tb>?, val g: String) {
    constructor(g: String) : this(null, g)
}

class tb(start: Int, end: Int, style: v62)

class sb(text: ub) {
    fun a(text: ub): Unit = none()

    fun b(): ub = none()
}

class v62(color: Long, fontSize: Long, fontWeight: uf0?, fontStyle: sf0?, fontSynthesis: tf0?, fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: ch?, geometricTransform: ff2?, localeList: Any?, background: Long, textDecoration: jd2?, shadow: k22?)

class uf0(weight: Int)

class sf0(style: Int)

class tf0(synthesis: Int)

class ch(shift: Float)

class ff2(scaleX: Float, skewX: Float)

/** TextDecoration: b None, c Underline, d LineThrough; a the mask. */
class jd2(val a: Int) {
    companion object {
        val b = jd2(0)
        val c = jd2(1)
        val d = jd2(2)
    }
}

class k22(color: Long, offset: Long, blurRadius: Float)

object ig2 {
    val c: Long get() = none()
}

object jg2 {
    fun a(type: Long, other: Long): Boolean = none()
}

object ay2 {
    fun a(start: Int, end: Int): Long = none()
}

object vx2 {
    fun b(value: FieldValue, count: Int): ub = none()

    fun c(value: FieldValue, count: Int): ub = none()
}

/** TextFieldValue as the paste reads it: a text, b selection; f and g.a the same as mode 0 reads them. */
abstract class FieldValue {
    abstract val a: ub
    abstract val b: Long
    abstract val f: CharSequence
    abstract val g: FieldRange
}

abstract class FieldRange {
    abstract val a: Long
}

interface OnValueChange {
    fun i(value: FieldValue)
}

class TextUndoManager {
    var e = false
}

interface ClipboardHost {
    fun u(): ClipboardManager
}

abstract class e4 {
    abstract val a: ClipboardHost
}

class yo(val a: ClipData)

abstract class em1 {
    abstract val a: CoroutineScope
}

class cm1(helper: em1, text: CharSequence, selection: Long, completion: CoroutineContinuation?)

class ve(helper: em1, block: cm1, completion: CoroutineContinuation?, kind: Int)
