/*
 * Holds a type parameter with its in and out projection types; all three are checked on
 * construction, so a null throws immediately.
 */
package types;

import descriptors.TypeParameterDescriptor;

import kotlin.jvm.internal.Intrinsics;

import typemap.KotlinType;

public final class TypeParameterProjection {
    public final TypeParameterDescriptor typeParameter;
    public final KotlinType inProjection;
    /**
     * Holds the outProjection argument; like the other fields, it is final and never changes after
     * construction.
     */
    public final KotlinType out;

    public TypeParameterProjection(TypeParameterDescriptor typeParameter, KotlinType inProjection, KotlinType outProjection) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.out = outProjection;
    }
}
