/*
 * Gathers many small one-argument callbacks into a single b_2 implementation. The caseIndex fixed
 * at construction picks the body that D runs on each call. Most bodies only check their argument
 * for null. Case 11 and case 12 mutate a ProgressConfig, case 20 mutates a Field, and case 16 is
 * the only case whose result is not Unit. The instance holds no state besides caseIndex, so one
 * instance can be reused for repeated calls.
 */
package pass;

import android.content.DialogInterface;

import com.squareup.picasso.OkHttp3Downloader;

import app.selratra.ru.selratra.domain.models.EmptyMessage;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateCreatingState;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.OptionRadioView;

import videocamera.CameraPresenter;

import presentation.model.DetailsRequestPresentationModel;

import kotlin.Unit;

import app.selratra.util.ImageLoader;

import java.util.List;

import progress.ProgressConfig;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import values.ValueHolder;

import form.VoteAction;

/**
 * The callback is chosen by caseIndex. Most branches only cast and pass their argument to Intrinsics.checkNotNullParameter
 * and then return Unit.INSTANCE. An argument of the wrong type throws ClassCastException.
 */
public final class CallbackConsumer implements b_2 {

    /**
     * Indexes 0 to 20 select their own case, and every other value, including negatives, falls to
     * the default case.
     */
    public final int caseIndex;

    public CallbackConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object D(Object o) {
        int caseIndex = this.caseIndex;
        // Every case returns this shared Unit, except case 16.
        kotlin.Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                // Intrinsics.checkNotNullParameter throws on null, so passing null fails here
                // rather than being ignored.
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return unit;
            // A null Boolean throws NullPointerException at getClass, which acts as the null check
            // in this case.
            case 2: {
                ((Boolean) o).getClass();
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                return unit;
            }
            case 3:
                Intrinsics.checkNotNullParameter((List) o, "it");
                return unit;
            case 4:
                // The default block of RealEstateCreatingState.withField: the field is ignored.
                Intrinsics.checkNotNullParameter((RealEstateCreatingState.Field) o, "it");
                return unit;
            case 5: {
                EmptyMessage message = (EmptyMessage) o;
                int flag = CameraPresenter.DEFAULT_FLAG;
                return unit;
            }
            case 6:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((List) o, "it");
                return unit;
            case 8: {
                Throwable e = (Throwable) o;
                BaseApp baseApp = BaseApp.instance;
                return unit;
            }
            case 9:
                Intrinsics.checkNotNullParameter((DialogInterface) o, "it");
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((DialogInterface) o, "it");
                return unit;
            // Sets the progress duration to -1 inside a showProgress configuration block.
            case 11: {
                ProgressConfig $this$showProgress3 = (ProgressConfig) o;
                Intrinsics.checkNotNullParameter($this$showProgress3, "$this$showProgress");
                $this$showProgress3.duration = -1;
                return unit;
            }
            // Same effect as case 11: the duration is set to -1.
            case 12: {
                ProgressConfig $this$showProgress4 = (ProgressConfig) o;
                Intrinsics.checkNotNullParameter($this$showProgress4, "$this$showProgress");
                $this$showProgress4.duration = -1;
                return unit;
            }
            case 13:
                Intrinsics.checkNotNullParameter((Button) o, "it");
                return unit;
            case 14: {
                ((Boolean) o).getClass();
                OkHttp3Downloader client = ImageLoader.httpClient;
                return unit;
            }
            case 15:
                Intrinsics.checkNotNullParameter((String) o, "it");
                return unit;
            // Returns the holder's value as text. A null value becomes the string "null", and a
            // null holder throws NullPointerException.
            case 16:
                return String.valueOf(((ValueHolder) o).value);
            case 17:
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                return unit;
            case 18:
                Intrinsics.checkNotNullParameter((DetailsRequestPresentationModel) o, "it");
                return unit;
            case 19: {
                String it7 = (String) o;
                int i = OptionRadioView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(it7, "it");
                return unit;
            }
            // Clears the field's error message by setting it to null, after rejecting a null
            // field.
            case 20: {
                Field field = (Field) o;
                Intrinsics.checkNotNullParameter(field, "field");
                field.setErrorMessage(null);
                return unit;
            }
            // Handles every caseIndex above 20 or below 0, so any such index expects a VoteAction.
            default:
                Intrinsics.checkNotNullParameter((VoteAction) o, "it");
                return unit;
        }
    }

}
