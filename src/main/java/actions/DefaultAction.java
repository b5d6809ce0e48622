package actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged default callbacks under the name the files use. Built with a kind it is a no-op that
 * returns Unit; built with an action and an activity it runs the action only while the activity
 * is not finishing.
 */
public final class DefaultAction implements Function0<Unit> {
    public final int kind;
    public final Function0 action;
    public final Activity activity;

    public DefaultAction(int kind) {
        this.kind = kind;
        this.action = null;
        this.activity = null;
    }

    public DefaultAction(Function0 action, Activity activity) {
        this.kind = -1;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        if (action != null && activity != null && !activity.isFinishing()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
