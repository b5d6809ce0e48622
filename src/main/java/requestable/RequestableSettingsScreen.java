package requestable;

/** Screen key of the server-defined switch settings screen; SettingsFunctionAdapter kind 18 builds RequestableSettingsFragment from its arg. */
public final class RequestableSettingsScreen {
    public final RequestableSettingsArg arg;

    public RequestableSettingsScreen(RequestableSettingsArg arg) {
        this.arg = arg;
    }
}
