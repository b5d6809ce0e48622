package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupView;
import b2.l1_2;

public final class ImageGroupViewHolder extends l1_2 {
    public final ActionHandler handler;
    public final ImageGroupView imageGroupView;

    public ImageGroupViewHolder(ActionHandler actionHandler, View view) {
        super(view);
        this.handler = actionHandler;
        // No check is made here, so a layout without R.id.imageGroupView leaves this field null.
        this.imageGroupView = (ImageGroupView) view.findViewById(R.id.imageGroupView);
    }
}
