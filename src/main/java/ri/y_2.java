package ri;

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates;

/**
 * kotlin-reflect's NullabilityAnnotationStates under the name R8 gave it (kind 9 of MultiTypeHandler holds
 * the annotation states); it adds no member.
 */
public interface y_2<T> extends NullabilityAnnotationStates<T> {
}
