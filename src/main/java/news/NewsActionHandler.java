/*
 * One-argument callbacks for the news list fragment, chosen by type. Type 0 and any type above 2
 * both accept a NewsItem2 and only refresh the fragment's selection state. Type 1 takes an integer
 * inset and applies half of it as bottom padding to both the list and the read-all action. Type 2
 * takes a NewsIdAction and unchecks the matching list item. NewsPresenter installs type 3 as the
 * adapter's onChoose, and NewsItemBindFunction passes type 0 when toggling an item.
 */
package news;

import app.ui.helpers.UiExtensionsKt;

import lang.Unit2;

import app.ui.list2.NewsItem2;

import news.details.NewsIdAction;

import app.screens2.FragmentNewsListBinding;

import kotlin.jvm.functions.Function1;

import runtime.NullChecks;

import ru.selratra.sdk.uikit.view.NewsItemListView;

public final class NewsActionHandler implements Function1 {
    public final int type;
    public final NewsListFragment fragment;

    public NewsActionHandler(NewsListFragment newsListFragment, int i) {
        this.type = i;
        this.fragment = newsListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        NewsListFragment newsListFragment = this.fragment;
        switch (i) {
            case 0:
                // The item itself is unused; only its non-null check runs before the selection is
                // recounted.
                NullChecks.checkParameter((NewsItem2) obj, "it");
                newsListFragment.updateSelectionState();
                break;
            case 1:
                // half of the given inset becomes the bottom padding
                int intValue = (int) (((Integer) obj).intValue() * 0.5f);
                FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
                if (fragmentNewsListBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Example: an inset of 25 gives 12.5, which the cast truncates to 12, so both
                // views get the same 12 dp bottom padding.
                UiExtensionsKt.setPaddingsDp(fragmentNewsListBinding.contentNewsItemListView, null, null, null, intValue);
                FragmentNewsListBinding fragmentNewsListBinding2 = newsListFragment.binding;
                if (fragmentNewsListBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                UiExtensionsKt.setPaddingsDp(fragmentNewsListBinding2.actionSetReadAllTV, null, null, null, intValue);
                break;
            case 2:
                NewsIdAction newsIdAction = (NewsIdAction) obj;
                NullChecks.checkParameter(newsIdAction, "action");
                Number number = newsIdAction.newsId;
                // An action without an id is ignored, so no item is deselected.
                if (number != null) {
                    long longValue = number.longValue();
                    FragmentNewsListBinding fragmentNewsListBinding3 = newsListFragment.binding;
                    if (fragmentNewsListBinding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NewsItemListView.Companion.deselectItem((NewsItemListView) fragmentNewsListBinding3.contentNewsItemListView, longValue);
                }
                return Unit2.INSTANCE;
            default:
                NullChecks.checkParameter((NewsItem2) obj, "it");
                newsListFragment.updateSelectionState();
                break;
        }
        return Unit2.INSTANCE;
    }
}
