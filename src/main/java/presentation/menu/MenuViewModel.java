/*
 * Holds a MenuStorage, rejected at construction if null, and adds no methods to those inherited
 * from BasePresenter.
 */
package presentation.menu;

import app.selratra.ru.selratra.data.local.MenuStorage;

import kotlin.jvm.internal.Intrinsics;

import app.selratra.base.BasePresenter;

public final class MenuViewModel extends BasePresenter {
    public final MenuStorage menuStorage;

    public MenuViewModel(MenuStorage menuStorage) {
        Intrinsics.checkNotNullParameter(menuStorage, "menuStorage");
        this.menuStorage = menuStorage;
    }
}
