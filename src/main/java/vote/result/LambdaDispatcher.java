package vote.result;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import app.account.delete.DeleteAccountFragment;

import app.field.range.CheckboxOptionAdapter;

import app.formview.FieldViewHolder;
import app.formview.OptionRadioAdapter;

import app.model.ErrorInfo;
import app.model.Text;

import app.payments.presenter.OfferActionHandler;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.selratra.ru.selratra.presentation.ui.form_v2.view.OptionRadioView;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;

import app.ui.list2.ActionValue;
import app.ui.list2.FeedAdapter;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.NotificationItem2;

import appeal.form.AppealDetailsFragment;
import appeal.form.AppealFormPresenter;
import appeal.form.AppealSubmitCallback;
import appeal.form.InputState;

import appeals.AppealItem;

import dispatch.ActionDispatcher;

import errorview.ErrorScreenState;

import form.VoteActions;
import form.VoteFormFragment;

import form.model.FormViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import mapper.AppealPresentationMapper;

import notifications.list.NotificationListFragment;

import okhttp3.ResponseBody;

import pass.ui.Action2;
import pass.ui.CardItem;
import pass.ui.ThemedCard;

import r2.AppealsInteractor;
import r2.FormInteractor;

import ru.selratra.sdk.uikit.view.CommentInputView;
import ru.selratra.sdk.uikit.view.GlobalErrorV2View;

import themes.DarkTheme;
import themes.Theme;

import ui.tabs.load.MappingFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One-argument callback shared by unrelated call sites (R8 merged their lambdas); kind picks the
 * behaviour and how first, second and third are cast.
 */
