/*
 * Dagger factory for MenuStorage: create hands out one shared factory instance, while get and
 * newInstance build a new MenuStorage on every call.
 */
package app.selratra.ru.selratra.data.local;

import dagger.internal.Factory;

public final class MenuStorage_Factory implements Factory {
    /**
     * The holder class is initialised by the JVM only on the first create call, so the shared
     * factory is built lazily and only once.
     */
    public static final class InstanceHolder {
        static final MenuStorage_Factory INSTANCE = new MenuStorage_Factory();

        private InstanceHolder() {
        }
    }

    public static MenuStorage_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MenuStorage newInstance() {
        return new MenuStorage();
    }

    @Override
    public MenuStorage get() {
        return newInstance();
    }
}
