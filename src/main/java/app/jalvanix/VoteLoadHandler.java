/*
 * Callback that VotePresenter hands to its subscription, selected by an integer kind. Kind 0
 * receives a loaded VoteView and fills the attached JalvaNixFragment's content binding: title,
 * status and its colour, period, description, file list, and the secondary and primary action
 * buttons wired to VoteButtonClick handlers. Kind 1 and any other kind receive a Throwable, set a
 * visibility state on the presenter and pass the error to onBaseError. The presenter's loadVote
 * uses kind 0 for success and kind 1 for failure.
 */
package app.jalvanix;

import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.votes.File;
import app.selratra.ru.selratra.domain.models.votes.VoteItem;
import app.selratra.ru.selratra.domain.models.votes.VoteView;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import appcontext.AppContext;

import app.meters.consumption.FormCallbacks;



import app.ui.helpers.UiExtensionsKt;

import com.google.android.gms.internal.measurement.z3;

import kotlin.Unit;

import views.ViewUtils;

import kotlin.collections.CollectionsKt;

import fa.ChangePasswordBinding;

import java.util.ArrayList;

import themes.DarkTheme;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.GroupFilesView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

import vote.display.VoteStatusColors;

public final class VoteLoadHandler implements Function1 {
    public final int kind;
    public final VotePresenter presenter;

