/*
 * Callback that receives the outcome of an appeals load and updates the presenter. Kinds 0 and 2
 * handle an AppealsResult in the same way: they choose state 4 or 6 depending on whether items is
 * empty, pass non-empty items to the fragment, store appealsData and refresh the fragment's empty
 * state. Kind 1 handles an error by setting state 2, and any other kind handles an error by
 * stepping the current state back. Both error paths then pass the Throwable to onBaseError.
 */
package app.appeals;

import cybenex.AppealsData;
import cybenex.AppealsResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppealsResultHandler implements Function1 {
    // Selects which of the combined handlers this instance performs.
    public final int kind;
    public final AppealsPresenter presenter;

    public AppealsResultHandler(AppealsPresenter appealsPresenter, int i) {
        this.kind = i;
        this.presenter = appealsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppealsResult appealsResult = (AppealsResult) obj;
                ArrayList appealsList = appealsResult.items;
                AppealsData appealsData = appealsResult.appealsData;
                // Example: zero items set state 4 and send nothing to appeals(), while three items
                // set state 6 and send all three.
                boolean zIsEmpty = appealsList.isEmpty();
                AppealsPresenter appealsPresenter = this.presenter;
                if (zIsEmpty) {
                    appealsPresenter.setState(4);
                } else {
                    appealsPresenter.setState(6);
                    AppealsFragment appealsFragment = (AppealsFragment) appealsPresenter.getView();
                    if (appealsFragment != null) {
                        appealsFragment.appeals(appealsResult.items);
                    }
                }
                // Stored on both branches, so even an empty result makes its appealId available to
                // AppealsRefreshAction.
                appealsPresenter.appealsData = appealsData;
                AppealsFragment appealsFragment2 = (AppealsFragment) appealsPresenter.getView();
                if (appealsFragment2 != null) {
                    // Runs after appealsData is stored, including when the list is empty, with the
                    // view fetched and null-checked again.
                    appealsFragment2.updateEmptyState(appealsData);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                // Throws if the error is null, before any state changes.
                Intrinsics.checkNotNullParameter(th, "it");
                AppealsPresenter appealsPresenter2 = this.presenter;
                // State 2 is set whatever the previous state was, and only then does the error go
                // to onBaseError.
                appealsPresenter2.setState(2);
                appealsPresenter2.onBaseError(th);
                return Unit.INSTANCE;
            case 2:
                AppealsResult appealsResult2 = (AppealsResult) obj;
                ArrayList appealsList2 = appealsResult2.items;
                AppealsData appealsData2 = appealsResult2.appealsData;
                boolean zIsEmpty2 = appealsList2.isEmpty();
                AppealsPresenter appealsPresenter3 = this.presenter;
                if (zIsEmpty2) {
                    appealsPresenter3.setState(4);
                } else {
                    appealsPresenter3.setState(6);
                    AppealsFragment appealsFragment3 = (AppealsFragment) appealsPresenter3.getView();
                    if (appealsFragment3 != null) {
                        appealsFragment3.appeals(appealsResult2.items);
                    }
                }
                appealsPresenter3.appealsData = appealsData2;
                AppealsFragment appealsFragment4 = (AppealsFragment) appealsPresenter3.getView();
                if (appealsFragment4 != null) {
                    appealsFragment4.updateEmptyState(appealsData2);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                AppealsPresenter appealsPresenter4 = this.presenter;
                int i = appealsPresenter4.state;
                // Maps the state being left: 3 to 2, 5 to 4, 7 to 6, and anything else to 0, which
                // setState stores without touching the view. Example: an error while in state 5
                // shows the view of state 4 again.
                appealsPresenter4.setState(i == 3 ? 2 : i == 5 ? 4 : i == 7 ? 6 : 0);
                appealsPresenter4.onBaseError(th2);
                return Unit.INSTANCE;
        }
    }
}
