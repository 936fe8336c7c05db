// Stand-in for kotlinx-serialization's descriptor builder pieces as SerialDescriptorFactory names them (the library's own SerialDescriptorImpl and builder constructor are internal): the descriptor hands on to the library's buildSerialDescriptor.
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** ClassSerialDescriptorBuilder: the element names added so far. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField val elements: MutableList<String> = ArrayList()
}

/** SerialDescriptorImpl. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class PrimitiveDescriptor(
    serialName: String,
    kind: SerialKind,
    elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
) : SerialDescriptor by buildSerialDescriptor(serialName, kind, *typeParameters.toTypedArray())

/** StructureKind as SerialDescriptorFactory names it. */
object ClassKind {
    @JvmField val CLASS: SerialKind = StructureKind.CLASS
}
