package uj;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;

/** kotlin-reflect's ClassDataFinder under the name R8 gave it, with findClassData renamed e; findClassData hands on to e. */
public interface e_2 extends ClassDataFinder {
    ClassData e(ClassId classId);

    @Override
    default ClassData findClassData(ClassId classId) {
        return e(classId);
    }
}
