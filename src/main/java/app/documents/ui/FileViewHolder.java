package app.documents.ui;

import app.accounts.MultiTypeAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.selratra.ru.selratra.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.FileIconView;

import themes.Theme;

/**
 * Holds the title, description and icon views of one file row, plus text colours taken from the
 * host's theme at creation.
 */
public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final FileIconView fileIconView;
    public final int descriptionColor;
    public final int titleColor;
    public final MultiTypeAdapter owner;
    public final Theme theme;
    public final TextView titleView;

    public FileViewHolder(MultiTypeAdapter multiTypeAdapter, View view2) {
        super(view2);
        this.owner = multiTypeAdapter;
        View view3 = view2.findViewById(R.id.titleTV);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.titleView = (TextView)view3;
        view3 = view2.findViewById(R.id.descriptionTV);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.descriptionView = (TextView)view3;
        view3 = view2.findViewById(R.id.fileIconView);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        this.fileIconView = (FileIconView)view3;
        // The adapter's host must be a DocsListFragment, or this cast fails while the holder is
        // being created.
        this.theme = ((DocsListFragment)multiTypeAdapter.host).getUiTheme();
        Context context = view2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Both colours are read once per holder, so a later theme change does not reach holders
        // that already exist.
        this.titleColor = this.theme.getFileTitleColor(context);
        Context context1 = view2.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        this.descriptionColor = this.theme.getFileDescriptionColor(context1);
    }
}
