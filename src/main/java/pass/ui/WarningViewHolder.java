/*
 * Recycler view holder that keeps the adapter that created it and caches the warning info view
 * from its item view, so binding code can reach both directly.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoView;

public final class WarningViewHolder extends RecyclerView.ViewHolder {
    @androidx.annotation.NonNull
    public final WarningInfoView messageView;
	
	@androidx.annotation.NonNull
    public final pass.ui.MultiTypeAdapter owner;
	
    public WarningViewHolder(@androidx.annotation.NonNull final pass.ui.MultiTypeAdapter adapter, @androidx.annotation.NonNull final android.view.View itemView) {
        super(itemView);
        owner = adapter;
        // Looked up once here rather than on each bind.
        final android.view.View findViewById = itemView.findViewById(R.id.messageView);
        this.messageView = (WarningInfoView)findViewById;
    }
}
