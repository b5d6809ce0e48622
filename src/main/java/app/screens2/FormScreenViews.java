/*
 * Holds the views of a form screen in one of two layouts, one built from key-value, file and input
 * column views, the other from three creation-step views and a progress details view. Both
 * constructors fill the same fourteen fields, each typed as a supertype that fits what either
 * layout passes, so callers must cast back according to the layout used. Nothing in the object
 * records which constructor built it, and neither keeps root.
 */
package app.screens2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep1View;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep2View;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep3View;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;
import ru.selratra.sdk.uikit.view.ProgressDetailsView;

/**
 * Standard set of views for a screen with a progress indicator, a top bar and a submit button.
 */
public final class FormScreenViews {
    /**
     * Holds an AppNotificationView in the first layout and a plain LinearLayout in the second.
     */
    public final LinearLayout notificationView;
    public final AppTopBarView topBar;
    /**
     * Object because the first layout passes a MultiTypeHandler and the second a TextView.
     */
    public final Object headerObject;
    public final RelativeLayout contentLayout;
    public final LinearLayout buttonRow;
    public final LinearLayout keyValueView;
    public final LinearLayout errorView;
    public final LinearLayout filesView;
    public final LinearLayout inputView;
    public final ProgressBar progressBar;
    public final AppCompatButton submitButton;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout secondInputView;
    /**
     * View because the first layout passes a KeyValueColumnView and the second an AppCompatButton.
     */
    public final View extraView;

    /**
     * errorView gets a GlobalErrorView here but a ProgressDetailsView in the other layout;
     * filesView, inputView and secondInputView likewise hold different column types per layout.
     */
    public FormScreenViews(RelativeLayout root, AppNotificationView notificationView, AppTopBarView topBar, MultiTypeHandler headerView, RelativeLayout contentLayout, LinearLayout buttonRow, KeyValueColumnView keyValueView, GlobalErrorView errorView, GroupFilesAttachmentsWithAddingView filesView, KeyInputColumnView inputView, ProgressBar progressBar, AppCompatButton submitButton, SwipeRefreshLayout refreshLayout, KeyInputColumnView secondInputView, KeyValueColumnView extraView) {
        this.notificationView = notificationView;
        this.topBar = topBar;
        this.headerObject = headerView;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.keyValueView = keyValueView;
        this.errorView = errorView;
        this.filesView = filesView;
        this.inputView = inputView;
        this.submitButton = submitButton;
        this.refreshLayout = refreshLayout;
        this.secondInputView = secondInputView;
        this.extraView = extraView;
        this.progressBar = progressBar;
    }

    /**
     * Here the three creation-step views fill filesView, inputView and secondInputView in step
     * order, and the MessageView fills keyValueView.
     */
    public FormScreenViews(RelativeLayout root, AppTopBarView topBar, LinearLayout buttonRow, RelativeLayout contentLayout, LinearLayout notificationView, TextView headerObject, MessageView keyValueView, AppCompatButton submitButton, AppCompatButton extraView, ProgressBar progressBar, ProgressDetailsView errorView, RealEstateCreatingStep1View filesView, RealEstateCreatingStep2View inputView, RealEstateCreatingStep3View secondInputView, SwipeRefreshLayout refreshLayout) {
        this.topBar = topBar;
        this.buttonRow = buttonRow;
        this.contentLayout = contentLayout;
        this.notificationView = notificationView;
        this.headerObject = headerObject;
        this.keyValueView = keyValueView;
        this.submitButton = submitButton;
        this.extraView = extraView;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.filesView = filesView;
        this.inputView = inputView;
        this.secondInputView = secondInputView;
        this.refreshLayout = refreshLayout;
    }
}
