/*
 * Routes a click to one of four behaviours chosen by kind: a single-choice list item, a news item
 * toggle, a notification toggle or a settings switch. Each branch casts host, data and extra to
 * the types it expects. A listener built with a kind that does not match its arguments therefore
 * throws a ClassCastException on its first click.
 */
package app.ui.list2;

import android.view.View;

import java.util.Iterator;

import pass.ui.MultiTypeAdapter;

import ru.selratra.sdk.uikit.view.CalendarValueListView;
import ru.selratra.sdk.uikit.view.NewsItemView;
import ru.selratra.sdk.uikit.view.NotificationView;
import ru.selratra.sdk.uikit.view.SettingsSwitchableView;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object data;
    public final Object extra;

    public ActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.host = obj;
        this.data = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectableValue selectableValue = (SelectableValue) this.host;
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.data;
                CalendarValueListView listView = (CalendarValueListView) this.extra;
                // The new state is read before the loop because the loop also clears the clicked
                // item, so tapping an already selected value leaves nothing selected.
                boolean selected = !selectableValue.selected;
                // only one value stays selected
                Iterator iterator = adapter.items.iterator();
                // Every adapter item is cast to SelectableValue, so this branch needs an adapter
                // that holds only such items.
                while (iterator.hasNext()) {
                    ((SelectableValue) iterator.next()).selected = false;
                }
                selectableValue.selected = selected;
                // The whole list is redrawn so the previously selected row loses its mark too, and
                // only then does the view's click handler receive the clicked value.
                adapter.notifyDataSetChanged();
                listView.getOnClick().invoke(selectableValue);
                return;
            }
            case 1: {
                NewsItemView newsItemView = (NewsItemView) this.host;
                NewsItem2 newsItem = (NewsItem2) this.data;
                qh.b_2 callback = (qh.b_2) this.extra;
                newsItemView.toggle(newsItem, callback);
                callback.D(newsItem);
                return;
            }
            case 2: {
                NotificationView notificationView = (NotificationView) this.host;
                NotificationItem2 notificationItem = (NotificationItem2) this.data;
                qh.b_2 callback = (qh.b_2) this.extra;
                notificationView.toggleChecked(notificationItem, callback);
                callback.D(notificationItem);
                return;
            }
            default: {
                StateValue stateValue = (StateValue) this.host;
                ActionHandler handler = (ActionHandler) this.data;
                SettingsSwitchableView switchableView = (SettingsSwitchableView) this.extra;
                // The switch is set to the inverse of stateValue.state and the handler is called
                // first; stateValue itself is left unchanged here.
                boolean checked = !stateValue.state;
                handler.D(checked);
                switchableView.switchView.setChecked(checked);
                return;
            }
        }
    }
}
