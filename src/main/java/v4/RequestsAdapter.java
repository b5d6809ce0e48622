/*
 * Adapter for request rows that builds a RequestViewHolder for each row from the request item
 * layout and starts with a LightTheme. It stores the RequestsEventHandler it receives as source,
 * and each holder's click listener is given this adapter.
 */
package v4;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import themes.LightTheme;
import themes.Theme;
import app.requests.ui.RequestsEventHandler;
import adapters.ModelAdapter;

public final class RequestsAdapter extends ModelAdapter {

    public final RequestsEventHandler source;

    public Theme themeProvider;

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        return new RequestViewHolder(this, ViewUtils.inflate(parent, R.layout.item_list_request));
    }

    public RequestsAdapter(RequestsEventHandler requestsEventHandler) {
        this.source = requestsEventHandler;
        this.themeProvider = new LightTheme();
    }
}
