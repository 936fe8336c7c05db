// Stand-in for Compose runtime/ui/foundation/material3 internals the first-commit library files name: compile-only, the View-backed UI runs none of them.
package unnamed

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

object c24 {
    @JvmStatic fun a(flags: Int): Int = ChangedFlags.update(flags)
}

object xz3 {
    @JvmStatic fun a(modifier: j81?, source: xa1?, state: wa1?, shape: by1?, color: n22?, time: Long, elevation: Float, content: ls?, composer: rh0?, flags: Int): Unit =
        throw UnsupportedOperationException()
}
