/*
 * Collects the member names of a class read from Kotlin metadata. First it takes the names of
 * functions and properties in every supertype's member scope, then it adds the names of the
 * functions and properties stored in the class's own proto. Because the result is a HashSet, a
 * name found in both places is kept once.
 */
package di;

import java.util.HashSet;
import java.util.Set;

import app.screens2.MultiStateHolder;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * kotlin-reflect's enum member names of a deserialized enum class (EnumEntryClassDescriptors' lazy
 * computeEnumMemberNames) under the name R8 gave it: the functions and properties of its supertypes and
 * of its own proto, by name.
 */
public final class i_2 implements Function0<Set<Name>> {
    /** R8's merged-lambda id; MultiStateHolder's kind 6 passes 16. */
    public final int kind;
    private final MultiStateHolder entries;

    public i_2(int kind, MultiStateHolder entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public Set<Name> invoke() {
        // This cast throws ClassCastException unless entries.table holds a
        // DeserializedClassDescriptor.
        DeserializedClassDescriptor descriptor = (DeserializedClassDescriptor) entries.table;
        HashSet<Name> result = new HashSet<>();
        for (KotlinType supertype : descriptor.getTypeConstructor().getSupertypes()) {
            // The query asks for all descriptors, and the test on the next line keeps only
            // functions and properties, so nested classes and other members are skipped.
            for (DeclarationDescriptor member : supertype.getMemberScope().getContributedDescriptors(
                    DescriptorKindFilter.ALL, MemberScope.Companion.getALL_NAME_FILTER())) {
                if (member instanceof SimpleFunctionDescriptor || member instanceof PropertyDescriptor) {
                    result.add(member.getName());
                }
            }
        }
        NameResolver nameResolver = descriptor.getC().getNameResolver();
        // The proto stores names as indexes, which the class's NameResolver turns into Name
        // values.
        for (ProtoBuf.Function function : descriptor.getClassProto().getFunctionList()) {
            result.add(NameResolverUtilKt.getName(nameResolver, function.getName()));
        }
        for (ProtoBuf.Property property : descriptor.getClassProto().getPropertyList()) {
            result.add(NameResolverUtilKt.getName(nameResolver, property.getName()));
        }
        // Each call builds and returns a new set.
        return result;
    }
}
