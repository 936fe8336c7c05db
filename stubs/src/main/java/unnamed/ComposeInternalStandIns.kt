// Stand-in for Compose runtime/ui/foundation/material3 internals the first-commit library files name: compile-only, the View-backed UI runs none of them.
package unnamed

import androidx.compose.runtime.MutableState

/** The flag holder BoolQueryFunction's predicates query. */
interface FlagQuery {
    fun hasFlag(index: Byte): Boolean
}

/** DualRegionDrawer's region and the text layout whose end it reads. */
interface DrawRegion

class LayoutInfo {
    @JvmField var end = 0
}

/** BoundCall's composable and its parameter types (interaction source, shape, content colour). */
interface xa1

interface by1

interface n22

object xz3 {
    @JvmStatic fun a(modifier: j81?, source: xa1?, state: MutableState<Any?>?, shape: by1?, color: n22?, time: Long, elevation: Float, content: ls?, composer: rh0?, flags: Int): Unit =
        throw UnsupportedOperationException()
}

/** The CAM16 colour Cam16Converter builds and the converter ColorUtils hands XYZ to. */
class Cam16Color(hue: Float, chroma: Float, j: Float, jStar: Float, aStar: Float, bStar: Float)

object XyzConverter {
    @JvmStatic fun toArgb(x: Float, y: Float, z: Float): Int = throw UnsupportedOperationException()
}

/** Kotlin's require failure under the names ColorUtils and the edit command call. */
object ArgumentChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object ArgumentErrors {
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
}

/** StaticLayoutFactory's per-API builder settings. */
object Api28Impl {
    @JvmStatic fun apply(builder: android.text.StaticLayout.Builder): Unit = throw UnsupportedOperationException()
}

object Api33Impl {
    @JvmStatic fun apply(builder: android.text.StaticLayout.Builder, lineBreakStyle: Int, wordStyle: Int): Unit = throw UnsupportedOperationException()
}

object Api35Impl {
    @JvmStatic fun apply(builder: android.text.StaticLayout.Builder): Unit = throw UnsupportedOperationException()
}

/** Compose ui-text's EditCommand. */
interface TextEditCommand {
    fun applyTo(buffer: TextEditBuffer)
}

/** CoreTextFieldSemanticsModifier's inputs (TransformedText, TextFieldValue, LegacyTextFieldState, the selection manager, FocusRequester, ImeOptions), its node and the autofill callback. */
interface TransformedContent

class TextFieldContent {
    @JvmField var selection = 0L
}

interface TextInputState

class TextSelectionManager {
    @JvmField var callback: Any? = null
}

interface FocusHandle

interface ImeSettings

class TextFieldSemanticsNode : NodeLink() {
    @JvmField var transformedText: TransformedContent? = null
    @JvmField var value: TextFieldContent? = null
    @JvmField var state: TextInputState? = null
    @JvmField var enabled = false
    @JvmField var isPassword = false
    @JvmField var offsetMapping: OffsetMapper? = null
    @JvmField var manager: TextSelectionManager? = null
    @JvmField var imeOptions: ImeSettings? = null
    @JvmField var focusRequester: FocusHandle? = null
}

class NodeCallback(node: TextFieldSemanticsNode, kind: Byte)

object TextRanges {
    @JvmStatic fun isCollapsed(range: Long): Boolean = TextRange.isCollapsed(range)
}

object SemanticsUtils {
    @JvmStatic fun invalidateSemantics(node: NodeLink): Unit = throw UnsupportedOperationException()
}

/** AndroidUiDispatcher's base (CoroutineDispatcher.dispatch as execute), its frame callback, frame clock and lazy/thread-local holders. */
abstract class UiDispatcherBase {
    abstract fun execute(context: kotlin.coroutines.CoroutineContext, runnable: Runnable)
}

class DispatchCallback(dispatcher: ChoreographerDispatcher) : Runnable, android.view.Choreographer.FrameCallback {
    override fun run(): Unit = throw UnsupportedOperationException()

