package databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;

import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.InfoActionView;

import viewbinding.FragmentPinCodeBinding;

/**
 * View binding of a screen with a top bar, an empty-data text, a global error view and a progress
 * bar on a RelativeLayout root: the pdf screen (fragment_pdf_details, with the pdf view, the error
 * text and the downloaded-file banner) or a requestable settings screen
 * (fragment_settings_details_requestable, with its content and swipe refresh). Views a layout
 * does not have are null.
 */
public final class FragmentPdfDetailsBinding {
    public final RelativeLayout root;
    public final RelativeLayout rootLayout;
    public final AppTopBarView appTopBarView;
    public final TextView emptyData;
    public final TextView emptyDataView;
    public final TextView errorTV;
    public final GlobalErrorView globalErrorView;
    public final InfoActionView infoActionView;
    /** The same view as infoActionView. */
    public final InfoActionView infoView;
    public final PDFView pdfView;
    public final ProgressBar progressBar;
    public final FragmentPinCodeBinding contentBinding;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /** The pdf screen. */
    public FragmentPdfDetailsBinding(RelativeLayout root, AppTopBarView appTopBarView, TextView emptyData, TextView errorTV,
            GlobalErrorView globalErrorView, InfoActionView infoActionView, PDFView pdfView, ProgressBar progressBar) {
        this.root = root;
        this.rootLayout = root;
        this.appTopBarView = appTopBarView;
        this.emptyData = emptyData;
        this.emptyDataView = emptyData;
        this.errorTV = errorTV;
        this.globalErrorView = globalErrorView;
        this.infoActionView = infoActionView;
        this.infoView = infoActionView;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.contentBinding = null;
        this.swipeRefreshLayout = null;
    }

    /** A requestable settings screen; kind tells the layout and is not kept. */
    public FragmentPdfDetailsBinding(RelativeLayout root, AppTopBarView appTopBarView, FragmentPinCodeBinding contentBinding,
            RelativeLayout rootLayout, TextView emptyDataView, GlobalErrorView globalErrorView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.appTopBarView = appTopBarView;
        this.emptyData = emptyDataView;
        this.emptyDataView = emptyDataView;
        this.errorTV = null;
        this.globalErrorView = globalErrorView;
        this.infoActionView = null;
        this.infoView = null;
        this.pdfView = null;
        this.progressBar = progressBar;
        this.contentBinding = contentBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
