package a1;

import java.util.List;

/**
 * Data binding's MergedDataBinderMapper under the name R8 gave it (the build has no data binding
 * runtime and the app binds no layout through it): a mapper made of the mappers a() lists.
 */
public abstract class a_2 {
    /** collectDependencies: the mappers of the modules this one depends on. */
    public abstract List a();
}
