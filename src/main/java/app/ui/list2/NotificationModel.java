/*
 * Immutable notification description: text, an optional action, a type and a theme, plus three
 * settings that the constructor fixes for every instance. equals, hashCode and toString cover all
 * eight fields in the same order, in the style of a Kotlin data class.
 */
package app.ui.list2;

import datahelpers.DataClassHelper;
import kotlin.jvm.internal.Intrinsics;
import themes.Theme;

public final class NotificationModel {
    public final String description;
    public final String title;
    public final boolean closable;
    public final SupportAction action;
    public final TypeValue type;
    public final boolean useSwipeActions;
    public final Long delayAutoCancelable;
    public final Theme theme;

    public NotificationModel(String description, String title, SupportAction action, TypeValue type, Theme theme) {
        // Every instance gets closable and useSwipeActions set to true and an auto-cancel delay of
        // 3000, since the constructor takes no arguments for them; only description, title,
        // action, type and theme vary.
        Long delay = 3000L;
        // Only theme is null-checked here; hashCode also dereferences description and type, so
        // they need non-null values too.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.description = description;
        this.title = title;
        this.closable = true;
        this.action = action;
        this.type = type;
        this.useSwipeActions = true;
        this.delayAutoCancelable = delay;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotificationModel) {
                NotificationModel notificationModel = (NotificationModel) obj;
                // type is compared by reference while the object fields use null-tolerant
                // equality; the first differing field ends the check.
                if (!Intrinsics.areEqual(this.description, notificationModel.description) || !Intrinsics.areEqual(this.title, notificationModel.title) || this.closable != notificationModel.closable || !Intrinsics.areEqual(this.action, notificationModel.action) || this.type != notificationModel.type || this.useSwipeActions != notificationModel.useSwipeActions || !Intrinsics.areEqual(this.delayAutoCancelable, notificationModel.delayAutoCancelable) || !Intrinsics.areEqual(this.theme, notificationModel.theme)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.description.hashCode() * 31;
        String str = this.title;
        // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode; a null
        // title, action or delay adds 0 before the next multiplication by 31.
        int hashCode2 = ((hashCode + (str == null ? 0 : str.hashCode())) * 31 + (this.closable ? 1231 : 1237)) * 31;
        SupportAction supportAction = this.action;
        int hashCode3 = (hashCode2 + (supportAction != null ? supportAction.hashCode() : 0)) * 31;
        int hashCode4 = ((this.type.hashCode() + hashCode3) * 31 + (this.useSwipeActions ? 1231 : 1237)) * 31;
        Long l = this.delayAutoCancelable;
        int hashCode5 = (hashCode4 + (l != null ? l.hashCode() : 0)) * 31;
        return this.theme.hashCode() + hashCode5;
    }

    @Override
    public String toString() {
        return DataClassHelper.appendAndClose(new StringBuilder("Value(description=").append(this.description).append(", title=").append(this.title)
                .append(", closable=").append(this.closable).append(", action=").append(this.action).append(", type=").append(this.type)
                .append(", useSwipeActions=").append(this.useSwipeActions).append(", delayAutoCancelable=").append(this.delayAutoCancelable).append(", theme="),
                this.theme, ')');
    }
}
