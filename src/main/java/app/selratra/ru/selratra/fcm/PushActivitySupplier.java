/*
 * No-argument supplier tied to a PushHandlingActivity: type 0 returns getPushArgument, 1 returns
 * createMainScreen, and every other value returns readRequestCode, each called with the stored
 * activity.
 */
package app.selratra.ru.selratra.fcm;

public final class PushActivitySupplier implements qh.a_2 {
    public final int type;
    public final PushHandlingActivity activity;

    public PushActivitySupplier(PushHandlingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return PushHandlingActivity.getPushArgument(this.activity);
            case 1:
                return PushHandlingActivity.createMainScreen(this.activity);
            default:
                return PushHandlingActivity.readRequestCode(this.activity);
        }
    }
}
