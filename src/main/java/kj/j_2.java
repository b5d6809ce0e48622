package kj;

import java.util.List;
import java.util.Map;

import app.screens2.MultiStateHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;

/**
 * kotlin-reflect's enum entry lookup of a deserialized enum class (EnumEntryClassDescriptors.findEnumEntry's
 * memoized function) under the name R8 gave it: builds the synthetic descriptor of the entry named.
 */
public final class j_2 implements Function1<Name, ClassDescriptor> {
    /** R8's merged-lambda id; MultiStateHolder's kind 6 passes 4. */
    public final int kind;
    private final MultiStateHolder entries;
    private final DeserializedClassDescriptor descriptor;

    public j_2(MultiStateHolder entries, int kind, DeserializedClassDescriptor descriptor) {
        this.kind = kind;
        this.entries = entries;
        this.descriptor = descriptor;
    }

    /** The entry's descriptor, or null when the enum has no entry of that name. */
    @Override
    public ClassDescriptor invoke(Name name) {
        ProtoBuf.EnumEntry proto = (ProtoBuf.EnumEntry) ((Map) entries.owner).get(name);
        if (proto == null) {
            return null;
        }
        DeserializationContext c = descriptor.getC();
        DeserializedAnnotations annotations = new DeserializedAnnotations(c.getStorageManager(),
                () -> CollectionsKt.toList(c.getComponents().getAnnotationAndConstantLoader()
                        .loadEnumEntryAnnotations(descriptor.getThisAsProtoContainer$deserialization(), proto)));
        return EnumEntrySyntheticClassDescriptor.create(c.getStorageManager(), descriptor, name,
                (NotNullLazyValue) entries.payload, annotations, SourceElement.NO_SOURCE);
    }
}
