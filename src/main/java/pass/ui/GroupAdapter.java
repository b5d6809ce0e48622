/*
 * RecyclerView adapter for two list shapes, chosen by kind: kind 0 binds ContentSection items as
 * titled groups of key-value lines, and any other kind binds ValueItem2 items as single clickable
 * rows with a chevron. onCreateViewHolder inflates the layout for the kind. onBindViewHolder then
 * casts the holder and the item at the position to the matching types, so the list must hold only
 * the type that kind expects, or the casts throw. Each holder keeps a reference to this adapter
 * and reads the stored onClick through it, then hands it to its lines or row as the click handler.
 */
package pass.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ClickDispatchListener;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.GroupKeyValueLineListView;
import app.selratra.ru.selratra.presentation.ui.view.ValueView;
import app.ui.helpers.UiExtensionsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import themes.Theme;
import views.ViewUtils;

public final class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Read on every create and bind call, so it must always agree with the element type in items:
     * 0 means grouped key-value lines, any other value means value rows.
     */
    public int kind;
    /**
     * Kept by reference, not copied, so changes the caller makes show up only after the caller
     * notifies the adapter.
     */
    public final ArrayList items;
    /**
     * Click handler given to each group's line list (kind 0) or to each value row's container
     * listener (other kinds).
     */
    public final Function1 onClick;

    public GroupAdapter(ArrayList arrayList, Function1 callback, int kind) {
        this.kind = kind;
        this.items = arrayList;
        this.onClick = callback;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 gives the section's title, line content and theme to the group view; the
                // line click handler is read through the holder's adapter reference.
                GroupKeyValueLineHolder groupKeyValueLineHolder = (GroupKeyValueLineHolder) holder;
                ContentSection contentSection = (ContentSection) this.items.get(i);
                Intrinsics.checkNotNullParameter(contentSection, "value");
                GroupKeyValueLineListView groupKeyValueLineListView = groupKeyValueLineHolder.lineListView;
                String title = contentSection.title;
                ArrayList content = contentSection.content;
                Theme sectionTheme = contentSection.theme;
                Function1 lineClick = groupKeyValueLineHolder.adapter.onClick;
                groupKeyValueLineListView.getClass();
                TextView titleTextView = groupKeyValueLineListView.getTitleTextView();
                ViewUtils.applyText(titleTextView, title);
                groupKeyValueLineListView.getKeyValueLineListView().setItemsWithTheme(content, lineClick);
                Context context = groupKeyValueLineListView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                titleTextView.setTextColor(sectionTheme.getTitleColor(context));
                // Only the first group has no top padding.
                UiExtensionsKt.setPaddingsDp(titleTextView, null, Integer.valueOf(i == 0 ? 0 : 16), null, null);
                return;
            default:
                // Other kinds show the value text, hide the icon and both dividers, and show the
                // chevron, matching the fixed ChevronDecorator description; the item's theme then
                // colours the text, the background and the chevron.
                ValueViewHolder valueViewHolder = (ValueViewHolder) holder;
                ValueItem2 valueItem = (ValueItem2) this.items.get(i);
                Intrinsics.checkNotNullParameter(valueItem, "value");
                ValueView valueView = valueViewHolder.valueView;
                Function1 valueClick = valueViewHolder.adapter.onClick;
                View container = valueView.getContainer();
                Intrinsics.checkNotNullParameter(valueClick, "onClick");
                TextView valueTextView = valueView.getValueView();
                valueTextView.setText(valueItem.value);
                ViewUtils.setVisible(valueView.getIconView(), false, false, 4);
                ImageView chevronView = valueView.getChevronView();
                ViewUtils.setVisible(chevronView, true, false, 6);
                ViewUtils.setVisible(valueView.getDividerTop(), false, false, 6);
                ViewUtils.setVisible(valueView.getDividerBottom(), false, false, 6);
                // The listener is built from the adapter's click function and this item, and it
                // replaces any listener set on an earlier bind of the recycled row.
                container.setOnClickListener(new ClickDispatchListener(valueClick, 15, valueItem));
                Theme valueTheme = valueItem.theme;
                Context textContext = valueView.getContext();
                Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
                valueTextView.setTextColor(valueTheme.getTextColor(textContext));
                Context backgroundContext = valueView.getContext();
                Intrinsics.checkNotNullExpressionValue(backgroundContext, "getContext(...)");
                container.setBackgroundColor(valueTheme.getBackgroundColor(backgroundContext));
                Context iconContext = valueView.getContext();
                Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
                chevronView.setColorFilter(valueTheme.getIconColor(iconContext));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 inflates the grouped key-value layout; the holder gets this adapter so
                // that bind can reach onClick.
                return new GroupKeyValueLineHolder(this, rh.i_2.b(viewGroup, R.layout.item_groups_key_value_line_list, viewGroup, false, "inflate(...)"));
            default:
                return new ValueViewHolder(this, rh.i_2.b(viewGroup, R.layout.item_value, viewGroup, false, "inflate(...)"));
        }
    }

    /**
     * No-argument form: an empty list, a default ViewActionHandler as the click function, and kind
     * 1, which makes a value-row adapter.
     */
    public GroupAdapter() {
        this(new ArrayList(), new ViewActionHandler(29), 1);
    }
}
