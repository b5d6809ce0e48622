/*
 * Maps one input object to a result in D, and the fixed type chosen at construction picks the
 * mapping. Types 0 to 2 unpack vote API responses into a VoteView, a Pair of form and errors, or
 * the vote list. Types 3 to 6 forward obj to static handlers on PushHandlingActivity.Subscriber
 * and PushPresenter. Types 9, 11 and 12 hand a List to fb.f_2.k, and 17 turns a MaskChar's value
 * into a String. Every other type, including values outside 0 to 28, ignores obj and returns Unit.
 */
package app.selratra.ru.selratra.data.repositories;

import app.selratra.ru.selratra.domain.models.votes.VoteApiModel;
import app.selratra.ru.selratra.fcm.PushHandlingActivity;
import app.selratra.ru.selratra.fcm.PushPresenter;

import java.util.List;
import kotlin.Unit;

public final class UiActionFunction implements qh.b_2 {
    /**
     * Never changes after construction, so one instance always takes the same branch; obj must
     * match that branch's cast or D throws ClassCastException.
     */
    public final int type;

    public UiActionFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object D(Object obj) {
        int type = this.type;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                return new app.selratra.ru.selratra.domain.models.votes.VoteView(((VoteApiModel.VoteViewResponse) obj).getVotes(), ((VoteApiModel.VoteViewResponse) obj).getButtons());
            case 1:
                return new kotlin.Pair(((VoteApiModel.VoteFormResponse) obj).getForm(), ((VoteApiModel.VoteFormResponse) obj).getErrors());
            case 2:
                return ((VoteApiModel.VoteListResponse) obj).getVotes();
            case 3:
                return PushHandlingActivity.Subscriber.onActionReceived((PushHandlingActivity.Subscriber.Action) obj);
            case 4:
                return PushHandlingActivity.Subscriber.onActionHandled((PushHandlingActivity.Subscriber.Action) obj);
            case 5:
                return PushPresenter.onRegisterError((Throwable) obj);
            case 6:
                return PushPresenter.onMenuLoadError((Throwable) obj);
            case 7:
                return unit;
            case 8:
                return unit;
            case 9:
                return fb.f_2.k((List) obj);
            case 10:
                return unit;
            case 11:
                return fb.f_2.k((List) obj);
            case 12:
                return fb.f_2.k((List) obj);
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return String.valueOf(((slots.MaskChar) obj).getValue());
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            case 28:
                return unit;
            // Reached by any int not listed above, so an unexpected type yields Unit instead of an
            // error.
            default:
                return unit;
        }
    }
}
