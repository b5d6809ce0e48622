package requestable;

import java.io.Serializable;

/** Argument of the server-defined switch settings screen, put into the fragment's bundle under "arg_value". */
public final class RequestableSettingsArg implements Serializable {
}
