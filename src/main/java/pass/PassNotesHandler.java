/*
 * A one-argument callback that receives a list of suggestion strings for the transport creation
 * screen; it is bound to a fragment, an append flag and an actionId. Action 0 feeds brand
 * suggestions to the transport input view. When that list goes from hidden or empty to visible
 * with content, it scrolls the fragment's scroll container down by 50 dp. Any other action turns
 * the strings into comment SuggestValue items in the info view's theme and adds them to the view's
 * extra items, clearing those first unless appending. It then resubmits the whole list as a row
 * layout with item and paging handlers.
 */
package pass;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;

import databinding.FragmentPassTransportCreatingBinding;

import collections.CollectionUtils;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import lang.Unit2;

import pass.callbacks.ScrollToOffsetRunnable;

import themes.Theme;

import app.ui.helpers.UiExtensionsKt;

import pass.ui.ContentValue;
import pass.ui.PassTransportResetHandler;
import pass.ui.SuggestLayoutType;
import pass.ui.SuggestValue;
import pass.ui.VisitInfoHandler;

public final class PassNotesHandler implements Function1 {
    /**
     * In the comment branch false clears the accumulated items before adding; in the brand branch
     * the flag is passed on to showBrandSuggests.
     */
    public final boolean append;
    public final int actionId;
    public final PassTransportCreatingFragment fragment;

    public PassNotesHandler(PassTransportCreatingFragment passTransportCreatingFragment, boolean z, int i) {
        this.actionId = i;
        this.fragment = passTransportCreatingFragment;
        this.append = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        int i2 = this.actionId;
        kotlin.Unit unit = Unit2.INSTANCE;
        boolean z = this.append;
        PassTransportCreatingFragment passTransportCreatingFragment2 = this.fragment;
        int i3 = 0;
        // The argument is cast to List before the switch, so both branches need a list; any other
        // type fails here with ClassCastException.
        List list = (List) obj;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "notes");
                FragmentPassTransportCreatingBinding changePasswordBinding = passTransportCreatingFragment2.binding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SuggestListView suggestListView = ((PassTransportVisitInfoV2View) changePasswordBinding.passTransportInfoView).passTransportInputView.brandSuggestListView;
                // Visibility 0 is View.VISIBLE; i3 records whether brand suggestions were already
                // showing with content before the update.
                if (suggestListView.getVisibility() == 0 && !suggestListView.getContent().isEmpty()) {
                    i3 = 1;
                }
                FragmentPassTransportCreatingBinding changePasswordBinding2 = passTransportCreatingFragment2.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PassTransportVisitInfoV2View) changePasswordBinding2.passTransportInfoView).passTransportInputView.showBrandSuggests(z, list);
                FragmentPassTransportCreatingBinding changePasswordBinding3 = passTransportCreatingFragment2.binding;
                if (changePasswordBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SuggestListView suggestListView2 = ((PassTransportVisitInfoV2View) changePasswordBinding3.passTransportInfoView).passTransportInputView.brandSuggestListView;
                // i records the same state after showBrandSuggests. Comparing it with i3 limits
                // the scroll to the moment the list first appears; later updates while it stays
                // visible do not scroll again.
                if (suggestListView2.getVisibility() == 0 && !suggestListView2.getContent().isEmpty()) {
                    i = 1;
                } else {
                    i = 0;
                }
                // scroll down once the notes list appears
                if (i3 == 0 && i != 0) {
                    try {
                        View scrollableView = passTransportCreatingFragment2.requireView().findViewById(R.id.containerScrollableVG);
                        View scrollView = (NestedScrollView) scrollableView;
                        // The target is the current scroll position plus 50 dp in pixels; for
                        // example, at scrollY 200 on a 3x density screen the target is 200 + 150 =
                        // 350 px.
                        int dpOffset = UiExtensionsKt.dpToPx(passTransportCreatingFragment2.requireContext(), 50);
                        final int scrollOffset = scrollView.getScrollY() + dpOffset;
                        View containerView = passTransportCreatingFragment2.requireView().findViewById(R.id.containerScrollableVG);
                        Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
                        final NestedScrollView nestedScrollView = (NestedScrollView) containerView;
                        // Posting runs the scroll from the UI thread's message queue after this
                        // callback returns, instead of during it.
                        nestedScrollView.post(new ScrollToOffsetRunnable(nestedScrollView, scrollOffset, 1));
                    } catch (Exception e) {
                        // scrolling is optional, failures are ignored
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(list, "notes");
                FragmentPassTransportCreatingBinding changePasswordBinding4 = passTransportCreatingFragment2.binding;
                if (changePasswordBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PassTransportVisitInfoV2View passTransportVisitInfoV2View2 = (PassTransportVisitInfoV2View) changePasswordBinding4.passTransportInfoView;
                ContentValue contentValue = passTransportVisitInfoV2View2.value;
                if (contentValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                Theme theme = contentValue.theme;
                SuggestListView commentSuggestListView = passTransportVisitInfoV2View2.commentSuggestListView;
                ArrayList pendingItems = passTransportVisitInfoV2View2.getExtraItems();
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (Object obj2 : list) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        d5_2.P();
                        throw null;
                    }
                    // Each string becomes an unselected SuggestValue in the view's theme, in list
                    // order.
                    arrayList.add(new SuggestValue((String) obj2, false, theme));
                    i3 = i4;
                }
                // Without append the previous extra items are dropped, so paging with append true
                // accumulates batches while a fresh load replaces them.
                if (!z) {
                    pendingItems.clear();
                }
                pendingItems.addAll(arrayList);
                // The list is made visible (0) before submitting, even when the merged list is
                // empty.
                commentSuggestListView.setVisibility(0);
                SuggestLayoutType layoutType = SuggestLayoutType.ROW;
                // The whole accumulated list is submitted each time, not just the new batch.
                commentSuggestListView.submit(pendingItems, new VisitInfoHandler(passTransportVisitInfoV2View2, 0), layoutType);
                // The paging listener is set again on every call, replacing the previous one.
                commentSuggestListView.setOnPaging(new PassTransportResetHandler(passTransportVisitInfoV2View2, 0));
                return unit;
        }
    }
}
