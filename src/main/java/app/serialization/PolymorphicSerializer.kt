/*
 * Provides an open polymorphic serializer for baseClass, with encoding and decoding left to
 * AbstractPolymorphicSerializer. Its descriptor has two elements, a type string and a contextual
 * value named after baseClass. It carries any annotations passed to the secondary constructor.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PolymorphicSerializer<T : Any>(
        override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    private var _annotations: List<Annotation> = emptyList()

    constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>) : this(baseClass) {
        _annotations = classAnnotations.asList()
    }

    /**
     * Built lazily, so _annotations from the secondary constructor's body is already set on first
     * read. With PUBLICATION, concurrent first reads may each build a descriptor, but only one is
     * kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            // simpleName!! throws for classes with no simple name, such as anonymous ones.
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName!!}>", SerialKind.CONTEXTUAL))
            annotations = _annotations
        }
    }

    override fun toString(): String =
            "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
