package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Yields the elements of the occupied slots of [r], storing each slot index in [s]. */
class sa1(
    @JvmField val r: ta1,
    @JvmField val s: ei0,
    completion: hw?
) : du1(2, completion), yg0 {

    @JvmField
    var h: ei0? = null

    @JvmField
    var i: ta1? = null

    @JvmField
    var j: LongArray? = null

    @JvmField
    var k = 0

    @JvmField
    var l = 0

    @JvmField
    var m = 0

    @JvmField
    var n = 0

    @JvmField
    var o = 0L

    @JvmField
    var p = false

    @JvmField
    var q: hw? = null

    override fun h(value: Any?, completion: Any?): Any? {
        val scope = value as m12
        return (p(completion as hw, scope) as sa1).r(Unit)
    }

    override fun p(completion: hw, value: Any?): hw {
        val lambda = sa1(r, s, completion)
        lambda.q = value as hw
        return lambda
    }

    override fun r(result: Any?): Any? {
        val resumed = this.p
        var slot = 0
        var slotCount = 0
        var word = 0L
        var group = 0
        val lastGroup: Int
        val metadata: LongArray
        val set: ta1
        val cursor: ei0
        val scope: m12
        var needsScan = true
        if (resumed) {
            if (!resumed) {
                c.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            slot = this.n
            slotCount = this.m
            word = this.o
            group = this.l
            lastGroup = this.k
            metadata = this.j!!
            set = this.i!!
            cursor = this.h!!
            scope = this.q as m12
            ResultChecks.throwOnFailure(result)
            // Continue after the slot yielded last
            needsScan = false
            do {
                word = word shr 8
                if (++slot >= slotCount) {
                    if (slotCount == 8 && group != lastGroup) {
                        group++
                        needsScan = true
                        break
                    }
                    return Unit
                }
            } while ((0xffL and word) >= 128L)
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this.q as m12
            set = r
            metadata = set.g.a
            // Groups 0 to size-2 are scanned; with fewer than two metadata words there is nothing
            // to yield.
            lastGroup = metadata.size - 2
            if (lastGroup < 0) {
                return Unit
            }
            cursor = s
            group = 0
        }
        if (needsScan) {
            groups@ while (true) {
                word = metadata[group]
                // Skip groups without any full slot
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    slot = 0
                    // The last group has 7 slots and the others have 8, because the shifted sign
                    // is 1 only when group equals lastGroup. Example: group = lastGroup = 3 gives
                    // 8 - 1 = 7.
                    slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    while (slot < slotCount) {
                        // A byte below 128 marks an occupied slot, and word is shifted one byte
                        // per slot.
                        if ((0xffL and word) < 128L) {
                            break@groups
                        }
                        word = word shr 8
                        slot++
                    }
                    // A group with fewer than 8 slots is the last one, so the scan ends here.
                    if (slotCount != 8) {
                        return Unit
                    }
                }
                if (group == lastGroup) {
                    return Unit
                }
                group++
            }
        }
        // There are eight slots per group. Example: group 2, slot 3 gives index 19.
        val index = (group shl 3) + slot
        cursor.g = index
        val element = set.g.b[index]
        // All scan state is saved before yielding, so the resume branch continues at the next slot
        // of the same word.
        this.q = scope
        this.h = cursor
        this.i = set
        this.j = metadata
        this.k = lastGroup
        this.l = group
        this.o = word
        this.m = slotCount
        this.n = slot
        this.p = true
        scope.b(element, this)
        return COROUTINE_SUSPENDED
    }
}
