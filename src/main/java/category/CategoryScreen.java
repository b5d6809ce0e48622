package category;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.ScreenCommand;
import app.presentation.house.ActionHandler;
import app.screens.ParcelableCreator;

import screens.BaseScreen;

/**
 * Screen key of the categories list of one main category; ActionHandler kind 10 builds
 * CategoriesFragment with the category under "MAIN_CATEGORY". Its parcel form is exactly its args'.
 */
public final class CategoryScreen extends BaseScreen {
    public static final Parcelable.Creator<CategoryScreen> CREATOR = new ParcelableCreator(20);
    public final CategoryArgs args;

    public CategoryScreen(CategoryArgs args) {
        this.args = args;
    }

    @Override
    public final ScreenCommand createCommand() {
        return new ScreenCommand(new ActionHandler(10, this));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        this.args.writeToParcel(dest, flags);
    }
}
