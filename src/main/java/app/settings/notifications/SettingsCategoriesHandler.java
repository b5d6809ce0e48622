/*
 * Turns the outcome of loading notification settings categories into screen updates, with
 * caseIndex choosing between the success and failure paths. On success it shows a status code on
 * the fragment. It then builds one ContentSection per category, holding one ConfigurableValue per
 * notification, and installs them in a GroupAdapter on the fragment's groups view. On failure it
 * shows code 2 and hands the throwable to the presenter's onBaseError. Each path looks up the
 * presenter's view again and skips its view work when the view is null.
 * SettingsPresenter.loadCategories creates one instance per path and subscribes both to the same
 * request.
 */
package app.settings.notifications;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.selratra.ru.selratra.domain.models.settings.NotificationSettingsCategory;
import app.selratra.ru.selratra.presentation.ui.view.GroupsKeyValueLineListView;

import app.selratra.base.BasePresenter;


import kotlin.Unit;

import pass.ui.ContentSection;
import pass.ui.GroupAdapter;

import app.ui.list2.ConfigurableValue;

import java.util.ArrayList;
import java.util.List;

import app.ui.helpers.UiExtensionsKt;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import settings.requestable.SwitchCallback;

import themes.Theme;
import kotlin.collections.CollectionsKt;

public final class SettingsCategoriesHandler implements b_2 {

    /**
     * Chosen once at construction: 0 runs the success path, and any other value runs the failure
     * path.
     */
    public final int caseIndex;
    public final SettingsPresenter presenter;

    public SettingsCategoriesHandler(SettingsPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final Object D(Object o) {
        switch (this.caseIndex) {
            case 0: {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "content");
                // A non-empty list gives code 4 and an empty list gives code 3, so two categories
                // show 4 and none show 3.
                int i = !list.isEmpty() ? 4 : 3;
                BasePresenter presenter = this.presenter;
                SettingsView view = (SettingsView) presenter.getView();
                if (view != null) {
                    ((SettingsNotificationsFragment) view).showErrorCode(i);
                }

                // The view is read again rather than reused, so the list is built only if a view
                // is attached at this point.
                SettingsView view1 = (SettingsView) presenter.getView();
                if (view1 != null) {
                    SettingsNotificationsFragment fragment = (SettingsNotificationsFragment) view1;
                    Context context = fragment.getContext();
                    // One value is computed for the whole screen and passed to every item. Without
                    // a context every item gets false.
                    boolean notificationsEnabled = context != null ? UiExtensionsKt.areNotificationsEnabled(context) : false;
                    ArrayList sections = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (NotificationSettingsCategory category : (List<NotificationSettingsCategory>) list) {
                        String categoryTitle = category.getCategory().getTitle();
                        Iterable notifications = category.getNotifications();
                        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(notifications, 10));
                        for (NotificationSettingsCategory.Notification notification : (Iterable<NotificationSettingsCategory.Notification>) notifications) {
                            String notificationTitle = notification.getTitle();
                            String id = notification.getId();
                            // The window manager and metrics are looked up once per notification.
                            // The width is the display width minus 150 pixels, so 1080 gives 930.
                            // It is null when there is no window manager or default display.
                            WindowManager windowManager = (WindowManager) fragment.requireActivity().getSystemService("window");
                            DisplayMetrics metrics = new DisplayMetrics();
                            Display display;
                            Integer width;
                            if (windowManager != null && (display = windowManager.getDefaultDisplay()) != null) {
                                display.getMetrics(metrics);
                                width = metrics.widthPixels - 150;
                            } else {
                                width = null;
                            }
                            Theme itemTheme = fragment.getTheme();
                            items.add(new ConfigurableValue(notificationTitle, null, notificationsEnabled, id, width, itemTheme, 4));
                        }
                        Theme sectionTheme = fragment.getTheme();
                        // Sections keep the category order of the incoming list, and items keep
                        // the notification order within each category.
                        sections.add(new ContentSection(categoryTitle, items, sectionTheme));
                    }

                    FragmentSettingsNotificationsBinding local = fragment.binding;
                    // Intrinsics.throwUninitializedPropertyAccessException throws, so a null
                    // binding ends the call before any adapter is set.
                    if (local == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    GroupsKeyValueLineListView groups = (GroupsKeyValueLineListView) local.notificationsGroupsKeyValuesView;
                    // The switch callback receives the original category list, not the built
                    // sections.
                    SwitchCallback switchCallback = new SwitchCallback(fragment, 2, list);
                    // The adapter gets a mutable copy of the sections rather than the list built
                    // above.
                    ArrayList mutableSections = (ArrayList) CollectionsKt.toMutableList(sections);
                    GroupAdapter adapter = new GroupAdapter(mutableSections, switchCallback, 0);
                    groups.setAdapter(adapter);
                }

                return Unit.INSTANCE;
            }
            // Failure path: the argument must be a Throwable, or the cast throws
            // ClassCastException.
            default: {
                Throwable throwable = (Throwable) o;
                Intrinsics.checkNotNullParameter(throwable, "it");
                BasePresenter presenter = this.presenter;
                SettingsView view = (SettingsView) presenter.getView();
                if (view != null) {
                    ((SettingsNotificationsFragment) view).showErrorCode(2);
                }

                // The error code is shown before the error is passed on, so the view is updated
                // even if onBaseError throws.
                presenter.onBaseError(throwable);
                return Unit.INSTANCE;
            }
        }
    }

}
