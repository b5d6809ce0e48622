/*
 * Routes one loaded result to the presenter, activity or fragment held in target, with classId
 * choosing how D casts and applies it: document pages, news pages, a single notification,
 * marketplace categories, notification pages, comment notes for a pass form, a login flavor, or,
 * for any other id, a pass list response. Each case updates its target's paging state, stored
 * items or view and then returns Unit. The isReplacing flag is read in every case. In the
 * list-building cases a false value clears the held items before new ones are added, so true
 * appends to them.
 */
package app.documents.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.domain.models.EmptyMessage;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.document.Document;
import app.selratra.ru.selratra.domain.models.document.DocumentPage;
import app.selratra.ru.selratra.domain.models.news.NewsItem;
import app.selratra.ru.selratra.domain.models.news.NewsPage;
import app.selratra.ru.selratra.domain.models.notifications.Notification;
import app.selratra.ru.selratra.domain.models.notifications.NotificationPage;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.view.PassListItemView;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.SuggestListView;

import app.ui.helpers.UiExtensionsKt;

import app.pages.list.PageListView;
import app.pages.list.PassChecker;

import pass.ui.DetailedCardItem;
import pass.ui.DiffCallback;
import pass.ui.MultiTypeAdapter2;
import pass.ui.PassPersonActions;
import pass.ui.PassVisitInfoCallback;
import pass.ui.SuggestLayoutType;
import pass.ui.SuggestValue;
import pass.ui.ValueModel;

import com.google.android.gms.internal.measurement.d5_2;
import com.google.crypto.tink.internal.r_2;

import kotlin.Unit;

import databinding.FragmentPassPersonCreatingBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import themes.Theme;

import loginbinding.FragmentBinding;

import news.NewsPresenter;

import notificationdetails.NotificationPresenter;
import notificationdetails.NotificationView2;

import marketplace.MainCategoriesFragment;
import marketplace.MarketplacePresenter;

import notifications.list.NotificationsPresenter;

import pass.callbacks.PassPersonCreatingFragment;

import pass.screen.PassListFragment;
import pass.screen.PassValidators;
import pass.screen.ResultHandler;
import pass.screen.ToggleVisibility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// One callback class shared by several screens; classId selects which result is handled.
public final class ResultCallback implements qh.b_2 {
    /**
     * Picks the switch case in D. Values 0 to 6 each expect a fixed target type, and any other
     * value falls through to the pass list handler in the default branch.
     */
    public final int classId;
    /**
     * Receives the result. D casts it to the type its case expects, so a classId paired with the
     * wrong kind of target throws ClassCastException.
     */
    public final Object target;
    /**
     * Passed through to every case. Where a list is rebuilt, false clears the old items first and
     * true appends to them.
     */
    public final boolean isReplacing;

    /**
     * classId and target must agree, as the casts in D require.
     */
    public ResultCallback(Object target, boolean isReplacing, int classId) {
        this.classId = classId;
        this.target = target;
        this.isReplacing = isReplacing;
    }

    /**
     * Fixes classId at 2, so D treats the result as a single Notification for this presenter.
     * extra is not stored.
     */
    public ResultCallback(boolean isReplacing, NotificationPresenter notificationPresenter, String extra) {
        this.classId = 2;
        this.isReplacing = isReplacing;
        this.target = notificationPresenter;
    }

