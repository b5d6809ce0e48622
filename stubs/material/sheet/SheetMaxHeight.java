// Stand-in for material's BottomSheetBehavior maxHeight (setMaxHeight, added after 1.4.0), which 1.4.0 here doesn't have.
package sheet;

import android.view.View;
import android.view.ViewGroup;

import app.selratra.ru.selratra.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The newer material's sheet maxHeight for a BottomSheetDialog: a sheet laid out taller than maxHeight is cut down to it. */
public final class SheetMaxHeight {
    private SheetMaxHeight() {
    }

    /** Caps the dialog's sheet at maxHeight pixels; a sheet not yet laid out, or within the cap, is left as it is. */
    public static void set(BottomSheetDialog dialog, int maxHeight) {
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet == null || sheet.getHeight() <= maxHeight) {
            return;
        }
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = maxHeight;
        sheet.setLayoutParams(params);
    }
}
