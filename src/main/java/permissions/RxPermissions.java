/*
 * Asks for Android runtime permissions and delivers the answer as an Rx stream. request emits true
 * at once when every permission is already held. Otherwise it parks a PublishSubject in the
 * retained RequestFragment, keyed by the first permission asked for, and lets that fragment make
 * the system request. The fragment's result callback looks up the subject by the first permission
 * of the answer, emits whether all were granted and completes it.
 */
package permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission requests as Rx streams: request asks for the permissions through a headless
 * fragment of the activity and emits once whether all of them were granted.
 */
public final class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true once every permission is granted, false when any is denied. */
    public Observable<Boolean> request(String... permissions) {
        // An empty permission list leaves this true, so the method returns before permissions[0]
        // is read.
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        RequestFragment fragment = requestFragment();
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.pending.put(permissions[0], result);
        fragment.requestPermissions(permissions, 42);
        return result;
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG);
        if (existing instanceof RequestFragment) {
            return (RequestFragment) existing;
        }
        RequestFragment fragment = new RequestFragment();
        // commitNow attaches the fragment right away, since a fragment that isn't attached yet
        // can't call requestPermissions.
        manager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** Headless fragment that receives the permission results and hands them to the waiting streams. */
    public static final class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> pending = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the pending map across configuration changes while the
            // system dialog is open.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty answer means the request was interrupted, so every waiting stream gets
            // false and completes.
            if (permissions.length == 0) {
                // The waiting streams are copied out before the map is cleared, so each of them is
                // still reached once.
                List<PublishSubject<Boolean>> waiting = new ArrayList<>(pending.values());
                pending.clear();
                for (PublishSubject<Boolean> cancelled : waiting) {
                    cancelled.onNext(false);
                    cancelled.onComplete();
                }
                return;
            }
            // A result whose first permission has no waiting stream is dropped.
            PublishSubject<Boolean> subject = pending.remove(permissions[0]);
            if (subject == null) {
                return;
            }
            // Every permission must have a result and each must be granted; for two permissions,
            // results GRANTED and DENIED give false.
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
