/*
 * Holds the views of a detail screen so screen code can reach them through fields. Three
 * constructors take the views of three different layouts and store them into one shared set of
 * eleven final fields. None of them keeps the root argument. Which concrete view sits in a field
 * depends on the constructor, so a caller that needs a subtype must know which layout built the
 * object.
 */
package app.screens2;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView;
import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptsColumnCardView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.SelectableItemView;
import ru.selratra.sdk.uikit.view.SwitchableView;

/**
 * Standard set of views for screen that has a headline.
 */
public final class DetailViews {
    /**
     * Not the root argument: the first constructor fills it with a RecyclerView, the second with a
     * ConstraintLayout and the third with the top bar.
     */
    public final ViewGroup rootView;
    public final View bodyView;
    public final TextView titleText;
    public final GlobalErrorView globalError;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * All fields are final, so each constructor must assign every one exactly once; a new field
     * needs an assignment in all three constructors or compilation fails. Here the SwitchableView
     * fills containerView and the MessageView fills footerText.
     */
    public DetailViews(ConstraintLayout root, RecyclerView rootView, ConstraintLayout bodyView, TextView titleText, GlobalErrorView globalError, LinearLayout linearLayout, RecyclerView detailList, MessageView textView, ProgressBar progressBar, SwitchableView contentLayout, SwipeRefreshLayout refreshLayout, SelectableItemView buttonText) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.titleText = titleText;
        this.globalError = globalError;
        this.infoLayout = linearLayout;
        this.listView = detailList;
        this.footerText = textView;
        this.progressBar = progressBar;
        this.containerView = contentLayout;
        this.refreshLayout = refreshLayout;
        this.selectableView = buttonText;
    }


    /**
     * In this layout the WarningInfoColumnView fills bodyView, the PaymentInvoiceView fills
     * listView and the NestedScrollView fills containerView.
     */
    public DetailViews(ConstraintLayout root, LinearLayout infoLayout, ConstraintLayout rootView, GlobalErrorView globalError, WarningInfoColumnView bodyView, PaymentInvoiceView listView, ReceiptsColumnCardView footerText, NestedScrollView containerView, SwipeRefreshLayout refreshLayout, TextView titleText, ProgressBar progressBar, SelectableItemView buttonText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.bodyView = bodyView;
        this.globalError = globalError;
        this.listView = listView;
        this.footerText = footerText;
        this.containerView = containerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.selectableView = buttonText;
    }

    /**
     * Arguments go by position, not by parameter name: the button fills bodyView, the second
     * RelativeLayout fills listView, the WebView fills containerView, the GlobalErrorView fills
     * globalError and the ImageSliderView fills selectableView.
     */
    public DetailViews(RelativeLayout root, AppTopBarView topBar, AppCompatButton contentLayout, LinearLayout textView, RelativeLayout parent1, TextView textView1, WebView errorView, GlobalErrorView progressBar, ImageSliderView refreshLayout, ProgressBar topBar1, SwipeRefreshLayout contentLayout1, TextView textView2) {
        this.rootView = topBar;
        this.bodyView = contentLayout;
        this.infoLayout = textView;
        this.listView = parent1;
        this.titleText = textView1;
        this.containerView = errorView;
        this.globalError = progressBar;
        this.selectableView = refreshLayout;
        this.progressBar = topBar1;
        this.refreshLayout = contentLayout1;
        this.footerText = textView2;
    }

    public final ViewGroup containerView;

    public final LinearLayout infoLayout;
    public final ViewGroup listView;

    public final View footerText;

    public final LinearLayout selectableView;
}
