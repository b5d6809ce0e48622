/*
 * Wraps a list row view that shows a file. It caches the R.id.fileFV child as a FileView once at
 * construction and keeps the MultiTypeAdapter it was created with. The row layout must supply that
 * id with a view of that exact type.
 */
package app.ui.list2;

import android.view.View;

import app.selratra.ru.selratra.R;

import app.accounts.MultiTypeAdapter;

import intrinsics.Checks;

import recycler.BaseViewHolder;

import ru.selratra.sdk.uikit.view.FileView;

public final class FileViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter presenter;
    public final FileView fileView;

    public FileViewHolder(MultiTypeAdapter fileListPresenter, View view) {
        super(view);
        this.presenter = fileListPresenter;
        View findViewById = view.findViewById(R.id.fileFV);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.fileView = (FileView) findViewById;
    }
}
