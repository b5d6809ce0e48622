/*
 * Holds one row's MultiTypeAdapter and the ImageGroupView found in its layout under
 * R.id.imageGroupView.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageGroupViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter handler;
    public final ImageGroupView imageGroupView;

    public ImageGroupViewHolder(MultiTypeAdapter actionHandler, View view) {
        super(view);
        this.handler = actionHandler;
        // This lookup has no null check, so the field is null when the layout lacks that id.
        this.imageGroupView = (ImageGroupView) view.findViewById(R.id.imageGroupView);
    }
}
