/*
 * Adapts kotlin-reflect's AnnotationLoader to a set of abstract loaders. Each default method of
 * the library interface forwards its arguments to one of them, so an implementer supplies only the
 * abstract methods and deserializeAnnotationProto. Wherever the library passes an
 * AnnotatedCallableKind, the forwarding call replaces it with an int. The first enum constant
 * arrives as 1, the second as 2, so no real kind reaches the abstract methods as 0.
 */
package uj;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;

/**
 * kotlin-reflect's AnnotationLoader under the name R8 gave it: the loaders are renamed to single letters and
 * take the callable kind as R8's unboxed enum (ordinal + 1), loadAnnotation is deserializeAnnotationProto; the
 * real members hand on to them.
 */
public interface a_2<A> extends AnnotationLoader<A> {
    List<A> r(ProtoContainer.Class container);

    /**
     * An implementation that indexes by callableKind must subtract one first: the first
     * AnnotatedCallableKind constant arrives here as 1.
     */
    List<A> g(ProtoContainer container, MessageLite proto, int callableKind);

    List<A> j(ProtoContainer container, ProtoBuf.Property proto);

    /**
     * Both o and j get the same kind of Property proto. Only which one is called tells
     * delegate-field annotations apart from backing-field annotations.
     */
    List<A> o(ProtoContainer container, ProtoBuf.Property proto);

    List<A> c(ProtoContainer container, ProtoBuf.EnumEntry proto);

    /**
     * Value-parameter and context-parameter loads both end here with identical arguments, so an
     * implementation cannot tell which one asked.
     */
    List<A> h(ProtoContainer container, MessageLite callableProto, int callableKind, int parameterIndex,
            ProtoBuf.ValueParameter proto);

    List<A> n(ProtoContainer container, MessageLite proto, int callableKind);

    /**
     * No container reaches f or m, so names in the proto can only be resolved through
     * nameResolver.
     */
    List<A> f(ProtoBuf.Type proto, NameResolver nameResolver);

    List<A> m(ProtoBuf.TypeParameter proto, NameResolver nameResolver);

    A deserializeAnnotationProto(ProtoBuf.Annotation proto, NameResolver nameResolver);

    @Override
    default List<A> loadClassAnnotations(ProtoContainer.Class container) {
        return r(container);
    }

    @Override
    default List<A> loadCallableAnnotations(ProtoContainer container, MessageLite proto, AnnotatedCallableKind kind) {
        // The ordinal is taken here, before g runs, so a null kind throws NullPointerException in
        // this method.
        return g(container, proto, kind.ordinal() + 1);
    }

    @Override
    default List<A> loadPropertyBackingFieldAnnotations(ProtoContainer container, ProtoBuf.Property proto) {
        return j(container, proto);
    }

    @Override
    default List<A> loadPropertyDelegateFieldAnnotations(ProtoContainer container, ProtoBuf.Property proto) {
        return o(container, proto);
    }

    @Override
    default List<A> loadEnumEntryAnnotations(ProtoContainer container, ProtoBuf.EnumEntry proto) {
        return c(container, proto);
    }

    @Override
    default List<A> loadValueParameterAnnotations(ProtoContainer container, MessageLite callableProto,
            AnnotatedCallableKind kind, int parameterIndex, ProtoBuf.ValueParameter proto) {
        return h(container, callableProto, kind.ordinal() + 1, parameterIndex, proto);
    }

    /** Context parameters are value-parameter protos here too, so they load as value parameters do. */
    @Override
    default List<A> loadContextParameterAnnotations(ProtoContainer container, MessageLite callableProto,
            AnnotatedCallableKind kind, int parameterIndex, ProtoBuf.ValueParameter proto) {
        return h(container, callableProto, kind.ordinal() + 1, parameterIndex, proto);
    }

    @Override
    default List<A> loadExtensionReceiverParameterAnnotations(ProtoContainer container, MessageLite proto,
            AnnotatedCallableKind kind) {
        return n(container, proto, kind.ordinal() + 1);
    }

    @Override
    default List<A> loadTypeAnnotations(ProtoBuf.Type proto, NameResolver nameResolver) {
        return f(proto, nameResolver);
    }

    @Override
    default List<A> loadTypeParameterAnnotations(ProtoBuf.TypeParameter proto, NameResolver nameResolver) {
        return m(proto, nameResolver);
    }

    @Override
    default A loadAnnotation(ProtoBuf.Annotation proto, NameResolver nameResolver) {
        // loadAnnotation and deserializeAnnotationProto make one call, so overriding the abstract
        // one changes both.
        return deserializeAnnotationProto(proto, nameResolver);
    }
}
