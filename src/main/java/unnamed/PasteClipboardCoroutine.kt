/*
 * Performs one of two text-editing actions on a TextFieldSelectionManager, chosen by mode. Mode 0 reads the
 * current value and, if the text and selection qualify, launches a smart-selection block on its handler.
 * Any other mode takes the first clipboard item and rebuilds its styling from annotation spans
 * that hold a Base64 parcel of tagged fields. It then puts the result in place of the selection.
 * Every missing piece along either path (value, handler, clipboard, clip, text) ends run quietly
 * with nothing changed.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

/**
 * Runs one of two selection manager tasks: mode 0 hands the current text and selection
 * to the manager's handler, any other mode pastes the clipboard text over the selection.
 */
class PasteClipboardCoroutine(
    val scope: TextFieldSelectionManager,
    val mode: Byte
) {
    suspend fun run() {
        val manager = scope
        if (mode.toInt() == 0) {
            manager.t()
            val current = manager.f() ?: return
            val text = current.f
            val selection = current.g.a
            val handler = manager.j ?: return
            // The cast is unchecked, so a handler of any other type throws ClassCastException
            // here.
            val impl = handler as SmartSelectionHelper
            // The block is launched only for non-empty text whose selection is not collapsed;
            // otherwise mode 0 does nothing further.
            if (text.length != 0 && !TextRange.isCollapsed(selection)) {
                val block = SmartSelectionBlock(impl, text, selection, null)
                PasteLaunch.launch(impl.scope, SmartSelectionLaunch(impl, block, null, 4))
            }
            return
        }

        val clipboard = manager.clipboard ?: return
        val primaryClip = (clipboard as ClipboardWrapper).host.u().primaryClip
        val clipEntry = if (primaryClip != null) ClipEntry(primaryClip) else null
        if (clipEntry == null) return
        // Only the first clip item is used, and an item without text ends the paste.
        val text = clipEntry.clipData.getItemAt(0)?.text ?: return

        val pasted: StyledText = if (text is Spanned) {
            // Only Annotation spans keyed "androidx.compose.text.SpanStyle" are turned into
            // styles; all other spans map to null and are dropped by mapNotNull.
            val spans = text.getSpans(0, text.length, Annotation::class.java)
            val spanList = spans.mapNotNull { ann ->
                if (ann.key == "androidx.compose.text.SpanStyle") {
                    val span = text.getSpanStart(ann)
                    val end = text.getSpanEnd(ann)
                    val parcel = Parcel.obtain()
                    val rawBytes = Base64.decode(ann.value, 0)
                    parcel.unmarshall(rawBytes, 0, rawBytes.size)
                    // unmarshall leaves the read position at the end of the data, so it is rewound
                    // before the tag loop reads anything.
                    parcel.setDataPosition(0)

                    // Each entry is a tag byte followed by its value
                    var color = Color.Transparent
                    var fontSize = TextUnitDefaults.Unspecified
                    var background = color
                    var letterSpacing = fontSize
                    var fontWeight: FontWeight? = null
                    var fontStyle: FontStyle? = null
                    var fontSynthesis: FontSynthesis? = null
                    var fontFeatureSettings: String? = null
                    var baselineShift: BaselineShift? = null
                    var geometricTransform: TextGeometricTransform? = null
                    var textDecoration: DecorationStyle? = null
                    var shadow: ShadowStyle? = null
                    // A break inside the when leaves this loop, so a field too short for its tag
                    // stops parsing and keeps every value read so far. Fields that are never seen
                    // keep the defaults set above.
                    while (parcel.dataAvail() > 1) {
                        when (parcel.readByte().toInt()) {
                            1 -> {
                                if (parcel.dataAvail() < 8) break
                                color = parcel.readLong()
                                val colorSpace = color and 0x3fL
                                // Low six bits of 16 or more are raised by one, e.g. 16 becomes
                                // 17, while 0 to 15 stay as read; tags 10 and 12 apply the same
                                // rule.
                                if (colorSpace >= 16L) {
                                    color = (color and 0x3fL.inv()) or (colorSpace + 1L)
                                }
                            }
                            2 -> {
                                if (parcel.dataAvail() < 5) break
                                // Five bytes cover the unit byte plus a float; unit byte 1 or 2
                                // picks a unit constant, and any other value gives 0L, so Unspecified
                                // is used without reading the float.
                                val unitType = when (parcel.readByte().toInt()) {
                                    1 -> 4294967296L
                                    2 -> 8589934592L
                                    else -> 0L
                                }
                                fontSize = if (TextUnitTypes.equal(unitType, 0L)) TextUnitDefaults.Unspecified else TextUnitKt.pack(parcel.readFloat(), unitType)
                            }
                            3 -> {
                                if (parcel.dataAvail() >= 4) {
                                    fontWeight = FontWeight(parcel.readInt())
                                } else {
                                    break
                                }
                            }
                            4 -> {
                                if (parcel.dataAvail() < 1) break
                                val style = parcel.readByte().toInt()
                                // Style byte 1 maps to 1; every other byte, including 0, maps to
                                // 0.
                                fontStyle = FontStyle(if (style != 0 && style == 1) 1 else 0)
                            }
                            5 -> {
                                if (parcel.dataAvail() < 1) break
                                // Bytes map as 0→0, 1→65535, 2→1, 3→2, and any other value falls
                                // back to 0.
                                val synthesis = when (parcel.readByte().toInt()) {
                                    0 -> 0
                                    1 -> 65535
                                    3 -> 2
                                    2 -> 1
                                    else -> 0
                                }
                                fontSynthesis = FontSynthesis(synthesis)
                            }
                            // Unlike the other tags, this string is read without a length check.
                            6 -> fontFeatureSettings = parcel.readString()
                            7 -> {
                                if (parcel.dataAvail() >= 5) {
                                    val unitType = when (parcel.readByte().toInt()) {
                                        1 -> 4294967296L
                                        2 -> 8589934592L
                                        else -> 0L
                                    }
                                    letterSpacing = if (TextUnitTypes.equal(unitType, 0L)) TextUnitDefaults.Unspecified else TextUnitKt.pack(parcel.readFloat(), unitType)
                                } else {
                                    break
                                }
                            }
                            8 -> {
                                if (parcel.dataAvail() < 4) break
                                baselineShift = BaselineShift(parcel.readFloat())
                            }
                            9 -> {
                                if (parcel.dataAvail() >= 8) {
                                    // Eight bytes hold two floats, passed to TextGeometricTransform in read order.
                                    geometricTransform = TextGeometricTransform(parcel.readFloat(), parcel.readFloat())
                                } else {
                                    break
                                }
                            }
                            10 -> {
                                if (parcel.dataAvail() >= 8) {
                                    background = parcel.readLong()
                                    val colorSpace = background and 0x3fL
                                    if (colorSpace >= 16L) {
                                        background = (background and 0x3fL.inv()) or (colorSpace + 1L)
                                    }
                                } else {
                                    break
                                }
                            }
                            11 -> {
                                if (parcel.dataAvail() >= 4) {
                                    val flags = parcel.readInt()
                                    // Example: flags 3 sets both bits and ORs the masks of
                                    // LINE_THROUGH and UNDERLINE; flags 2 gives LINE_THROUGH, flags 1
                                    // gives UNDERLINE, and flags 0 gives NONE.
                                    val secondBit = (flags and 2) != 0
                                    val firstBit = (flags and 1) != 0
                                    val firstBitDecoration = DecorationStyle.UNDERLINE
                                    textDecoration = if (secondBit) {
                                        if (firstBit) {
                                            var mask = 0
                                            for (decoration in listOf(DecorationStyle.LINE_THROUGH, firstBitDecoration)) {
                                                mask = mask or decoration.mask
                                            }
                                            DecorationStyle(mask)
                                        } else {
                                            DecorationStyle.LINE_THROUGH
                                        }
                                    } else if (firstBit) {
                                        firstBitDecoration
                                    } else {
                                        DecorationStyle.NONE
                                    }
                                } else {
                                    break
                                }
                            }
                            12 -> {
                                // Twenty bytes cover an 8-byte colour and three 4-byte floats:
                                // offset x, offset y and the blur radius passed last.
                                if (parcel.dataAvail() >= 20) {
                                    var shadowColor = parcel.readLong()
                                    val colorSpace = shadowColor and 0x3fL
                                    if (colorSpace >= 16L) {
                                        shadowColor = (shadowColor and 0x3fL.inv()) or (colorSpace + 1L)
                                    }
                                    val x = parcel.readFloat()
                                    val y = parcel.readFloat()
                                    // x fills the high 32 bits and y the low 32. The mask stops a
                                    // sign-extended negative y from overwriting x; e.g. x 1.0f
                                    // gives 0x3F800000 in the high half.
                                    val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                                    shadow = ShadowStyle(shadowColor, offset, parcel.readFloat())
                                } else {
                                    break
                                }
                            }
                            else -> {}
                        }
                    }
                    // The two null arguments are left unset because the parcel format has no tags
                    // for them.
                    val spanStyle = SpanStyleData(
                        color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings,
                        letterSpacing, baselineShift, geometricTransform, null, background, textDecoration, shadow
                    )
                    // Each decoded style covers the same start and end range as its annotation in
                    // the clipboard text.
                    StyledRange(span, end, spanStyle)
                } else null
            }
            // A list with no decoded styles becomes null, so plain annotated text builds its StyledText
            // the same way as unstyled text.
            StyledText(spanList.ifEmpty { null }, text.toString())
        } else {
            StyledText(text.toString())
        }

        // The splice runs only when manager.editable is true; otherwise the decoded clip is
        // dropped.
        if (manager.editable == true) {
            val beforeSelection = TextFieldValues.textBeforeSelection(manager.l(), manager.l().a.content.length)
            val withPaste = StyledTextBuilder(beforeSelection).apply { append(pasted) }.toStyledText()
            val afterSelection = TextFieldValues.textAfterSelection(manager.l(), manager.l().a.content.length)
            // The new text is the part before the selection, then the pasted text, then the part
            // after it, so the selected range is replaced.
            val newText = StyledTextBuilder(withPaste).apply { append(afterSelection) }.toStyledText()
            val selectionStart = TextRange.min(manager.l().b)
            // The cursor ends just after the pasted text: selection start 5 and pasted length 3
            // give a collapsed selection at 8.
            val cursor = pasted.content.length + selectionStart
            val newValue = TextFieldSelectionManager.createTextFieldValue(newText, PackedTextRange.of(cursor, cursor))
            // The new value is pushed to manager.onValueChange first; setHandleState(uj0.None) and the
            // undoManager.e flag are set only after it.
            manager.onValueChange.i(newValue)
            manager.setHandleState(uj0.None)
            manager.undoManager.e = true
        }
    }
}
