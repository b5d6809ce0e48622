package v4;

import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import b2.l1_2;
import ed.ViewUtils;
import jm.LightTheme;
import jm.Theme;
import app.requests.ui.RequestsEventHandler;
import adapters.ModelAdapter;

public final class RequestsAdapter extends ModelAdapter {

    public final RequestsEventHandler source;

    public Theme themeProvider;

    @Override
    public final l1_2 i(ViewGroup parent, int viewType) {
        return new RequestViewHolder(this, ViewUtils.inflate(parent, R.layout.item_list_request));
    }

    public RequestsAdapter(RequestsEventHandler requestsEventHandler) {
        this.source = requestsEventHandler;
        // Starts as the light theme. Holders read it on each bind, so a replacement shows as rows
        // are bound again.
        this.themeProvider = new LightTheme();
    }
}
