package app.extras;

/** CreationExtras.Empty under the name R8 gave it: extras with no entries. */
public final class NotificationStatusAction extends ActionHandler {
    public static final NotificationStatusAction INSTANCE = new NotificationStatusAction();

    private NotificationStatusAction() {
    }
}
