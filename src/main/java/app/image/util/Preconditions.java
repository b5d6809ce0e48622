/*
 * Static checks that throw IllegalArgumentException or NullPointerException with the given
 * message, plus two shared SwitchExecutor instances: id 0 calls post on what e9.p_2.f() returns,
 * and id 1 runs the task on the calling thread.
 */
package app.image.util;

public abstract class Preconditions {
    public static final SwitchExecutor MAIN_THREAD_EXECUTOR = new SwitchExecutor(0);
    public static final SwitchExecutor IMMEDIATE_EXECUTOR = new SwitchExecutor(1);

    public static void checkArgument(String str, boolean z6) {
        if (!z6) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        checkNotNullMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullMessage(Object obj, String str) {
        if (obj != null) return;
        throw new NullPointerException(str);
    }
}
