/*
 * Click and result handlers for VoteFormFragment, with one handler per kind. Kinds 0 and 2 set up
 * the send and revote controls when a group holds a "send_result" or "revote" button, and attach
 * kinds 6 and 5 as their handlers. Kinds 3, 4, 5 and 6 submit answers or reload the form from a
 * button's action URL, and kind 1 passes a comment to the rating presenter. Kinds 7, 8 and the
 * rest put format errors on a Field, and every kind returns Unit.
 */
package form;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.dispatch.RateAppPresenter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Group;

import app.ui.helpers.UiExtensionsKt;

import bindings.ComponentContainer;

import callbacks.ActionCallback;

import com.google.android.gms.internal.measurement.z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import r2.FormInteractor;

import vote.result.LambdaDispatcher;

public final class VoteActions implements Function1 {

    public final int kind;

    public final VoteFormFragment owner;

    public VoteActions(VoteFormFragment voteFormFragment, int i) {
        this.kind = i;
        this.owner = voteFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        VoteFormFragment voteFormFragment = owner;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Group group = (Group) obj;
                // Nothing is set up unless the lookup by "send_result" in the group's buttons
                // returns a button.
                Button andAbsentAction = com.bumptech.glide.e_2.i("send_result", group.getButtons());
                if (andAbsentAction != null) {
                    voteFormFragment.setActionsVisibility(true, true, false);
                    ComponentContainer contentBinding = voteFormFragment.contentBinding;
                    // With no content binding, only the visibility call takes effect.
                    if (contentBinding != null) {
                        AppCompatButton sendButton = (AppCompatButton) contentBinding.actionVoteCompleteButton;
                        UiExtensionsKt.applyPrimaryButtonTheme(sendButton, voteFormFragment.getTheme());
                        // Kind 6 is passed along with the found button; kind 6 checks the form
                        // before running ActionCallback.
                        z3.B(sendButton, andAbsentAction, new VoteActions(voteFormFragment, 6));
                    }
                }
                return unit;
            }

            case 1: {
                String comment = (String) obj;
                RateAppPresenter rateAppPresenter = voteFormFragment.rateAppPresenter;
                rateAppPresenter.updateRating(comment);
                return unit;
            }

            case 2: {
                Group group2 = (Group) obj;
                Button andAbsentAction2 = com.bumptech.glide.e_2.i("revote", group2.getButtons());

                if (andAbsentAction2 != null) {
                    voteFormFragment.setActionsVisibility(true, false, true);
                    ComponentContainer contentBinding2 = voteFormFragment.contentBinding;
                    if (contentBinding2 != null) {
                        TextView revoteView = (TextView) contentBinding2.actionVoteEditTV;
                        UiExtensionsKt.applyLabelSecondaryTheme(revoteView, voteFormFragment.resolveStartTheme());
                        // Kind 5 is passed for the revote label; it turns the button's URL into
                        // the new vote id and reloads the form.
                        z3.B(revoteView, andAbsentAction2, new VoteActions(voteFormFragment, 5));
                    }
                }
                return unit;
            }

            case 3: {
                Group group3 = (Group) obj;
                Button andAbsentAction = com.bumptech.glide.e_2.i("send_result", group3.getButtons());

                if (andAbsentAction != null) {
                    // The vote id comes from the fragment's arg, while the target URL comes from
                    // the button's action.
                    String voteId = voteFormFragment.getArg().voteView.getVoteItem().getId();
                    voteFormFragment.getPresenter().submitVoteAnswers(voteId, andAbsentAction.getAction().getUrl());
                }
                return unit;
            }

            case 4: {
                Group group4 = (Group) obj;
                Button andAbsentAction3 = com.bumptech.glide.e_2.i("revote", group4.getButtons());

                if (andAbsentAction3 != null) {
                    String str = andAbsentAction3.getAction().getUrl();
                    // The vote id is replaced even when the URL is null, but a reload happens only
                    // for a non-null URL.
                    voteFormFragment.setVoteId(str);
                    if (str != null) {
                        VoteFormPresenter presenter = voteFormFragment.getPresenter();
                        int loadType = VoteFormPresenter.NO_ERROR_CODE;
                        presenter.loadVoteForm(1, str);
                    }
                }
                return unit;
            }

            case 5: {
                Button button = (Button) obj;
                String str2 = button.getAction().getUrl();
                voteFormFragment.setVoteId(str2);
                if (str2 != null) {
                    // Unlike kind 4, the reload is wrapped in runWithInternet and runs through
                    // ImageDetailsAction kind 0, which calls loadVoteForm with type 1.
                    voteFormFragment.runWithInternet(new ImageDetailsAction(voteFormFragment, str2, 0));
                }
                return unit;
            }

            case 6: {
                Button button2 = (Button) obj;
                Ref.BooleanRef flag = new Ref.BooleanRef();
                // The flag starts true and is read right after bindFormViewModel returns, so only
                // changes that LambdaDispatcher makes during that call can block the submission.
                flag.element = true;
                FormInteractor formInteractor = voteFormFragment.getPresenter().formUseCase;
                formInteractor.bindFormViewModel(new LambdaDispatcher(formInteractor, flag, voteFormFragment, 16));

                if (flag.element) {
                    voteFormFragment.runWithInternet(new ActionCallback(voteFormFragment, 28, button2));
                } else {
                    // When the submission is blocked, the default vote-format error text is handed
                    // to rh.i_2.j together with the fragment instead of sending.
                    String string = voteFormFragment.getString(R.string.error_vote_default_format_message);
                    rh.i_2.j(voteFormFragment, string, null, null, null, 253);
                }
                return unit;
            }

            case 7: {
                Field field = (Field) obj;
                // Kinds 7 and 8 set the same generic wrong-format message, while the default kind
                // sets the date-specific one.
                field.setErrorMessage(voteFormFragment.getString(R.string.error_field_default_wrong_format));
                return unit;
            }

            case 8: {
                Field field2 = (Field) obj;
                field2.setErrorMessage(voteFormFragment.getString(R.string.error_field_default_wrong_format));
                return unit;
            }

            default: {
                Field field3 = (Field) obj;
                field3.setErrorMessage(voteFormFragment.getString(R.string.error_field_date_wrong_format));
                return unit;
            }
        }
    }

}
