package vote.result;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apartment.ActionHandler;
import apartment.ApartmentFragment;
import apartment.ApartmentPresenter;

import app.account.delete.DeleteAccountFragment;
import app.navigation.ScreenFactory;
import app.selratra.ru.selratra.presentation.ui.view.VideoPlayerView;

import auth.biometric.AuthScreenKey;
import auth.biometric.PinCodeFragment;
import auth.biometric.PinCodeSettingFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.videolan.libvlc.MediaPlayer;

import pass.ui.PlayerState;

import pdf.PdfDetailsFragment;

import profile.ProfileFragment;
import profile.ResultHandler;
import profile.ProfilePresenter;

import r2.MenuLoadInteractor;

/**
 * One class for several unrelated lambdas (R8 merged them); the kind picks the lambda and the type
 * target must have. Screens: 0 vote results (TypedPayload), 2 the PDF of payload type 1 (FileArgs), 16 PIN
 * entry (AuthScreenKey), 17 PIN settings (StepScreenKey), 20 account deletion (SavedStateHolder).
 * Rx mappers 14 and 15 and consumer 24 hand the value on to a Function1. Refresh 19 reloads the
 * apartment screen and 25 the profile. 5 follows the VLC player's events for a VideoPlayerView.
 */
public final class IdentifiedObserver implements ScreenFactory, Function, Consumer,
        SwipeRefreshLayout.OnRefreshListener, MediaPlayer.EventListener {
    public final int kind;
    public final Object target;

    public IdentifiedObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create(Object fragmentFactory) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = new VoteResultsFragment();
                // VoteResultsFragment reads its VoteArg back from "arg_value".
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_value", ((TypedPayload) this.target).payload)));
                return fragment;
            }
            case 2: {
                Fragment fragment = new PdfDetailsFragment();
                // The PDF screen reads its FileArgs from "ARG_VALUE".
                fragment.setArguments(BundleKt.bundleOf(new Pair<>(PdfDetailsFragment.ARG_VALUE, ((TypedPayload) this.target).payload)));
                return fragment;
            }
            case 16: {
                Fragment fragment = new PinCodeFragment();
                // The PIN screen reads its mode from "arg".
                fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg", ((AuthScreenKey) this.target).args)));
                return fragment;
            }
            case 17:
                // StepKey carries no data, so the settings screen gets no arguments.
                return new PinCodeSettingFragment();
            case 20:
                // SavedState carries no data, so the deletion screen gets no arguments.
                return new DeleteAccountFragment();
            default:
                throw new IllegalStateException("no screen for payload type " + ((TypedPayload) this.target).type);
        }
    }

    /** Kinds 14 and 15: a Single map step; target is MetersHistoryPresenter's HistoryPresenterCallbacks. */
    @Override
    public Object apply(Object value) {
        return ((Function1) this.target).invoke(value);
    }

    /** Kind 24: the storage permission result; target is a PassVisitCallback. */
    @Override
    public void accept(Object value) {
        ((Function1) this.target).invoke(value);
    }

    @Override
    public void onRefresh() {
        if (this.kind == 19) {
            // The same load ApartmentFragment starts when it is created.
            ApartmentFragment fragment = (ApartmentFragment) this.target;
            ApartmentPresenter presenter = fragment.getPresenter();
            presenter.setLoadingState(1);
            MenuLoadInteractor interactor = presenter.loadInteractor;
            presenter.safeSubscribe(
                    interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.getApartmentInformation())),
                    new ActionHandler(presenter, 0),
                    new ActionHandler(presenter, 1));
            return;
        }
        // Kind 25. Only a settled profile reloads: 2 (failed) goes to 3 and 4 (shown) to 5, so the
        // screen keeps the look it had; a load already running is left alone.
        ProfilePresenter presenter = ((ProfileFragment) this.target).getPresenter();
        int state = presenter.state;
        if (state == 2 || state == 4) {
            presenter.setState(state == 2 ? 3 : 5);
            MenuLoadInteractor interactor = presenter.informationUseCase;
            presenter.safeSubscribe(
                    interactor.wrapObservable(interactor.wrapCompletable(interactor.menuRepository.getProfileInformation())),
                    new ResultHandler(presenter, 0),
                    new ResultHandler(presenter, 1));
        }
    }

    /**
     * Kind 5. Playing sets the state to playing (flags 5) and runs onPlay; paused sets flags 6;
     * stopped or ended sets flags 7 and runs onStop; an error sets flags 7, marks hasError and runs
     * onError. Other events change nothing.
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        VideoPlayerView view = (VideoPlayerView) this.target;
        PlayerState state = view.getPlaybackState();
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                PlayerState.fromFlags(state, 5);
                view.setHasError(false);
                view.getOnPlay().invoke();
                return;
            case MediaPlayer.Event.Paused:
                PlayerState.fromFlags(state, 6);
                return;
            case MediaPlayer.Event.Stopped:
            case MediaPlayer.Event.EndReached:
                PlayerState.fromFlags(state, 7);
                view.getOnStop().invoke();
                return;
            case MediaPlayer.Event.EncounteredError:
                PlayerState.fromFlags(state, 7);
                view.setHasError(true);
                view.getOnError().invoke();
                return;
            default:
                return;
        }
    }
}