    /**
     * Called with the loaded result. Every branch either returns Unit.INSTANCE or throws.
     */
    @Override
    public final Object D(Object result) {
        int marketplaceState;
        // Default code for the pass list view. It drops to 3 only when an empty result arrives at
        // page offset 0 or 1.
        int errorCode = 4;
        // Starting state for the document list. It is raised to 4 unless there are no pages, or a
        // single page with no items.
        int docsState = 3;
        int kind = this.classId;
        // Starts empty, so a missing item list in case 0 or in the default branch behaves like
        // zero items.
        List resultItems = CollectionsKt.emptyList();
        kotlin.Unit unit = Unit.INSTANCE;
        boolean isReplacing = this.isReplacing;
        Object target = this.target;
        switch (kind) {
            case 0:
                DocsListPresenter docsListPresenter = (DocsListPresenter) target;
                DocumentPage documentPage = (DocumentPage) result;
                Intrinsics.checkNotNullParameter(documentPage, "content");
                List<Document> items = documentPage.getItems();
                // A null item list keeps the empty default, so the addAll below still works.
                if (items != null) {
                    resultItems = items;
                }
                Integer totalPages = documentPage.getTotalPages();
                int pageCount;
                // A missing total counts as zero pages, which also keeps docsState at 3 below.
                if (totalPages != null) {
                    pageCount = totalPages.intValue();
                } else {
                    pageCount = 0;
                }
                Page page = docsListPresenter.firstPage;
                // Pagination stays open while the current offset is below the page count. For
                // example, offset 2 of 5 pages enables it and increments the page, while offset 5
                // of 5 disables it and leaves the page as is.
                if (page.getOffset() < pageCount) {
                    page.setPaginationAvailable(true);
                    page.increment();
                } else {
                    page.setPaginationAvailable(false);
                }
                DocsListFragment docsListFragment = (DocsListFragment) docsListPresenter.getView();
                if (docsListFragment != null) {
                    app.accounts.MultiTypeAdapter adapter = docsListFragment.adapter;
                    List list = adapter.items;
                    // Clearing only when isReplacing is false means a true value appends this page
                    // after the items already loaded.
                    if (!isReplacing) {
                        list.clear();
                    }
                    list.addAll(resultItems);
                    adapter.d();
                }
                // Example: pageCount 0, or pageCount 1 with no items, keeps docsState 3. pageCount
                // 1 with two items, or pageCount 3 with none, sets 4.
                boolean noPages = pageCount == 0;
                boolean emptySinglePage = pageCount == 1 && resultItems.isEmpty();
                if (!noPages && !emptySinglePage) {
                    docsState = 4;
                }
                DocsListFragment docsListFragment2 = (DocsListFragment) docsListPresenter.getView();
                if (docsListFragment2 != null) {
                    docsListFragment2.showState(docsState);
                }
                return unit;
            case 1:
                NewsPresenter newsPresenter = (NewsPresenter) target;
                NewsPage newsPage = (NewsPage) result;
                Intrinsics.checkNotNullParameter(newsPage, "content");
                List<NewsItem> newsItems = newsPage.getItems();
                int availablePages = newsPage.getAvailablePages();
                // The total is stored on the presenter before showNews runs. In this path false is
                // always passed as the last argument to showNews.
                newsPresenter.totalCount = newsPage.getAmountOfNews();
                newsPresenter.showNews(newsItems, availablePages, isReplacing, false);
                return unit;
            case 2:
                NotificationPresenter notificationPresenter = (NotificationPresenter) target;
                Notification notification = (Notification) result;
                Intrinsics.checkNotNullParameter(notification, "it");
                // Only a replacing load sets view state 4 before the notification is shown. The
                // notification itself is shown in both cases whenever the view exists.
                if (isReplacing) {
                    notificationPresenter.setViewState(4);
                }
                NotificationView2 notificationView2 = (NotificationView2) notificationPresenter.getView();
                if (notificationView2 != null) {
                    notificationView2.showNotification(notification);
                }
                return unit;
            case 3:
                MarketplacePresenter marketplacePresenter = (MarketplacePresenter) target;
                List categories = (List) result;
                // An empty category list sets state 6 and leaves the view untouched. Otherwise the
                // state is 4 when isReplacing is true and 41 when it is false, and then the
                // categories are shown.
                if (categories.isEmpty()) {
                    marketplacePresenter.setState(6);
                } else {
                    if (isReplacing) {
                        marketplaceState = 4;
                    } else {
                        marketplaceState = 41;
                    }
                    marketplacePresenter.setState(marketplaceState);
                    MainCategoriesFragment mainCategoriesFragment = (MainCategoriesFragment) marketplacePresenter.getView();
                    if (mainCategoriesFragment != null) {
                        mainCategoriesFragment.showCategories(categories);
                    }
                }
                return unit;
            case 4:
                NotificationsPresenter notificationsPresenter = (NotificationsPresenter) target;
                NotificationPage notificationPage = (NotificationPage) result;
                Intrinsics.checkNotNullParameter(notificationPage, "content");
                // pushCount is updated before the items, the available-page count and isReplacing
                // are handed to appendItems.
                notificationsPresenter.pushCount = notificationPage.getAmountOfPushes();
                notificationsPresenter.appendItems(notificationPage.getItems(), notificationPage.getAvailablePages(), isReplacing, false);
                return unit;
            case 5:
                PassPersonCreatingFragment passPersonCreatingFragment = (PassPersonCreatingFragment) target;
                List<String> notes = (List) result;
                Intrinsics.checkNotNullParameter(notes, "notes");
                FragmentPassPersonCreatingBinding passBinding = passPersonCreatingFragment.binding;
                // A null binding or an uninitialized value ends in Kotlin's uninitialized-property
                // exception rather than skipping the update.
                if (passBinding != null) {
                    PassPersonVisitInfoV2View visitInfoView = (PassPersonVisitInfoV2View) passBinding.passPersonVisitInfoV2View;
                    SuggestListView suggestListView = visitInfoView.getCommentSuggestListView();
                    ValueModel valueModel = visitInfoView.value;
                    if (valueModel != null) {
                        Theme theme = valueModel.theme;
                        ArrayList tempItems = visitInfoView.getTempItems();
                        // When isReplacing is false, earlier suggestions are dropped. When it is
                        // true, the new notes are added after them.
                        if (!isReplacing) {
                            tempItems.clear();
                        }
                        // Each note becomes a SuggestValue built with false and the form's theme,
                        // and note order is kept.
                        ArrayList suggestions = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
                        int index = 0;
                        for (String note : notes) {
                            int nextIndex = index + 1;
                            if (index >= 0) {
                                suggestions.add(new SuggestValue(note, false, theme));
                                index = nextIndex;
                            } else {
                                d5_2.P();
                                throw null;
                            }
                        }
                        tempItems.addAll(suggestions);
                        // 0 is View.VISIBLE. The combined temp list is submitted in ROW layout,
                        // and both callbacks are bound to the same visit info view.
                        suggestListView.setVisibility(0);
                        SuggestLayoutType layoutType = SuggestLayoutType.ROW;
                        suggestListView.submit(tempItems, new PassVisitInfoCallback(visitInfoView, 7), layoutType);
                        suggestListView.setOnPaging(new PassPersonActions(visitInfoView, 1));
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                Flavor flavor = (Flavor) result;
                int staticInit = LoginActivity.staticInit;
                Intrinsics.checkNotNullParameter(flavor, "it");
                FragmentBinding loginBinding = loginActivity.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) loginBinding.imageView;
                // The negated flag is passed as both boolean arguments, so a true isReplacing
                // gives false for each.
                boolean visible = !isReplacing;
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(imageView, visible, visible, 4);
                return unit;
            default:
                // Reached for classId 7 or any other value outside 0 to 6.
                PassChecker passChecker = (PassChecker) target;
                PassApiModel.PassListResponse passListResponse = (PassApiModel.PassListResponse) result;
                Intrinsics.checkNotNullParameter(passListResponse, "response");
                Iterable pass = passListResponse.getPass();
                // Each row of raw key-value pairs is converted entry by entry, giving one
                // converted list per row. A null pass list leaves zero items.
                if (pass != null) {
                    resultItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(pass, 10));
                    Iterator passIterator = pass.iterator();
                    while (passIterator.hasNext()) {
                        List keyValues = (List) passIterator.next();
                        ArrayList convertedKeyValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyValues, 10));
                        Iterator keyValueIterator = keyValues.iterator();
                        while (keyValueIterator.hasNext()) {
                            convertedKeyValues.add(PassVisitorTypeConverterKt.convertToPassKeyValue((PassApiModel.PassListKeyValue) keyValueIterator.next()));
                        }
                        resultItems.add(convertedKeyValues);
                    }
                }
                EmptyMessage emptyMessage = passListResponse.getEmptyMessage();
                Iterable actions = passListResponse.getActions();
                // actions is iterated without a null check, so the response must supply a list
                // here.
                ArrayList actionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
                Iterator actionIterator = actions.iterator();
                while (actionIterator.hasNext()) {
                    actionItems.add(PassVisitorTypeConverterKt.convertToPassAction((PassApiModel.Action) actionIterator.next()));
                }
                // pending holds the result of PassValidators.hasCreatePassAction on the converted
                // actions. It is read back later and posted to the fragment.
                passChecker.setPending(PassValidators.hasCreatePassAction(actionItems));
                Page page2 = passChecker.getPage();
                ArrayList actionList = passChecker.getActions();
                // The stored actions are always replaced, whatever isReplacing says. The items
                // follow the same clear-or-append rule as the other cases.
                actionList.clear();
                actionList.addAll(actionItems);
                ArrayList passList = passChecker.getItems();
                if (!isReplacing) {
                    passList.clear();
                }
                passList.addAll(resultItems);
                boolean isEmpty = resultItems.isEmpty();
                // Example: no items at offset 0 or 1 gives code 3. No items at offset 3, or any
                // non-empty result, keeps 4.
                if (isEmpty && page2.getOffset() <= 1) {
                    errorCode = 3;
                }
                PageListView pageListView = (PageListView) passChecker.getView();
                if (pageListView != null) {
                    ((PassListFragment) pageListView).showErrorCode(errorCode);
                }
                PageListView pageListView2 = (PageListView) passChecker.getView();
                if (pageListView2 != null) {
                    boolean pending = passChecker.getPending();
                    PassListFragment passListFragment = (PassListFragment) pageListView2;
                    // The empty-message layout is used only for a non-appending load that returned
                    // no rows and carried a message. In that case the message's title fills the
                    // bound text view.
                    if (!isReplacing && isEmpty && emptyMessage != null) {
                        passListFragment.updateViews(false, false, false, true, false);
                        r_2 emptyBinding = passListFragment.binding;
                        if (emptyBinding != null) {
                            ((TextView) emptyBinding.r).setText(emptyMessage.getTitle());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Each row is converted first to an item value, then to a view value using
                        // the fragment's start theme.
                        Theme resolveStartTheme = passListFragment.resolveStartTheme();
                        ArrayList viewValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(resultItems, 10));
                        Iterator itemIterator = resultItems.iterator();
                        while (itemIterator.hasNext()) {
                            viewValues.add(PassVisitorTypeConverterKt.convertToPassItemViewValue(PassVisitorTypeConverterKt.convertToPassItemValue((List) itemIterator.next()), resolveStartTheme));
                        }
                        r_2 listBinding = passListFragment.binding;
                        if (listBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PassListItemView passListItemView = (PassListItemView) listBinding.t;
                        ResultHandler resultHandler = new ResultHandler(passListFragment, 0);
                        MultiTypeAdapter2 multiTypeAdapter2 = passListItemView.getAdapter();
                        multiTypeAdapter2.getClass();
                        List adapterItems = multiTypeAdapter2.values;
                        // The adapter's handler is replaced on every load with a new ResultHandler
                        // for this fragment.
                        multiTypeAdapter2.handler = resultHandler;
                        // A non-appending load swaps the adapter contents and applies a diff. An
                        // appending load adds the rows and refreshes the whole adapter.
                        if (!isReplacing) {
                            DetailedCardItem firstOldItem = (DetailedCardItem) CollectionsKt.firstOrNull(adapterItems);
                            String newId = null;
                            String oldId;
                            if (firstOldItem != null) {
                                oldId = firstOldItem.id;
                            } else {
                                oldId = null;
                            }
                            DetailedCardItem firstNewItem = (DetailedCardItem) CollectionsKt.firstOrNull(viewValues);
                            if (firstNewItem != null) {
                                newId = firstNewItem.id;
                            }
                            // Both ids may be null, so an empty old list and an empty new list
                            // count as the same first item and no scroll happens.
                            boolean sameFirstItem = Intrinsics.areEqual(oldId, newId);
                            // The old items are copied before the clear, so DiffCallback receives
                            // the previous contents alongside the new ones.
                            ArrayList oldItems = new ArrayList();
                            oldItems.addAll(adapterItems);
                            adapterItems.clear();
                            adapterItems.addAll(viewValues);
                            b2.r_2.c(new DiffCallback(oldItems, adapterItems, 3)).a(multiTypeAdapter2);
                            // Scroll back to the top when the first item changed
                            if (!sameFirstItem) {
                                passListItemView.getListView().scrollToPosition(0);
                            }
                        } else {
                            adapterItems.addAll(viewValues);
                            multiTypeAdapter2.notifyDataSetChanged();
                        }
                    }
                    // The view from viewProvider is stored on the fragment even when it is null.
                    // When it exists, ToggleVisibility is posted with pending and runs later on
                    // the UI thread.
                    kotlin.jvm.functions.Function0 viewProvider = passListFragment.getViewProvider();
                    View attachedView = null;
                    if (viewProvider != null) {
                        attachedView = (View) viewProvider.invoke();
                    }
                    passListFragment.attachedView = attachedView;
                    if (attachedView != null) {
                        attachedView.post(new ToggleVisibility(passListFragment, pending));
                    }
                }
                // Here pagination depends only on whether this response had rows, unlike case 0,
                // which compares the offset with a page total. For example, five rows enable it
                // and advance the page, while zero rows disable it.
                page2.setPaginationAvailable(!resultItems.isEmpty());
                if (page2.isPaginationAvailable()) {
                    page2.increment();
                }
                return unit;
        }
    }
}
