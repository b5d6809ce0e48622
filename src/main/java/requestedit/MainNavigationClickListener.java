/*
 * A View.OnClickListener whose branch is chosen by the integer given to its constructor: kind 0
 * takes the first case, and every other value takes the default case, which reads
 * MainActivity.DEFAULT_TAB_INDEX.
 */
package requestedit;

import android.view.View;

import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;

public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;

    private final void handleView(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            default:
                int mode = MainActivity.DEFAULT_TAB_INDEX;
                return;
        }
    }

    public MainNavigationClickListener(int i) {
        this.kind = i;
    }
}
