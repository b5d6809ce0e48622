package w8;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

/**
 * kotlin-reflect's JavaTypeResolver state under the name R8 gave it: the resolver context (q), the type
 * parameter resolver (r) and the upper-bound eraser (s) that MultiStateHolder's kind 4 sets up.
 */
public final class a_2 {
    public Object q;
    public TypeParameterResolver r;
    public TypeParameterUpperBoundEraser s;
}
