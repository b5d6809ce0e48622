package androidx.datastore.preferences.protobuf;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import io.reactivex.exceptions.Exceptions;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** R8 class-merged helpers under the name the files use (not a protobuf class); each member hands on to the library. */
public final class g1_2 {
    private g1_2() {
    }

    /** RangesKt.until: from..to - 1 (e.g. 400 until 500 is the 4xx status range). */
    public static IntRange I(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** RxJava's Exceptions.throwIfFatal: rethrows VirtualMachineError, ThreadDeath and LinkageError. */
    public static void F(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /**
     * Runs block for the activity's fragments only while a transaction may still be committed:
     * not once the activity is finishing or the fragment manager has saved its state.
     */
    public static void m(Activity activity, FragmentManager fragmentManager, Function0 block) {
        if (!activity.isFinishing() && !fragmentManager.isStateSaved()) {
            block.invoke();
        }
    }
}
