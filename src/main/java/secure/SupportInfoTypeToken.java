package secure;

import com.google.gson.reflect.TypeToken;

import support.SupportInformation;

/**
 * Gson's TypeToken for SupportInformation, used to read the cached support information back from
 * its JSON.
 */
public final class SupportInfoTypeToken extends TypeToken<SupportInformation> {
    public SupportInfoTypeToken() {
    }
}