    override fun doFrame(frameTimeNanos: Long): Unit = throw UnsupportedOperationException()
}

class ChoreographerFrameClock(choreographer: android.view.Choreographer, dispatcher: ChoreographerDispatcher)

class Initializer(kind: Byte)

class LazyValue(initializer: Initializer)

class ThreadLocalContext(kind: Byte)

/** Ripple node pieces LoadingUpdater reads (the node, its delegate, config local and colour source). */
interface NoArgFunction : () -> Any?

class EffectNode {
    @JvmField var delegate: EffectDelegate? = null
    @JvmField var source: InteractionStream? = null
    @JvmField var bounded = false
    @JvmField var radius = 0f

    fun addDelegate(delegate: EffectDelegate): Unit = throw UnsupportedOperationException()

    fun removeDelegate(delegate: EffectDelegate): Unit = throw UnsupportedOperationException()
}

interface InteractionStream

interface EffectConfig

class EffectDelegate(source: InteractionStream?, bounded: Boolean, radius: Float, color: ColorSource, config: LoadingUpdater)

class ColorSource(node: EffectNode)

object EffectLocals {
    @JvmField val CONFIG: Any? = null
}


object LocalReader {
    @JvmStatic fun read(node: Any?, local: Any?): Any? = throw UnsupportedOperationException()
}

object FallbackResult {
    @JvmField val VALUE: Any? = null
}

/** The draw pass pieces DrawScopeDelegate and the selection handle's draw name (Canvas, ImageBitmap, ColorFilter, Paint, Path, Stroke, DrawTransform, the draw node and owner). */
interface CanvasHolder {
    fun save()

    fun restore()
}

class DrawLayout {
    @JvmField var direction: LayoutDirectionValue? = null
}

interface LayoutDirectionValue

interface DrawParams

interface BitmapImage

interface ColorTint

interface PathShape

interface BrushPaint

interface StrokeStyle

interface ImageBitmap

interface ColorFilter

interface DrawNode {
    fun draw(scope: DrawScopeDelegate)
}

abstract class DelegatingLink : NodeLink() {
    @JvmField var delegate: NodeLink? = null
}

object OwnerProvider {
    @JvmStatic fun get(owner: LayoutNodeOwner): DrawOwner = throw UnsupportedOperationException()
}

interface DrawOwner {
    fun getSharedDrawScope(): DrawScopeDelegate
}

/** LookaheadDelegate's NodeCoordinator, MeasureResult, MeasureScope, lookahead LayoutCoordinates, pass delegate, alignment lines and cache (some under their shrunk names); IntOffsets is IntOffset's equals and plus. */
abstract class mc1 {
    @JvmField var z: LayoutNode? = null
    @JvmField var A: mc1? = null
    @JvmField var B: mc1? = null

    abstract fun b(): Float

    abstract fun n(): Float

    abstract fun l(): Any?

    abstract fun T0(): LookaheadDelegate?
}

interface MeasureResult {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getAlignmentLines(): Map<Any?, Int>

    fun placeChildren()
}

interface n61

class LookaheadLayoutCoordinates(delegate: LookaheadDelegate) : LayoutCoordinates {
    override fun localToRoot(position: Long): Long = throw UnsupportedOperationException()
}

abstract class LookaheadPassDelegate {
    @JvmField var w: AlignmentLineSet? = null

    abstract fun x0()
}

interface AlignmentLineSet {
    fun f()
}

class fa1

object IntOffsets {
    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b

    @JvmStatic fun plus(a: Long, b: Long): Long =
        ((a shr 32) + (b shr 32) shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xFFFFFFFFL)
}

/** The press gesture's onPress call pieces DelayedAction names (PressGestureScope, the down change, Offset); ResultCheck is throwOnFailure. */
interface PressScope

class ResultHolder {
    @JvmField var position = 0L
}

class PointerOffset(val packed: Long)

object ResultCheck {
    @JvmStatic fun rethrowFailure(result: Any?) = ResultChecks.throwOnFailure(result)
}
