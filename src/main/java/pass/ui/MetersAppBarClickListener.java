/*
 * One click listener class serves two app bar buttons: type 0 runs the view's flash callback, and
 * any other type runs its organizations filter callback.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.presentation.ui.view.MetersAppBarView;

public final class MetersAppBarClickListener implements View.OnClickListener {
    public final int type;
    public final MetersAppBarView appBarView;

    public MetersAppBarClickListener(MetersAppBarView metersAppBarView, int i) {
        this.type = i;
        this.appBarView = metersAppBarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.appBarView.getOnClickFlash().invoke();
                return;
            // Every value but 0 lands here, not only 1.
            default:
                this.appBarView.getOnClickOrganizationsFilter().invoke();
                return;
        }
    }
}
