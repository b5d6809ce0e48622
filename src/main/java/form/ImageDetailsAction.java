/*
 * Deferred action bound to a VoteFormFragment and a string. Kind 0 reloads the vote form with the
 * string as the vote id and load type 1, which is how VoteActions kind 5 uses it after a revote
 * button. Any other kind shows an ImageDetailsBottomSheetFragment for the string, and both kinds
 * return Unit.
 */
package form;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.webview.args.ImageDetailsBottomSheetFragment;
import presentation.webview.args.WebViewArgs;

public final class ImageDetailsAction implements Function0 {

    public final int kind;
    public final VoteFormFragment owner;
    public final String text;

    public ImageDetailsAction(VoteFormFragment voteFormFragment, String str, int i) {
        this.kind = i;
        this.owner = voteFormFragment;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        VoteFormFragment voteFormFragment = this.owner;
        switch (kind) {
            case 0: {
                VoteFormPresenter presenter = voteFormFragment.getPresenter();
                int loadType = VoteFormPresenter.NO_ERROR_CODE;
                presenter.loadVoteForm(1, str);
                return unit;
            }

            default: {
                // The parent fragment manager is used, so the sheet is attached beside the vote
                // form rather than as its child; its WebViewArgs reach it under the same
                // "arg_value" key the other screens here use.
                FragmentManager fragmentManager = voteFormFragment.getParentFragmentManager();
                WebViewArgs webViewArgs = new WebViewArgs(2, str, voteFormFragment.getTheme());
                ImageDetailsBottomSheetFragment imageDetailsBottomSheetFragment = new ImageDetailsBottomSheetFragment();
                imageDetailsBottomSheetFragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_value", webViewArgs)));
                imageDetailsBottomSheetFragment.show(fragmentManager, "ImageDetailsSheetFragment");
                return unit;
            }
        }
    }
}
