package app.image.util;

import java.util.concurrent.Executor;

/**
 * Executor whose behavior is picked by $r8$classId: id 0 calls post on the object from e9.p_2.f(),
 * id 2 starts a new Thread per task, and ids 1, 3 and any other id, including DIRECT's 4, run the
 * task on the calling thread before returning.
 */
public final /* synthetic */ class SwitchExecutor implements Executor {
    public static final SwitchExecutor DIRECT = new SwitchExecutor(4);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SwitchExecutor(int i3) {
        this.$r8$classId = i3;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.$r8$classId) {
            case 0:
                e9.p_2.f().post(runnable);
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                new Thread(runnable).start();
                return;
            case 3:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