    public VoteLoadHandler(VotePresenter votePresenter, int kind) {
        this.kind = kind;
        this.presenter = votePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        VotePresenter votePresenter = this.presenter;
        switch (kind) {
            case 0:
                VoteView voteView = (VoteView) obj;
                Intrinsics.checkNotNullParameter(voteView, "it");
                // State 4 sets the visibility flags (true, true, false, false) before any widget
                // is filled. The call has no effect when no view is attached.
                votePresenter.showNotice(4);
                // With no attached view, all binding below is skipped and the handler just returns
                // Unit.
                VoteContract voteContract = (VoteContract) votePresenter.getView();
                if (voteContract != null) {
                    JalvaNixFragment jalvaNixFragment = (JalvaNixFragment) voteContract;
                    // Each widget step reads contentBinding again and checks it for null on its
                    // own, so a missing binding skips that widget instead of throwing.
                    ChangePasswordBinding b = jalvaNixFragment.contentBinding;
                    if (b != null) {
                        ViewUtils.bindText((TextView) b.titleText, voteView.getVoteItem().getTheme());
                    }
                    VoteItem voteItem = voteView.getVoteItem();
                    ChangePasswordBinding b2 = jalvaNixFragment.contentBinding;
                    if (b2 != null) {
                        ((KeyValueColumnView) b2.statusView).setValueFromResource(R.string.vote_details_key_status, voteItem.getStatus().getTitle(), false, null);
                    }
                    // Only the COMPLETE style counts as complete here. Every other style keeps the
                    // normal status colour.
                    boolean isComplete = voteItem.getStatus().getStyleValue() == VoteItem.Status.Style.COMPLETE;
                    int statusColor;
                    // The colour comes from VoteStatusColors unless the vote is complete and the
                    // theme is DarkTheme. In that case the secondary dark text colour is used. For
                    // example, a COMPLETE vote under DarkTheme gets
                    // colorDesignSystemTextSecondaryDark, and the same vote under any other theme
                    // gets its status colour.
                    if (!(jalvaNixFragment.getTheme() instanceof DarkTheme) || !isComplete) {
                        statusColor = VoteStatusColors.getStatusColor(voteItem.getStatus());
                    } else {
                        statusColor = jalvaNixFragment.requireContext().getColor(R.color.colorDesignSystemTextSecondaryDark);
                    }
                    ChangePasswordBinding b3 = jalvaNixFragment.contentBinding;
                    if (b3 != null) {
                        ((KeyValueColumnView) b3.statusView).setValueColor(statusColor);
                    }
                    VoteItem voteItem2 = voteView.getVoteItem();
                    ChangePasswordBinding b4 = jalvaNixFragment.contentBinding;
                    if (b4 != null) {
                        ((KeyValueColumnView) b4.periodView).setValueFromResource(R.string.vote_details_key_period, voteItem2.getPeriod(), false, null);
                    }
                    VoteItem voteItem3 = voteView.getVoteItem();
                    ChangePasswordBinding b5 = jalvaNixFragment.contentBinding;
                    if (b5 != null) {
                        ((KeyValueColumnView) b5.descriptionView).setValueFromResource(R.string.vote_details_key_description, voteItem3.getDescription(), false, null);
                    }
                    Iterable files = voteView.getVoteItem().getFiles();
                    // Sizes the list ahead of time to the file count, or to 10 when files is not a
                    // Collection.
                    ArrayList fileItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
                    for (File file : (Iterable<File>) files) {
                        String fileSize;
                        try {
                            // The size string is read as a byte count and formatted in short
                            // human-readable form. Any exception, including a non-numeric size,
                            // drops to the catch block, which keeps the raw string.
                            long parseLong = Long.parseLong(file.getSize());
                            BaseApp baseApp = BaseApp.instance;
                            fileSize = Formatter.formatShortFileSize(AppContext.getContext(), parseLong);
                            Intrinsics.checkNotNull(fileSize);
                        } catch (Exception unused) {
                            // Fall back to the raw size when it is not a number
                            fileSize = file.getSize();
                        }
                        // An id that is not a number becomes -1, so every file still gets a long
                        // id and none is dropped.
                        Long fileId = StringsKt.toLongOrNull(file.getId());
                        fileItems.add(new app.model.File(fileId != null ? fileId.longValue() : -1L, file.getTitle(), fileSize, file.getExtensions(), file.getUrl()));
                    }
                    ChangePasswordBinding b6 = jalvaNixFragment.contentBinding;
                    if (b6 != null) {
                        GroupFilesView.Companion.updateView((GroupFilesView) b6.groupFilesView, R.string.vote_files_title, fileItems, jalvaNixFragment.getTheme(), new FormCallbacks(15, jalvaNixFragment));
                    }
                    // The actions row starts hidden. Only a my-vote, result or start button found
                    // below makes it visible again.
                    ChangePasswordBinding b7 = jalvaNixFragment.contentBinding;
                    if (b7 != null) {
                        ((LinearLayout) b7.actionsLayout).setVisibility(8);
                    }
                    ChangePasswordBinding b8 = jalvaNixFragment.contentBinding;
                    if (b8 != null) {
                        AppCompatButton myVoteButton = (AppCompatButton) b8.secondaryButton;
                        // The secondary button is hidden first. A null result from the
                        // client_vote_my lookup leaves it hidden and the row untouched.
                        myVoteButton.setVisibility(8);
                        Button myVote = com.bumptech.glide.e_2.i("client_vote_my", voteView.getButtons());
                        if (myVote != null) {
                            ((LinearLayout) b8.actionsLayout).setVisibility(0);
                            // The my-vote click handler has kind 2, so VoteButtonClick runs action
                            // kind 0, which is labelled with the button's own label.
                            z3.B(myVoteButton, myVote, new VoteButtonClick(jalvaNixFragment, voteView, myVote, 2));
                            UiExtensionsKt.applySecondaryButtonTextTheme(myVoteButton, jalvaNixFragment.resolveStartTheme());
                        }
                    }
                    // The primary button is shown when either key gives a non-null result. For
                    // example, result present and start absent gives 0 (visible); both absent
                    // gives 8 (gone).
                    boolean hasResult = com.bumptech.glide.e_2.i("client_vote_result", voteView.getButtons()) != null;
                    boolean hasStart = com.bumptech.glide.e_2.i("client_vote_start", voteView.getButtons()) != null;
                    ChangePasswordBinding b9 = jalvaNixFragment.contentBinding;
                    if (b9 != null) {
                        ((AppCompatButton) b9.primaryButton).setVisibility((hasResult || hasStart) ? 0 : 8);
                    }
                    Button resultButton = com.bumptech.glide.e_2.i("client_vote_result", voteView.getButtons());
                    if (resultButton != null) {
                        ChangePasswordBinding b10 = jalvaNixFragment.contentBinding;
                        if (b10 != null) {
                            AppCompatButton actionButton = (AppCompatButton) b10.primaryButton;
                            ((LinearLayout) b10.actionsLayout).setVisibility(0);
                            UiExtensionsKt.applyPrimaryButtonTheme(actionButton, jalvaNixFragment.getTheme());
                            // The result handler has kind 1 and uses getTheme. The start block
                            // below uses resolveStartTheme and kind 0.
                            z3.B(actionButton, resultButton, new VoteButtonClick(jalvaNixFragment, voteView, resultButton, 1));
                        }
                    }
                    // When both the result and start buttons exist, this block runs second on the
                    // same primaryButton, so the start theme and the z3.B call for start come
                    // after those for result.
                    Button startButton = com.bumptech.glide.e_2.i("client_vote_start", voteView.getButtons());
                    if (startButton != null) {
                        ChangePasswordBinding b11 = jalvaNixFragment.contentBinding;
                        if (b11 != null) {
                            AppCompatButton actionButton = (AppCompatButton) b11.primaryButton;
                            ((LinearLayout) b11.actionsLayout).setVisibility(0);
                            UiExtensionsKt.applyPrimaryButtonTheme(actionButton, jalvaNixFragment.resolveStartTheme());
                            z3.B(actionButton, startButton, new VoteButtonClick(jalvaNixFragment, voteView, startButton, 0));
                        }
                    }
                }
                return unit;
            case 1:
                // Failure path used by loadVote: state 2 sets the flags (true, false, true, false)
                // before the error goes to onBaseError.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                votePresenter.showNotice(2);
                votePresenter.onBaseError(th);
                return unit;
            default:
                // Any other kind handles an error the same way, but shows state 4 (true, true,
                // false, false) instead.
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                votePresenter.showNotice(4);
                votePresenter.onBaseError(th2);
                return unit;
        }
    }
}
