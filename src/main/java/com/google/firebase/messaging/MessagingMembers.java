package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

/**
 * The members of a FirebaseMessaging instance that R8-merged lambdas read (its app, its context,
 * its app version and its token store); the build's firebase-messaging 22.0.0 keeps them private
 * or package-private, so this reaches them from the library's own package.
 */
public final class MessagingMembers {
    private MessagingMembers() {
    }

    /** The application context the instance works in. */
    public static Context context(FirebaseMessaging messaging) {
        return messaging.getApplicationContext();
    }

    /** The FirebaseApp whose messaging instance this is; the default app when none matches. */
    public static FirebaseApp app(FirebaseMessaging messaging) {
        for (FirebaseApp app : FirebaseApp.getApps(messaging.getApplicationContext())) {
            if (FirebaseMessaging.getInstance(app) == messaging) {
                return app;
            }
        }
        return FirebaseApp.getInstance();
    }

    /** Metadata.getAppVersionCode: the app's version code as text. */
    public static String appVersion(FirebaseMessaging messaging) {
        return new Metadata(messaging.getApplicationContext()).getAppVersionCode();
    }

    /** The preferences behind the token Store (Store.store). */
    public static SharedPreferences store(FirebaseMessaging messaging) {
        return new Store(messaging.getApplicationContext()).store;
    }
}