public final class LambdaDispatcher implements qh.b_2 {
    /** Selects the branch in D. A kind with no case of its own fails with IllegalStateException. */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LambdaDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object D(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final VoteResultsPresenter presenter = (VoteResultsPresenter) first;
                final rh.u_2 fileRef = (rh.u_2) second;
                final String title = (String) third;
                final ResponseBody body = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(body, "it");
                // The target file was chosen before the download started. Both streams are closed
                // on success and on failure, and a failed copy does not open the file.
                final File file = (File) fileRef.q;
                try (InputStream input = body.byteStream(); FileOutputStream output = new FileOutputStream(file)) {
                    kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                final VoteResultsFragment view = (VoteResultsFragment) presenter.getView();
                if (view != null) {
                    view.openFile(file, title);
                }
                return unit;
            }
            case 1: {
                final InsuranceCardView cardView = (InsuranceCardView) first;
                final ThemedCard card = (ThemedCard) second;
                final OfferActionHandler onTurnOn = (OfferActionHandler) third;
                final boolean isTurnOn = (Boolean) obj;
                // The switch, the card and the callback are updated in that order, and the
                // callback runs even when the state is unchanged.
                cardView.getTurnOnSwitch().setChecked(isTurnOn);
                card.turnOn = isTurnOn;
                onTurnOn.invoke(isTurnOn);
                return unit;
            }
            case 2: {
                final ArrayList actions = (ArrayList) first;
                final Function2 onClickAction = (Function2) second;
                final CardItem item = (CardItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // The tapped button is matched back to its action by id; the receipt (third) is
                // passed on with it. An id that matches no action does nothing.
                for (final Object candidate : actions) {
                    final Action2 action = (Action2) candidate;
                    if (Intrinsics.areEqual(action.id, item.id)) {
                        onClickAction.invoke(third, action);
                        break;
                    }
                }
                return unit;
            }
            case 3: {
                final ErrorScreenState screenState = (ErrorScreenState) first;
                final ErrorInfo errorInfo = (ErrorInfo) second;
                final Function1 onAction = (Function1) third;
                final GlobalErrorV2View view = (GlobalErrorV2View) obj;
                Intrinsics.checkNotNullParameter(view, "$this$withView");
                final Context context = view.getContext();
                final Text text = errorInfo.text;
                if (errorInfo.iconResId != null) {
                    view.getIconView().setImageResource(errorInfo.iconResId);
                }
                view.getTitleView().setText(text != null ? text.title : null);
                // A missing message hides the description; 404 has a title only.
                final String message = text != null ? text.message : null;
                final TextView descriptionView = view.getDescriptionView();
                descriptionView.setText(message);
                descriptionView.setVisibility(message != null && message.length() > 0 ? 0 : 8);
                // The one action repeats: MultiplexedCallback 1 hides the view for "repeating" and
                // hands any other action type to onAction.
                final ActionValue repeat = new ActionValue(context.getString(R.string.action_repeat), "repeating", "repeating");
                final MultiplexedCallback onClick = new MultiplexedCallback(view, 1, onAction);
                final Button button = view.getPrimaryActionButton();
                button.setText(repeat.value);
                button.setOnClickListener(v -> onClick.invoke(repeat));
                view.getSecondaryActionView().setVisibility(8);
                final Theme theme = screenState.theme;
                if (theme != null) {
                    view.setBackgroundColor(theme.getBackgroundColor(context));
                    view.getTitleView().setTextColor(theme.getTextPrimaryColor(context));
                    descriptionView.setTextColor(theme.getSecondaryTextColor(context));
                }
                view.setVisibility(0);
                return unit;
            }
            case 4: {
                final Ref.ObjectRef color = (Ref.ObjectRef) first;
                final DeleteAccountFragment fragment = (DeleteAccountFragment) second;
                final Flavor flavor = (Flavor) obj;
                Intrinsics.checkNotNullParameter(flavor, "it");
                // Only PIONER and INTERUYUT colour the notification icon; other flavors leave
                // color null. The notification view (third) is not needed for that.
                switch (flavor) {
                    case PIONER:
                    case INTERUYUT:
                        color.element = fragment.getTheme() instanceof DarkTheme ? R.color.colorDesignSystemPrimaryDark : R.color.colorDesignSystemPrimary;
                        break;
                    default:
                        break;
                }
                return unit;
            }
            case 8: {
                final AppealDetailsFragment fragment = (AppealDetailsFragment) first;
                final String comment = (String) second;
                final CommentInputView commentView = (CommentInputView) third;
                final AppealItem appeal = (AppealItem) obj;
                Intrinsics.checkNotNullParameter(appeal, "$this$fillDetails");
                final AppealFormPresenter presenter = fragment.getPresenter();
                // The text and files are kept until the result arrives: AppealSubmitCallback 1
                // clears them, 2 puts them back into the input.
                final InputState inputState = presenter.inputState;
                inputState.messageText = comment;
                inputState.files.clear();
                inputState.files.addAll(commentView.getFileAttachments());
                final AppealsInteractor interactor = presenter.appealsUseCase;
                // The appeal is reloaded after the message is sent, so the new message shows.
                final io.reactivex.Single reload = interactor.appealsRepository.sendMessage(appeal.id, comment, commentView.getFileAttachmentsIds())
                        .andThen(interactor.appealsRepository.getDetailsAppeal(appeal.id));
                final tg.MappedObservable mapped = interactor.wrapObservable(interactor.wrapCompletable(reload));
                final MappingFunction mappingFunction = new MappingFunction(1, presenter.presentationMapper, AppealPresentationMapper.class, "mapDetailsAppealToPresentationModel",
                        "mapDetailsAppealToPresentationModel(Lapp/selratra/ru/selratra/domain/models/appeals/view/DetailsAppeal;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/appeals/view/models/DetailsAppealPresentationModel;",
                        0, 0, 14);
                presenter.safeSubscribe(new tg.MappedObservable(mapped, new ActionDispatcher(13, mappingFunction), 1), new AppealSubmitCallback(presenter, 1), new AppealSubmitCallback(presenter, 2));
                return unit;
            }
            case 9: {
                final NotificationListFragment fragment = (NotificationListFragment) first;
                final FeedAdapter adapter = (FeedAdapter) second;
                final NotificationItem2 item = (NotificationItem2) third;
                Intrinsics.checkNotNullParameter(obj, "it");
                // Outside selection mode a long press switches it on through the adapter's toggle
                // callback (NotificationCallback 1); inside it, the press only updates the counts.
                if (!item.isCheckedAvailable) {
                    ((Function1) adapter.imageLoader).invoke(item);
                } else {
                    fragment.refreshSelectionState();
                }
                return unit;
            }
            case 10: {
                final String name = (String) second;
                final Function1 handler = (Function1) third;
                final FormViewModel form = (FormViewModel) obj;
                Intrinsics.checkNotNullParameter(form, "formUI");
                // Only the first field with the name is handed on; no match does nothing.
                for (final Field field : form.fields) {
                    if (Intrinsics.areEqual(field.getName(), name)) {
                        handler.invoke(field);
                        break;
                    }
                }
                return unit;
            }
            case 12: {
                final OptionRadioAdapter adapter = (OptionRadioAdapter) first;
                final Option option = (Option) third;
                Intrinsics.checkNotNullParameter(obj, "it");
                // Single choice: every option is cleared, the tapped one checked and the list
                // rebound. A disabled adapter ignores the tap. The holder (second) is not needed.
                if (adapter.enabled) {
                    for (final Object candidate : adapter.options) {
                        ((Option) candidate).setChecked(false);
                    }
                    option.setChecked(true);
                    adapter.d();
                    adapter.onSelect.invoke(option);
                }
                return unit;
            }
            case 13:
            case 14: {
                final Field field = (Field) first;
                final Option option = (Option) third;
                final String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // 13 gets the adapter and submits through its owner holder; 14 gets the owner
                // holder itself. The typed text is kept in the option's field, and the holder is
                // told without asking for a form update.
                final FieldViewHolder holder = this.kind == 13 ? ((CheckboxOptionAdapter) second).owner : (FieldViewHolder) second;
                field.setValue(input);
                holder.submitWithBundle(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("arg_field", holder.getField()), new kotlin.Pair("arg_option", option), new kotlin.Pair("arg_require_updating", Boolean.FALSE)));
                return unit;
            }
            case 15: {
                final Field field = (Field) first;
                final OptionRadioView radioView = (OptionRadioView) second;
                final Option option = (Option) third;
                final String input = (String) obj;
                Intrinsics.checkNotNullParameter(input, "it");
                // The text is stored before onInput runs, because onInput reads only the option.
                field.setValue(input);
                ((Function2) radioView.getOnInput()).invoke(option, input);
                return unit;
            }
            case 16: {
                final FormInteractor interactor = (FormInteractor) first;
                final Ref.BooleanRef valid = (Ref.BooleanRef) second;
                final VoteFormFragment fragment = (VoteFormFragment) third;
                final FormViewModel form = (FormViewModel) obj;
                Intrinsics.checkNotNullParameter(form, "formUI");
                // Each visible field that fails a check clears valid and gets its error through
                // VoteActions: 9 for a date that does not parse, 8 for a checked text-area option
                // left empty, 7 for a required field without an answer.
                for (final Field field : form.fields) {
                    if (!field.getVisible()) {
                        continue;
                    }
                    final Field.Type type = field.getTypeValue();
                    if (type != null && type.isDate() && field.getValue().length() > 0 && !isValidDate(field.getValue())) {
                        valid.element = false;
                        interactor.observeForm(field.getName(), new VoteActions(fragment, 9));
                        continue;
                    }
                    if (hasEmptyTextOption(field)) {
                        valid.element = false;
                        interactor.observeForm(field.getName(), new VoteActions(fragment, 8));
                        continue;
                    }
                    final boolean answered = !field.getValues().isEmpty() || field.getValue().length() > 0 || !field.getUploadedFiles().isEmpty();
                    if (Boolean.TRUE.equals(field.getRequired()) && !answered) {
                        valid.element = false;
                        interactor.observeForm(field.getName(), new VoteActions(fragment, 7));
                    }
                }
                return unit;
            }
            default:
                throw new IllegalStateException("LambdaDispatcher kind " + this.kind);
        }
    }

    /** Non-lenient dd.MM.yyyy, so an out-of-range day or month fails instead of rolling over. */
    private static boolean isValidDate(String value) {
        try {
            final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            format.setLenient(false);
            format.parse(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when a selected option of field carries a text-area field whose text is empty. */
    private static boolean hasEmptyTextOption(Field field) {
        final List<Option> options = field.getOptions();
        if (options == null) {
            return false;
        }
        for (final String selected : field.getValues()) {
            for (final Option option : options) {
                if (Intrinsics.areEqual(option.getValue(), selected)) {
                    final Field optionField = option.getLabel().getField();
                    final Field.Type optionType = optionField.getTypeValue();
                    if (optionType != null && optionType.isTextArea() && optionField.getValue().length() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
