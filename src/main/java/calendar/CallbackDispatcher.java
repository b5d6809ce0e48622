/*
 * Acts as one Function1 whose behaviour is fixed by the integer id given at construction. Most ids
 * are do-nothing callbacks. They cast the argument to the type they expect, reject null through
 * checkNotNullParameter, and return Unit2.INSTANCE. Only ids 16, 17 and 18 return something
 * computed from the argument: an iterator over a Sequence, the argument itself, and whether it is
 * null. Id 23 unboxes a Boolean and discards it. The instance holds no state besides the id, so
 * one instance can serve any number of calls.
 */
package calendar;

import android.net.Uri;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.selratra.ru.selratra.domain.models.news.NewsItem;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountDetails;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionItemView;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionOptionsView;
import lang.Unit2;
import app.model.Comment;
import app.model.File;
import app.appeal.create.AppealArgs;
import kotlin.sequences.Sequence;
import news.details.NewsIdAction;
import app.ui.list2.ActionValue;
import app.ui.list2.AppTheme;
import app.ui.list2.SelectableValue;
import app.ui.list2.SupportAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppThemeSettingView;
import ru.selratra.sdk.uikit.view.CalendarValueListView;
import ru.selratra.sdk.uikit.view.CommentView;
import ru.selratra.sdk.uikit.view.GroupFileAttachmentView;

public final class CallbackDispatcher implements Function1 {
    /**
     * Chooses the branch of invoke; it is set once in the constructor and read again on every
     * call.
     */
    public final int $r8$classId;

    /**
     * The id never changes after construction. Any value outside 0..28, including a negative one,
     * goes to the default branch, which expects a File.
     */
    public CallbackDispatcher(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The cast comes before the null check, so a wrong-typed argument fails with
                // ClassCastException, and a null passes the cast but then fails
                // checkNotNullParameter.
                ActionResult it8 = (ActionResult) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                return Unit2.INSTANCE;
            case 1:
                Uri it9 = (Uri) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                return Unit2.INSTANCE;
            case 2:
                // Ids 2, 5 and 8 behave exactly alike, as do the String ids 3, 7, 9 and 10;
                // picking one over another changes nothing observable.
                BottomSheetDialog it10 = (BottomSheetDialog) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                return Unit2.INSTANCE;
            case 3:
                String it11 = (String) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return Unit2.INSTANCE;
            case 4:
                Review it12 = (Review) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                return Unit2.INSTANCE;
            case 5:
                BottomSheetDialog it13 = (BottomSheetDialog) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                return Unit2.INSTANCE;
            case 6:
                ActionItem it14 = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                return Unit2.INSTANCE;
            case 7:
                String it15 = (String) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                return Unit2.INSTANCE;
            case 8:
                BottomSheetDialog it16 = (BottomSheetDialog) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                return Unit2.INSTANCE;
            case 9:
                String it17 = (String) obj;
                Intrinsics.checkNotNullParameter(it17, "it");
                return Unit2.INSTANCE;
            case 10:
                String it18 = (String) obj;
                Intrinsics.checkNotNullParameter(it18, "it");
                return Unit2.INSTANCE;
            case 11:
                SupportAction it19 = (SupportAction) obj;
                Intrinsics.checkNotNullParameter(it19, "it");
                // Ids 11 and 13 match each other, and so do ids 12 and 14.
                return Unit2.INSTANCE;
            case 12:
                ActionValue it20 = (ActionValue) obj;
                Intrinsics.checkNotNullParameter(it20, "it");
                return Unit2.INSTANCE;
            case 13:
                SupportAction it21 = (SupportAction) obj;
                Intrinsics.checkNotNullParameter(it21, "it");
                return Unit2.INSTANCE;
            case 14:
                ActionValue it22 = (ActionValue) obj;
                Intrinsics.checkNotNullParameter(it22, "it");
                return Unit2.INSTANCE;
            case 15:
                AppealArgs it23 = (AppealArgs) obj;
                Intrinsics.checkNotNullParameter(it23, "it");
                return Unit2.INSTANCE;
            case 16:
                Sequence it24 = (Sequence) obj;
                Intrinsics.checkNotNullParameter(it24, "it");
                // Here the result is an Iterator rather than Unit, and each call asks the sequence
                // for a new iterator.
                return it24.iterator();
            case 17:
                // Identity: any argument, null included, comes back unchanged with no cast.
                return obj;
            case 18:
                // No cast here, so any type is accepted; the result is a boxed Boolean that is
                // true only for null.
                return obj == null;
            case 19:
                RealEstateAccountDetails details = (RealEstateAccountDetails) obj;
                // This branch reports a null argument under the name "details" instead of "it".
                Intrinsics.checkNotNullParameter(details, "details");
                return Unit2.INSTANCE;
            case 20:
                NewsIdAction it25 = (NewsIdAction) obj;
                Intrinsics.checkNotNullParameter(it25, "it");
                return Unit2.INSTANCE;
            case 21:
                Throwable it26 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it26, "it");
                return Unit2.INSTANCE;
            case 22:
                NewsItem it27 = (NewsItem) obj;
                Intrinsics.checkNotNullParameter(it27, "it");
                return Unit2.INSTANCE;
            case 23:
                ((Boolean) obj).booleanValue();
                return Unit2.INSTANCE;
            case 24:
                AppTheme it28 = (AppTheme) obj;
                Intrinsics.checkNotNullParameter(it28, "it");
                return Unit2.INSTANCE;
            case 25:
                SelectableValue it29 = (SelectableValue) obj;
                Intrinsics.checkNotNullParameter(it29, "it");
                return Unit2.INSTANCE;
            case 26:
                Comment it30 = (Comment) obj;
                Intrinsics.checkNotNullParameter(it30, "it");
                // Ids 26 and 27 both take a Comment and behave alike.
                return Unit2.INSTANCE;
            case 27:
                Comment it31 = (Comment) obj;
                Intrinsics.checkNotNullParameter(it31, "it");
                return Unit2.INSTANCE;
            case 28:
                File it32 = (File) obj;
                Intrinsics.checkNotNullParameter(it32, "it");
                return Unit2.INSTANCE;
            // Every id outside 0..28 behaves like id 28 and takes a File.
            default:
                File it33 = (File) obj;
                Intrinsics.checkNotNullParameter(it33, "it");
                return Unit2.INSTANCE;
        }
    }
}
