/*
 * Focus listener whose payload type depends on index. For 0 and 1 it calls the payload's a() only
 * when focus is gained. For 2 it ignores the focus state, and for any other index it passes the
 * focus state into the payload.
 */
package app.ui.list2;

import android.view.View;

import appeal.form.AppealFormAction;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final Object payload;

    public ViewFocusListener(int i, Object obj) {
        this.index = i;
        this.payload = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0: {
                AppealFormAction action = (AppealFormAction) this.payload;
                if (z) {
                    action.a();
                }
                return;
            }
            case 1: {
                qh.a_2 action = (qh.a_2) this.payload;
                if (z) {
                    action.a();
                }
                return;
            }
            case 2: {
                xc.c_2 delegate = (xc.c_2) this.payload;
                delegate.s(delegate.t());
                return;
            }
            default: {
                // The focus flag is stored in l before p() runs; on focus loss, s(false) is also
                // called and m is cleared.
                xc.k_2 delegate = (xc.k_2) this.payload;
                delegate.l = z;
                delegate.p();
                if (!z) {
                    delegate.s(false);
                    delegate.m = false;
                }
                return;
            }
        }
    }
}
