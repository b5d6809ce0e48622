package app.services;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import adapters.ModelAdapter;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import servicelist.BlockOpenDetails;

import themes.LightTheme;
import themes.Theme;

/**
 * Adapter for service rows with checkboxes. It holds the open-details callback, the checked-change
 * callback that CheckedChangeListener calls with a model and its new state, and the theme that
 * ServiceViewHolder reads.
 */
public final class ServiceAdapter extends ModelAdapter {
    public final Function1 onOpen;
    public final Function2 listener;
    /**
     * Holders read the theme once at construction for the title and icon colours, and again on
     * each bind for the checkbox tint. Replacing it therefore changes only the checkbox tint of
     * existing rows.
     */
    public Theme colorProvider;

    public ServiceAdapter(BlockOpenDetails blockOpenDetails, LambdaDispatcher lambdaDispatcher) {
        Intrinsics.checkNotNullParameter(blockOpenDetails, "blockOpenDetails");
        this.onOpen = blockOpenDetails;
        this.listener = lambdaDispatcher;
        this.colorProvider = new LightTheme();
    }

    @Override
    public final RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        // Each holder gets this adapter, which its listeners use to reach the items and callbacks.
        return new ServiceViewHolder(this, ViewUtils.inflate(parent, R.layout.item_service));
    }
}
