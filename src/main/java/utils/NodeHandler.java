package utils;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * kotlin-reflect's DFS.AbstractNodeHandler under the name R8 gave it, with beforeChildren renamed test and
 * afterChildren renamed visit; the real members hand on to them. addTo is kotlin-reflect's addIfNotNull.
 */
public abstract class NodeHandler extends DFS.AbstractNodeHandler<Object, Object> {
    public boolean test(Object node) {
        return true;
    }

    public void visit(Object node) {
    }

    @Override
    public final boolean beforeChildren(Object node) {
        return test(node);
    }

    @Override
    public final void afterChildren(Object node) {
        visit(node);
    }

    public static void addTo(Collection collection, Object element) {
        CollectionsKt.addIfNotNull(collection, element);
    }
}
