/*
 * A singleton predicate that is true when an unwrapped type's constructor is a captured type
 * constructor.
 */
package types;

import captured.CapturedTypeConstructor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import typemap.KotlinType;
import typemap.UnwrappedType;

public final class LocalClassPredicate implements Function1 {
    public static final LocalClassPredicate INSTANCE = new LocalClassPredicate();

    @Override
    public final Object invoke(Object obj) {
        KotlinType type = (UnwrappedType) obj;
        // A null argument throws here instead of yielding false.
        Intrinsics.checkNotNull(type);
        return Boolean.valueOf(type.getConstructor() instanceof CapturedTypeConstructor);
    }
}
