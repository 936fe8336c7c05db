// Stand-in for firebase-encoders (shaded in ML Kit) as the R8-stripped log encoders name it: the encoder interfaces, the @Protobuf type and tag values their field descriptors are built from; each encode is stripped to a throw, so nothing reads the descriptors.
package unnamed

/** ObjectEncoder.encode(value, context) as most encoders name it. */
interface Consumer2 : EncoderGenerators {
    fun accept(value: Any?, context: Any?)

    override fun accept(value: Any?, context: EncodingContext) = accept(value, context as Any?)
}

/** ObjectEncoder as ErrorThrower, ThrowingConsumer, ThrowingHandler and ThrowingListener name it. */
interface TwoArgConsumer {
    fun accept(value: Any?, context: Any?)
}

/** Protobuf.IntEncoding, the mode of ApiOption (@Protobuf). */
enum class DefaultMode { DEFAULT }

// The @Protobuf annotation type a field descriptor is keyed by, under each encoder's name for it.
annotation class ElementMeta
annotation class ProbeClass
annotation class ProbeClassB
annotation class ChainedNode
annotation class FieldTag

// The @Protobuf(tag) value a field descriptor carries, under each encoder's name for it.
class ArityHolder(@JvmField val tag: Int)
class ArityHolderB(@JvmField val tag: Int)
class ProbeClassA(@JvmField val tag: Int)
class ProbeValue(@JvmField val tag: Int)
class TagValue(@JvmField val tag: Int)
class OptionTag(@JvmField val tag: Int)

/** The descriptor builder and the stripped encode's throw, as ErrorThrower, ThrowingConsumer, ThrowingHandler and
 * ThrowingListener name them. */
object DescriptorUtil {
    @JvmStatic fun annotate(type: Class<*>, value: Any?): Any? = value
    @JvmStatic fun withTag(value: Any?, index: Int): Any? = value
    @JvmStatic fun register(descriptor: Any?) {}
    @JvmStatic fun unsupported(value: Any?): RuntimeException = EncoderStubs.stripped(value)
}

object EncoderStubs {
    /** What an encode stripped by R8 throws. */
    @JvmStatic fun stripped(value: Any?): RuntimeException =
        UnsupportedOperationException("No encoder for " + (value?.javaClass?.name ?: "null"))
}
