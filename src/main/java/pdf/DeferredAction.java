/*
 * Runnable posted for a PdfDetailsFragment, with kind choosing the task. Kind 0 jumps the PDF view
 * to the fragment's saved scroll position. Any other kind hides the info action view, but only
 * while the fragment is still added and the view is still visible. Both paths need the fragment's
 * binding to be set by the time they run, or they throw an uninitialized-property exception.
 */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentPdfDetailsBinding;

import ru.selratra.sdk.uikit.view.InfoActionView;

import views.ViewUtils;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final PdfDetailsFragment fragment;

    public DeferredAction(PdfDetailsFragment pdfDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = pdfDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PdfDetailsFragment pdfFragment = this.fragment;
                FragmentPdfDetailsBinding binding = pdfFragment.binding;
                // There is no isAdded check on this path, so running it before the binding exists
                // throws.
                if (binding != null) {
                    ((PDFView) binding.pdfView).jumpTo(pdfFragment.getPdfScrollPosition());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PdfDetailsFragment activeFragment = this.fragment;
                // A delayed run after the fragment is removed returns quietly instead of touching
                // the binding.
                if (activeFragment.isAdded()) {
                    FragmentPdfDetailsBinding currentBinding = activeFragment.binding;
                    if (currentBinding != null) {
                        // 0 is View.VISIBLE, so an already hidden or gone view is left alone and
                        // no hide is repeated.
                        if (((InfoActionView) currentBinding.infoActionView).getVisibility() == 0) {
                            // The binding is read a second time before hiding.
                            FragmentPdfDetailsBinding binding2 = activeFragment.binding;
                            if (binding2 != null) {
                                ViewUtils.hide((InfoActionView) binding2.infoActionView, false, false, 6);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
