package category;

import android.os.Parcel;
import android.os.Parcelable;

import app.screens.ParcelableCreator;

import categories.MainCategoryPresentationModel;

import screens.BaseArg;

/**
 * Argument of the categories screen: the main category that was tapped. Its parcel form is exactly
 * the category's.
 */
public final class CategoryArgs extends BaseArg {
    public static final Parcelable.Creator<CategoryArgs> CREATOR = new ParcelableCreator(19);
    public final MainCategoryPresentationModel mainCategory;

    public CategoryArgs(MainCategoryPresentationModel mainCategory) {
        super(0);
        this.mainCategory = mainCategory;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.mainCategory.writeToParcel(dest, flags);
    }
}
