/*
 * Implements a two-argument Kotlin function whose behaviour is picked by the integer kind fixed at
 * construction, so one class can stand in for many different callbacks. Each call to invoke
 * switches on kind and casts both arguments to the types that branch expects. Most branches only
 * null-check or unbox their arguments and return Unit. A few act on an ImageView or a dialog, and
 * kinds 21 and 22 are fold steps over coroutine context elements that return a computed value
 * instead.
 */
package app.selratra.parcel;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pass.ui.Action2;
import pass.ui.ImageGalleryItem;
import pass.ui.ImageItem;
import pass.ui.ReceiptSummary2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import app.selratra.util.ImageLoader;

import app.ui.list2.NewsItem2;

import lang.Unit2;

import ru.selratra.sdk.uikit.view.NewsItemView;

public final class BinaryActionDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 28, negatives included, takes the
     * default branch, which expects a Boolean and a coroutine context element.
     */
    public final int kind;

    public BinaryActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of every branch except 21, 22 and the default.
        kotlin.Unit unit2 = Unit2.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 9 take a dialog and an integer and only check them: a null dialog fails
            // the Kotlin null check and a null integer throws when unboxed, both before Unit is
            // returned.
            case 0:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 1:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 2:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 3:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 4:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 5:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 6:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 7:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 8:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 9:
                Intrinsics.checkNotNullParameter((DialogInterface) obj, "<unused var>");
                ((Integer) obj2).intValue();
                return unit2;
            case 10:
                Intrinsics.checkNotNullParameter((ImageGalleryItem) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((ImageItem) obj2, "<unused var>");
                return unit2;
            // Only the second argument is checked here, so the first may be anything, null
            // included.
            case 11:
                Intrinsics.checkNotNullParameter((ImageItem) obj2, "<unused var>");
                return unit2;
            // Kinds 12 and 13 are identical: show the drawable resource on the image and centre it
            // in its RelativeLayout parent at wrap-content size (-2 is WRAP_CONTENT, rule 13 is
            // CENTER_IN_PARENT, -1 is TRUE). The new params replace whatever layout the view had.
            case 12:
                ImageView imageView = (ImageView) obj;
                int intValue = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(imageView, "image");
                imageView.setImageResource(intValue);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(13, -1);
                imageView.setLayoutParams(layoutParams);
                return unit2;
            case 13:
                ImageView imageView2 = (ImageView) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(imageView2, "image");
                imageView2.setImageResource(intValue2);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams2.addRule(13, -1);
                imageView2.setLayoutParams(layoutParams2);
                return unit2;
            case 14:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                ((Boolean) obj2).booleanValue();
                return unit2;
            case 15:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                ((Boolean) obj2).booleanValue();
                return unit2;
            case 16:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                ((Boolean) obj2).booleanValue();
                return unit2;
            case 17:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                ((Boolean) obj2).booleanValue();
                return unit2;
            case 18:
                Intrinsics.checkNotNullParameter((ReceiptSummary2) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((Action2) obj2, "<unused var>");
                return unit2;
            case 19:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                return unit2;
            // Cancels the dialog; the integer is unboxed only, so a null one still throws.
            case 20:
                DialogInterface dialogInterface = (DialogInterface) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                return unit2;
            // Fold step that renders elements as a comma-separated list. The first element is
            // returned alone and each later one is appended after ", ". Starting from "" with
            // elements A then B, the steps give "A" and then "A, B".
            case 21:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            // Fold step that adds element2 to the context acc. Any element with the same key is
            // dropped first, so the new element replaces it rather than appearing twice. If
            // nothing is left, element2 stands alone. Otherwise a ContinuationInterceptor, if
            // present, is pulled out and re-added as the outermost element.
            case 22:
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                CoroutineContext remaining = acc.minusKey(element2.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (remaining == empty) {
                    return element2;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                if (interceptor == null) {
                    return new CombinedContext(remaining, element2);
                }
                // Example: acc holds elements J and interceptor I, and element2 is N. remaining
                // keeps J and I, left becomes J, and the result is ((J, N), I). If acc held only
                // I, left would be empty and the result would be (N, I).
                CoroutineContext left = remaining.minusKey(interceptorKey);
                return left == empty ? new CombinedContext(element2, interceptor) : new CombinedContext(new CombinedContext(left, element2), interceptor);
            // Unboxes both booleans, so a null in either throws.
            case 23:
                ((Boolean) obj).booleanValue();
                ((Boolean) obj2).booleanValue();
                return unit2;
            case 24:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");
                return unit2;
            case 25:
                Intrinsics.checkNotNullParameter((ImageView) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((NewsItem2) obj2, "<unused var>");
                return unit2;
            case 26:
                Intrinsics.checkNotNullParameter((NewsItemView) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((NewsItem2) obj2, "<unused var>");
                return unit2;
            case 27:
                Intrinsics.checkNotNullParameter((NewsItemView) obj, "<unused var>");
                Intrinsics.checkNotNullParameter((NewsItem2) obj2, "<unused var>");
                return unit2;
            // Loads the item's image through ImageLoader.loadOrHide. The view drops to half
            // opacity only when the item both allows checking and is checked; otherwise it is
            // fully opaque.
            case 28:
                ImageView imageView3 = (ImageView) obj;
                NewsItem2 newsItem2 = (NewsItem2) obj2;
                Intrinsics.checkNotNullParameter(imageView3, "image");
                Intrinsics.checkNotNullParameter(newsItem2, "value");
                ImageLoader.loadOrHide(imageView3, newsItem2.image);
                imageView3.setAlpha(newsItem2.isCheckedAvailable && newsItem2.isChecked ? 0.5f : 1.0f);
                return unit2;
            // Returns the Boolean first argument itself. The second argument is cast only, so
            // anything that is not a context element throws ClassCastException.
            default:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj2;
                return bool;
        }
    }
}
