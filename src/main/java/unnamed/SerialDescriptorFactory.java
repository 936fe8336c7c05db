/*
 * Builds a PrimitiveDescriptor from a serial name, kind and type parameters, logging a warning and
 * returning null for a blank name or for ClassKind.CLASS.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public abstract class SerialDescriptorFactory {

    public static PrimitiveDescriptor buildSerialDescriptor(
            String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {

        if (StringUtils.isBlank(serialName)) {
            Logger2.warn("Blank serial names are prohibited");
            return null;
        } else if (kind.equals(ClassKind.CLASS)) {
            Logger2.warn("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }

        // No elements are added to the builder here, so the element count is the builder's initial
        // size.
        final DescriptorBuilder builder = new DescriptorBuilder(serialName);

        return new PrimitiveDescriptor(
                serialName,
                kind,
                builder.elements.size(),
                ArraysKt.toList(typeParameters),
                builder
        );
    }
}
