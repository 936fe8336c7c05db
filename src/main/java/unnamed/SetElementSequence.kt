/*
 * Walks the metadata words of set.arrays group by group, yielding set.arrays.elements at each slot
 * whose metadata byte is below 128. Before each yield it writes that slot's index to cursor.
 * Between yields all loop state lives in the saved fields, because invokeSuspend returns
 * COROUTINE_SUSPENDED after every yieldValue and its locals are lost. A resumed call reloads them
 * and continues with the next slot, and the walk returns Unit once the last group is done.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Yields the elements of the occupied slots of [set], storing each slot index in [cursor]. */
class SetElementSequence(
    @JvmField val set: ScatterSetWrapper,
    @JvmField val cursor: SlotCursor,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), (Any?, Any?) -> Any? {

    @JvmField
    var savedCursor: SlotCursor? = null

    @JvmField
    var savedSet: ScatterSetWrapper? = null

    @JvmField
    var savedMetadata: LongArray? = null

    @JvmField
    var savedLastGroup = 0

    @JvmField
    var savedGroup = 0

    @JvmField
    var savedSlotCount = 0

    @JvmField
    var savedSlot = 0

    @JvmField
    var savedWord = 0L

    @JvmField
    var started = false

    /**
     * Holds the scope passed to create, typed as a continuation and cast back to
     * SequenceYieldScope where it is used.
     */
    @JvmField
    var scope: Continuation<Any?>? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as SequenceYieldScope
        // Every walk runs on a new copy, so its saved fields start empty and started starts false.
        return (create(completion as Continuation<Any?>, scope) as SetElementSequence).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val lambda = SetElementSequence(set, cursor, completion)
        lambda.scope = value as Continuation<Any?>
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.started
        var slot = 0
        var slotCount = 0
        var word = 0L
        var group = 0
        val lastGroup: Int
        val metadata: LongArray
        val set: ScatterSetWrapper
        val cursor: SlotCursor
        val scope: SequenceYieldScope
        var needsScan = true
        if (resumed) {
            if (!resumed) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            slot = this.savedSlot
            slotCount = this.savedSlotCount
            word = this.savedWord
            group = this.savedGroup
            lastGroup = this.savedLastGroup
            metadata = this.savedMetadata!!
            set = this.savedSet!!
            cursor = this.savedCursor!!
            scope = this.scope as SequenceYieldScope
            ResultChecks.throwOnFailure(result)
            // Continue after the slot yielded last
            needsScan = false
            // The saved word still holds the yielded slot's byte in its low 8 bits, so it is
            // shifted away before the next byte is tested.
            do {
                word = word shr 8
                if (++slot >= slotCount) {
                    // slotCount is 8 only for groups before the last, so running past their slots
                    // moves to the next group and a fresh scan; running past the 7 slots of the
                    // last group ends the walk.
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
            scope = this.scope as SequenceYieldScope
            set = this.set
            metadata = set.arrays.metadata
            // lastGroup is two less than the word count, so 4 metadata words give groups 0 to 2
            // and the final word is never scanned; fewer than 2 words leave nothing to yield.
            lastGroup = metadata.size - 2
            if (lastGroup < 0) {
                return Unit
            }
            cursor = this.cursor
            group = 0
        }
        if (needsScan) {
            groups@ while (true) {
                word = metadata[group]
                // Skip groups without any full slot
                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                    slot = 0
                    // With group 0 and lastGroup 2, the difference -2 inverts to 1, which shifts
                    // to 0, giving 8 slots; with group 2, the difference 0 inverts to -1, which
                    // shifts to 1, giving 7.
                    slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    while (slot < slotCount) {
                        // A byte below 128 marks a slot to yield; breaking here leaves slot and
                        // word positioned on it for the yield and for the next resume.
                        if ((0xffL and word) < 128L) {
                            break@groups
                        }
                        word = word shr 8
                        slot++
                    }
                    // Only the last group has slotCount 7, so finding nothing in it ends the walk.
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
        // Each group covers 8 slots, so group 1, slot 3 gives index 11.
        val index = (group shl 3) + slot
        cursor.index = index
        val element = set.arrays.elements[index]
        this.scope = scope
        this.savedCursor = cursor
        this.savedSet = set
        this.savedMetadata = metadata
        this.savedLastGroup = lastGroup
        this.savedGroup = group
        this.savedWord = word
        this.savedSlotCount = slotCount
        this.savedSlot = slot
        // started is set so that the next invokeSuspend restores the saved fields instead of
        // starting over.
        this.started = true
        // This object is passed as the continuation; the method returns COROUTINE_SUSPENDED after
        // yielding, whatever yieldValue returns.
        scope.yieldValue(element, this)
        return COROUTINE_SUSPENDED
    }
}
