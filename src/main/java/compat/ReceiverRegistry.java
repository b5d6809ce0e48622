package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Registers broadcast receivers through ContextCompat, for broadcasts other apps and the system send. */
public final class ReceiverRegistry {
    private ReceiverRegistry() {
    }

    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // ContextCompat.registerReceiver(..., RECEIVER_EXPORTED) as the build's androidx.core lacks it:
        // the flag exists from API 33; before that every dynamic receiver is exported.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
