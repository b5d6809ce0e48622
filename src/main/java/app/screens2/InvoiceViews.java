/*
 * Holds the views of a receipt or invoice screen in one of two layouts. Both constructors fill the
 * same sixteen final fields, several typed as ViewGroup, LinearLayout or View so that each
 * layout's different view classes fit; which class a field holds depends on the constructor.
 * Neither keeps root, and in the second constructor arguments do not land in the fields their
 * parameter names suggest, so the assignments must be read in the body.
 */
package app.screens2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptColumnKeyValueView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsColumnCardView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptHeaderView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptRowSmallView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;

/**
 * Standard set of views for a receipt screen with a top bar, a button and a progress bar.
 */
public final class InvoiceViews {

    public final AppTopBarView topBar;
    public final LinearLayout firstLayout;
    public final RelativeLayout contentLayout;
    public final LinearLayout sectionLayout;
    /**
     * A FrameLayout in the first layout and a ReceiptRowSmallView in the second.
     */
    public final ViewGroup headerContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatButton actionButton;
    public final ProgressBar progressBar;
    public final GlobalErrorView globalError;
    public final TextView amountText;
    public final TextView totalText;

    /**
     * A ReceiptDetailsColumnCardView in the first layout and a RecyclerView in the second.
     */
    public final ViewGroup receiptContainer;

    public final LinearLayout rowView;

    public final LinearLayout warningView;

    public final LinearLayout invoiceView;

    /**
     * View so that the first layout's plain View and the second's ReceiptHeaderView both fit.
     */
    public final View dividerView;

    /**
     * The four column views move one field along: WarningInfoColumnView goes to rowView,
     * PaymentInvoiceView to warningView, ReceiptColumnKeyValueView to invoiceView and
     * ReceiptDetailsColumnCardView to receiptContainer.
     */
    public InvoiceViews(RelativeLayout root, AppTopBarView topBar, LinearLayout firstLayout, RelativeLayout contentLayout, LinearLayout sectionLayout, FrameLayout headerContainer, SwipeRefreshLayout refreshLayout, AppCompatButton actionButton, ProgressBar progressBar, GlobalErrorView globalError, WarningInfoColumnView warningView, PaymentInvoiceView invoiceView, ReceiptColumnKeyValueView receiptContainer, ReceiptDetailsColumnCardView receiptDetailsList, View dividerView, TextView amountText, TextView totalText) {
        this.topBar = topBar;
        this.firstLayout = firstLayout;
        this.contentLayout = contentLayout;
        this.sectionLayout = sectionLayout;
        this.headerContainer = headerContainer;
        this.refreshLayout = refreshLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.globalError = globalError;
        this.rowView = warningView;
        this.warningView = invoiceView;
        this.invoiceView = receiptContainer;
        this.receiptContainer = receiptDetailsList;
        this.dividerView = dividerView;
        this.amountText = amountText;
        this.totalText = totalText;
    }


    /**
     * By type: the leading ReceiptRowSmallView fills headerContainer, the LinearLayout fills
     * warningView, the MessageView fills invoiceView, the button fills actionButton, the
     * ProgressBar fills progressBar, the GlobalErrorView fills globalError, and the two TextViews
     * fill amountText then totalText.
     */
    public InvoiceViews(RelativeLayout root, ReceiptRowSmallView resolver, AppTopBarView topBar, LinearLayout firstLayout, RelativeLayout contentLayout, LinearLayout sectionLayout, LinearLayout progressBar, MessageView globalError, TextView orgNameText, AppCompatButton accountNumText, ProgressBar headerContainer, RecyclerView receiptContainer, SwipeRefreshLayout refreshLayout, GlobalErrorView actionButton, ReceiptRowSmallView rowView, ReceiptHeaderView dividerView, TextView amountText) {
        this.headerContainer = resolver;
        this.topBar = topBar;
        this.firstLayout = firstLayout;
        this.contentLayout = contentLayout;
        this.sectionLayout = sectionLayout;
        this.warningView = progressBar;
        this.invoiceView = globalError;
        this.amountText = orgNameText;
        this.actionButton = accountNumText;
        this.progressBar = headerContainer;
        this.receiptContainer = receiptContainer;
        this.refreshLayout = refreshLayout;
        this.globalError = actionButton;
        this.rowView = rowView;
        this.dividerView = dividerView;
        this.totalText = amountText;
    }
}
