/*
 * Reacts to badge-related events for one BadgesPresenter, with the kind picking the event. Kinds 0
 * and 1 receive broadcast payloads and only trigger a fresh badge load. Kind 2 and the default
 * receive loaded data, turn counts into badge text, store it in the presenter's cache and show it
 * on the view when one is attached.
 */
package app.dispatch;

import app.selratra.ru.selratra.domain.models.menu.Menu;

import app.ui.listener.ActionListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import news.details.NewsIdAction;

import notificationdetails.NotificationAction;

/**
 * Reloads badges on news and notification broadcasts and pushes loaded badge counts to the view.
 */
public final class BadgeUpdateHandler implements Function1 {
    /**
     * Kind 0 reacts to news broadcasts, kind 1 to notification broadcasts, kind 2 to the unread
     * push count and any other value to the menu list.
     */
    public final int kind;
    public final BadgesPresenter presenter;

    public BadgeUpdateHandler(BadgesPresenter badgesPresenter, int i) {
        this.kind = i;
        this.presenter = badgesPresenter;
    }

    @Override
    public final Object invoke(Object any) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((NewsIdAction) any, "it");
                this.presenter.loadBadges();
                return Unit.INSTANCE;

            case 1:
                Intrinsics.checkNotNullParameter((NotificationAction) any, "it");
                this.presenter.loadBadges();
                return Unit.INSTANCE;

            case 2:
                String badgeText;
                int count = ((Integer) any).intValue();
                // A count of 0 maps to null, so no badge text is kept; a count of 7 becomes "7".
                if (count == 0) {
                    badgeText = null;
                } else {
                    badgeText = String.valueOf(count);
                }
                BadgesPresenter badgesPresenter = this.presenter;
                // Stored under the fixed notifications key even when no view is attached, so the
                // value stays cached until the next loadBadges clears it.
                badgesPresenter.badgeCache.put("notifications", badgeText);
                ActionListener struct = (ActionListener) badgesPresenter.getView();
                if (struct != null) {
                    struct.onSelected("notifications", badgeText);
                }
                return Unit.INSTANCE;

            default:
                List<Menu> menus = (List<Menu>) any;
                Intrinsics.checkNotNullParameter(menus, "menu");
                // Each section is stored under its own id. A repeated id overwrites the earlier
                // text but keeps that entry's original position in the cache.
                for (Menu section : menus) {
                    int countValue = section.getBadge();
                    String id = section.getId();
                    String sectionBadgeText;
                    if (countValue == 0) {
                        sectionBadgeText = null;
                    } else {
                        sectionBadgeText = String.valueOf(countValue);
                    }
                    BadgesPresenter badgesPresenter2 = this.presenter;
                    badgesPresenter2.badgeCache.put(id, sectionBadgeText);
                    ActionListener structIn = (ActionListener) badgesPresenter2.getView();
                    if (structIn != null) {
                        structIn.onSelected(id, sectionBadgeText);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
