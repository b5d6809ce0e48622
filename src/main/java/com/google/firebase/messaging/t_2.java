package com.google.firebase.messaging;

/**
 * firebase-messaging's Store.Token (package-private in the build) under the name R8 gave it: a
 * cached token entry; a = the token. The static a encodes an entry through Store.Token.encode.
 */
public final class t_2 {
    /** The cached token. */
    public final String a;

    public t_2(String token) {
        this.a = token;
    }

    /** Store.Token.encode: the stored form of token with its app version and time, or null when it cannot be encoded. */
    public static String a(long timestamp, String token, String appVersion) {
        return Store.Token.encode(token, appVersion, timestamp);
    }
}
