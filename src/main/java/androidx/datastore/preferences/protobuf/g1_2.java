package androidx.datastore.preferences.protobuf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dispatch.RateAppPresenter;
import app.selratra.ru.selratra.R;
import app.ui.list2.ActionDescription;
import app.ui.list2.ReactionValue;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import settings.requestable.SwitchCallback;
import views.ViewUtils;

import io.reactivex.exceptions.Exceptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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

    /**
     * Asks for a feedback comment in a dialog over the fragment and passes the entered text to
     * onComment when it is sent; cancelling sends nothing, and a detached fragment shows nothing.
     */
    public static void l(Fragment fragment, Function1 onComment) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        EditText input = new EditText(context);
        input.setHint(R.string.feedback_rating_hint_2);
        new AlertDialog.Builder(context)
                .setTitle(R.string.request_feedback_header)
                .setView(input)
                .setPositiveButton(R.string.action_send, (dialog, which) -> onComment.invoke(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shows the "created" notification over a form: icon, text and the continue action; once the
     * rating is due (RATE_APP_NEXT_DATE has passed) also the like/dislike row, whose choice is sent
     * with rateAction as the rating's action (SwitchCallback kind 7). "Write to us" after a dislike
     * runs onFeedback, every other choice onContinue.
     */
    public static void k(AppNotificationView view, int iconRes, String text, String rateAction, int colorRes,
            RateAppPresenter rateAppPresenter, Function0 onContinue, Function0 onFeedback) {
        ViewUtils.setNotificationVisible(view, true, false, 6);
        boolean rateDue = System.currentTimeMillis()
                >= rateAppPresenter.storage.getPrefs().getLong("RATE_APP_NEXT_DATE", 0L);
        ReactionValue reaction = rateDue
                ? new ReactionValue(view.getContext().getString(R.string.rate_by_likes_question), colorRes) : null;
        view.setOnClickActionRateByLikes(new SwitchCallback(rateAppPresenter, 7, rateAction));
        view.setOnClickActionRateByActions((Function2) (liked, action) -> {
            if (Boolean.FALSE.equals(liked) && "true".equals(String.valueOf(action))) {
                onFeedback.invoke();
            } else {
                onContinue.invoke();
            }
            return kotlin.Unit.INSTANCE;
        });
        view.bindNotification(new ActionDescription(iconRes, text, null, null, reaction, colorRes, 0), onFeedback, onContinue);
    }
}
