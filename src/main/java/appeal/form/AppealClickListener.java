/*
 * Dispatches a click by the $arity given at construction. Case 0 hands fillDetails the
 * AppealFormLambda that shows the delete confirmation, and any other value runs AppealFormAction
 * case 0 through runWithInternet.
 */
package appeal.form;

import android.view.View;

public final class AppealClickListener implements View.OnClickListener {

	public final int $arity;
	public final AppealDetailsFragment $view;

	public AppealClickListener(AppealDetailsFragment appealDetailsFragment, int i) {
		this.$arity = i;
		this.$view = appealDetailsFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.$arity) {
			case 0:
				AppealDetailsFragment appealDetailsFragment = this.$view;
				appealDetailsFragment.fillDetails(
						new AppealFormLambda(appealDetailsFragment, 1));
				break;
			default:
				AppealDetailsFragment appealDetailsFragment2 = this.$view;
				appealDetailsFragment2.runWithInternet(new AppealFormAction(appealDetailsFragment2, 0));
				break;
		}
	}
}
