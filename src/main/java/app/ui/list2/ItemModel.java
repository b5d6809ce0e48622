/*
 * Plain list item with a required id, title and description and an optional theme;
 * DispatchClickListener matches items by id when removing one from its adapter.
 */
package app.ui.list2;

import kotlin.jvm.internal.Intrinsics;
import themes.Theme;

public final class ItemModel {
    public final String id;
    public final String title;
    public final String description;
    public final Theme theme;

    public ItemModel(String id, String title, String description, Theme theme) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.title = title;
        this.description = description;
        // theme is the only field not checked for null.
        this.theme = theme;
    }
}
