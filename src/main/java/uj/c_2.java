package uj;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * kotlin-reflect's AnnotationAndConstantLoader under the name R8 gave it, with loadPropertyConstant renamed b
 * and loadAnnotationDefaultValue renamed q; the real members hand on to them.
 */
public interface c_2<A, C> extends a_2<A>, AnnotationAndConstantLoader<A, C> {
    C b(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType);

    C q(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType);

    @Override
    default C loadPropertyConstant(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        return b(container, proto, expectedType);
    }

    @Override
    default C loadAnnotationDefaultValue(ProtoContainer container, ProtoBuf.Property proto, KotlinType expectedType) {
        return q(container, proto, expectedType);
    }
}
