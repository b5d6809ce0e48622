package compat;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

/** appcompat's ToolbarActionBar under the name R8 gave it: the toolbar wrapper and window callback its menu callback (MultiCallback) uses. */
public class SelectingValueItem {
    public ToolbarWrapper toolbarWrapper;
    public Window.Callback windowCallback;

    /** appcompat's ToolbarWidgetWrapper: the wrapped toolbar. */
    public static class ToolbarWrapper {
        public MenuToolbar toolbar;
    }

    /** appcompat's Toolbar with its menu view under the name R8 gave it (q). */
    public static class MenuToolbar extends Toolbar {
        public MenuView q;

        public MenuToolbar(Context context) {
            super(context);
        }
    }

    /** appcompat's ActionMenuView with its presenter under the name R8 gave it (J). */
    public static class MenuView extends ActionMenuView {
        public Presenter J;

        public MenuView(Context context) {
            super(context);
        }
    }

    /** appcompat's ActionMenuPresenter (package-private there): its overflow popup and open action-button submenu popup. */
    public static class Presenter {
        public SubmenuPopup overflowPopup;
        public SubmenuPopup submenuPopup;

        /** Dismisses the overflow popup; true when it was showing. */
        public boolean hideOverflowMenu() {
            if (overflowPopup != null && overflowPopup.isShowing()) {
                overflowPopup.popup.dismiss();
                return true;
            }
            return false;
        }
    }

    /** appcompat's ActionButtonSubmenu popup helper: the list popup it shows. */
    public static class SubmenuPopup {
        public ListPopupWindow popup;

        public boolean isShowing() {
            return popup != null && popup.isShowing();
        }
    }
}
