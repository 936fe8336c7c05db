// Stand-in for Compose text internals as the paste coroutine names them (AnnotatedString's ranges and builder, SpanStyle's parts, TextUnit and TextRange packing, TextFieldValue helpers, the clipboard, the smart-selection helper): compile-only, the View-backed text fields paste through EditText, so nothing here runs.
package unnamed

import kotlin.coroutines.Continuation
import android.content.ClipData
import android.content.ClipboardManager
import kotlinx.coroutines.CoroutineScope

private fun none(): Nothing = throw UnsupportedOperationException()

/** AnnotatedString.Range of a SpanStyle. */
class StyledRange(start: Int, end: Int, style: SpanStyleData)

/** AnnotatedString.Builder. */
class StyledTextBuilder(text: StyledText) {
    fun append(text: StyledText): Unit = none()

    fun toStyledText(): StyledText = none()
}

class FontWeight(weight: Int)

class FontStyle(style: Int)

class FontSynthesis(synthesis: Int)

class BaselineShift(shift: Float)

class TextGeometricTransform(scaleX: Float, skewX: Float)

object TextUnitDefaults {
    val Unspecified: Long get() = none()
}

object TextUnitTypes {
    fun equal(type: Long, other: Long): Boolean = none()
}

object PackedTextRange {
    fun of(start: Int, end: Int): Long = none()
}

object TextFieldValues {
    fun textAfterSelection(value: FieldValue, count: Int): StyledText = none()

    fun textBeforeSelection(value: FieldValue, count: Int): StyledText = none()
}

/** TextFieldValue as the paste reads it: a text, b selection; f and g.a the same as mode 0 reads them. */
abstract class FieldValue {
    abstract val a: StyledText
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

abstract class ClipboardWrapper {
    abstract val host: ClipboardHost
}

class ClipEntry(val clipData: ClipData)

abstract class SmartSelectionHelper {
    abstract val scope: CoroutineScope
}

class SmartSelectionBlock(helper: SmartSelectionHelper, text: CharSequence, selection: Long, completion: Continuation<Any?>?)

class SmartSelectionLaunch(helper: SmartSelectionHelper, block: SmartSelectionBlock, completion: Continuation<Any?>?, kind: Int)
