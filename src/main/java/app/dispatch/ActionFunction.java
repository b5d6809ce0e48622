/*
 * Packs many one-argument callbacks into one Function1 class. The kind chosen at construction
 * selects a branch of invoke, and the stored target object is cast to whatever that branch needs.
 * Callers such as BadgesPresenter build an instance from a kind and a target and hand it to a
 * subscription or a view, which later calls invoke with a throwable, a string, an adapter item, a
 * file or a preferences object. Most branches null-check the argument, forward it to a presenter,
 * fragment, view or adapter callback and return Unit; a few compute a value instead. The class has
 * only its two final fields, so one instance can be invoked any number of times.
 */
package app.dispatch;

import kotlinx.serialization.descriptors.SerialDescriptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.fcm.PushActionConsumer;
import app.selratra.ru.selratra.fcm.PushActionTask;
import app.selratra.ru.selratra.fcm.PushActivityArgsSupplier;
import app.selratra.ru.selratra.fcm.PushHandlingActivity;
import app.selratra.ru.selratra.fcm.PushPresenter;
import app.selratra.ru.selratra.fcm.PushValueSupplier;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.PassPermanentTypeInfoView;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateCreatingStep1View;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionOptionsView;

import heartbeat.HeartBeatStorage;

import app.accounts.AccountsBottomSheetDialogFragment;
import app.accounts.AccountsFragment;
import app.accounts.AccountsPresenter;

import app.requests.RequestsPresenter;

import app.payments.PaymentHistoryFragment;

import vote.result.VoteContentAdapter;
import vote.result.VoteResultsFragment;

import app.model.presentation.ValuePresentationModel;

import pdf.PdfDetailsFragment;
import pdf.PdfDetailsPresenter;

import pass.ui.KeyValueItem;
import pass.ui.Link2;
import pass.ui.MenuItemValue;
import pass.ui.MultiTypeAdapter2;
import pass.ui.ViewActionHandler;

import account.model.PersonalAccountPresentationModel;

import app.screens.ChangePasswordFragment;
import app.screens.ChangePasswordPresenter;

import app.account.delete.DeleteAccountFragment;

import views.ViewUtils;

import bindings.ChangePasswordBinding;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Collections;
import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.list2.SupportAction;

import app.selratra.ru.selratra.databinding.FragmentPaymentHistoryTypeBinding;

import pass.callbacks.PassCreateAction;

import app.selratra.parcel.SwitchTask;

import pass.PassInputHandler;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

import app.selratra.base.BaseSupportFragment;

/**
 * Each instance pairs a fixed kind with one target, and invoke must receive the argument type that
 * kind expects, or its casts throw ClassCastException.
 */
public final class ActionFunction implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 28 have their own cases, and 29 or any other value falls
     * to the default delete-account branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its real type depends on kind, for example a
     * MappingFunction for kinds 0 and 1 or a Context for kind 15.
     */
    public final Object presenter;

    /**
     * General constructor: the caller must pass a target whose type matches the branch for the
     * given kind.
     */
    public ActionFunction(int i, Object presenter) {
        this.kind = i;
        this.presenter = presenter;
    }

    /**
     * Builds the file-sharing handler: kind is fixed at 15 and only the context is kept as the
     * target, because that branch reads nothing else.
     */
    public ActionFunction(PdfDetailsPresenter pdfDetailsPresenter, Context context) {
        this.kind = 15;
        this.presenter = context;
    }

    @Override
    public final Object invoke(Object any) {
        // The shared Unit result that most branches return.
        Unit unit2 = Unit.INSTANCE;
        int viewId = this.kind;
        Object ActionListener = this.presenter;
        switch (viewId) {
            case 0:
                // Kinds 0 and 1 pass the throwable to the wrapped MappingFunction. BadgesPresenter
                // wraps its no-op kinds here, so a badge-loading error stops at this point with no
                // further effect.
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ((MappingFunction) ActionListener).invoke((Throwable) any);
                return unit2;

            case 1:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ((MappingFunction) ActionListener).invoke((Throwable) any);
                return unit2;

            case 2:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ValuePresentationModel struct = (ValuePresentationModel) ActionListener;
                // Each call overwrites the model's value with the latest text.
                struct.value = (String) any;
                return unit2;

            case 3:
                HeartBeatStorage heartbeatTracker = (HeartBeatStorage) ActionListener;
                MutablePreferences valueStore = (MutablePreferences) any;
                Preferences.Key cacheKey = HeartBeatStorage.countKey;
                // Counts the date-set keys that survive the cleanup; the total is written to the
                // count key at the end.
                long storedCount = 0;
                // Date sets that contain today are reduced to today alone; the others are removed
                for (Object entryObject : valueStore.asMap().entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    // Only set-valued entries are date sets, so the count entry and any other
                    // value type are skipped.
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    } else {
                        Preferences.Key cacheKeyOf = (Preferences.Key) entry.getKey();
                        Set statesValue = (Set) entry.getValue();
                        String dateToday = heartbeatTracker.formatDate(System.currentTimeMillis());
                        if (statesValue.contains(dateToday)) {
                            // Builds a one-element set holding today's date; a fresh set with a
                            // single element can never trip the duplicate check.
                            Object[] todayElements = {dateToday};
                            HashSet todaySet = new HashSet<>(1);
                            Object element = todayElements[0];
                            Objects.requireNonNull(element);
                            if (!todaySet.add(element)) {
                                throw new IllegalArgumentException("duplicate element: " + element);
                            }
                            // Replaces the stored set with an unmodifiable view of that
                            // one-element set.
                            valueStore.set(cacheKeyOf, Collections.unmodifiableSet(todaySet));
                            storedCount++;
                        } else {
                            valueStore.remove(cacheKeyOf);
                        }
                    }
                }
                // Example: key A holding {today, yesterday} and key B holding {yesterday} end as A
                // holding {today}, B removed and the count key set to 1. When no set contains
                // today, the count key is removed instead of being stored as 0.
                if (storedCount == 0) {
                    valueStore.remove(cacheKey);
                } else {
                    valueStore.set(cacheKey, storedCount);
                }
                // Returns null, unlike the branches that return Unit.
                return null;

            case 4:
                SerialDescriptor labelProvider = (SerialDescriptor) ActionListener;
                int index = ((Integer) any).intValue();
                // Labels one element of the descriptor as its element name, a colon and the serial
                // name of that element's descriptor; for example an element named id whose
                // descriptor is kotlin.Int gives "id: kotlin.Int".
                return labelProvider.getElementName(index) + ": " + labelProvider.getElementDescriptor(index).getSerialName();

            case 5:
                // Kinds 5 and 6 hand the error to static handlers and return whatever those
                // handlers return, not Unit.
                return PushHandlingActivity.onReceiptFlowError((PushActivityArgsSupplier) ActionListener, (Throwable) any);

            case 6:
                return PushPresenter.onRemovalError((PushValueSupplier) ActionListener, (Throwable) any);

            case 7:
                Intrinsics.checkNotNullParameter((PersonalAccountPresentationModel) any, "it");
                ((AccountsBottomSheetDialogFragment) ActionListener).setPendingRequest((PersonalAccountPresentationModel) any);
                AccountsPresenter accountsPresenter = ((AccountsBottomSheetDialogFragment) ActionListener).presenter;
                if (accountsPresenter != null) {
                    accountsPresenter.selectAccount((PersonalAccountPresentationModel) any);
                    return unit2;
                }
                // A presenter that was never set makes this intrinsic throw
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;

            case 8:
                Intrinsics.checkNotNullParameter((PersonalAccountPresentationModel) any, "it");
                // Same selection as kind 7, but without recording a pending request.
                AccountsPresenter accountsPresenter2 = ((AccountsFragment) ActionListener).presenter;
                if (accountsPresenter2 != null) {
                    accountsPresenter2.selectAccount((PersonalAccountPresentationModel) any);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;

            case 9:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ((RequestsPresenter) ActionListener).onBaseError((Throwable) any);
                return unit2;

            case 10:
                // Half the incoming value, truncated to int, becomes the margin; for example 45
                // gives 22.
                int margin = (int) (((Integer) any).intValue() * 0.5f);
                FragmentPaymentHistoryTypeBinding paymentHistoryBinding = ((PaymentHistoryFragment) ActionListener).binding;
                if (paymentHistoryBinding != null) {
                    // The same margin goes first to the container and then to the progress bar.
                    // The binding is read again before the second call, and an unset binding
                    // throws at either read.
                    ViewUtils.setMargins((RelativeLayout) paymentHistoryBinding.containerScreenVG, null, null, Integer.valueOf(margin), 7);
                    FragmentPaymentHistoryTypeBinding paymentHistoryBinding2 = ((PaymentHistoryFragment) ActionListener).binding;
                    if (paymentHistoryBinding2 != null) {
                        ViewUtils.setMargins((ProgressBar) paymentHistoryBinding2.paymentHistoryTypeProgressBar, null, null, Integer.valueOf(margin), 7);
                        return unit2;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            case 11:
                VoteContentAdapter voteContentAdapter = (VoteContentAdapter) ActionListener;
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((Function1) voteContentAdapter.extra).invoke((String) any);
                return unit2;

            case 12:
                BaseSupportFragment fragment = (VoteResultsFragment) ActionListener;
                String str = (String) any;
                Intrinsics.checkNotNullParameter(str, "url");
                // The url is passed on inside a SwitchTask, which the fragment runs through
                // runWithInternet.
                fragment.runWithInternet(new SwitchTask(fragment, 6, str));
                return unit2;

            case 13:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((PushActionTask) ActionListener).invoke();
                return unit2;

            case 14:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                PdfDetailsFragment pdfDetailsFragment = (PdfDetailsFragment) ((PdfDetailsPresenter) ActionListener).getView();
                if (pdfDetailsFragment != null) {
                    // Shows error code 2 on the attached fragment; if no view is attached, the
                    // error is dropped.
                    pdfDetailsFragment.showErrorCode(2);
                }
                PdfDetailsFragment pdfDetailsFragment2 = (PdfDetailsFragment) ((PdfDetailsPresenter) ActionListener).getView();
                return unit2;

            case 15:
                Intrinsics.checkNotNullParameter((File) any, "it");
                // From API 24 the file is exposed through a FileProvider whose authority is the
                // package name followed by .provider, and this must match the provider the app
                // declares. Older versions use a plain file Uri.
                Uri fileUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile((Context) ActionListener, ((Context) ActionListener).getPackageName() + ".provider", (File) any) : Uri.fromFile((File) any);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("application/pdf");
                // The PDF is attached as the stream extra, so the receiving app reads it through
                // this Uri.
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                String string = ((Context) ActionListener).getString(R.string.title_intent_chooser_file_share);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((Context) ActionListener).startActivity(Intent.createChooser(intent, string), new Bundle(0));
                return unit2;

            case 16:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((Function1) ((KeyInputColumnDateView) ActionListener).getOnInputDate()).invoke((String) any);
                return unit2;

            case 17:
                Intrinsics.checkNotNullParameter((Link2) any, "link");
                ((MultiTypeAdapter2) ActionListener).handler.invoke((Link2) any);
                return unit2;

            case 18:
                PassPermanentTypeInfoView passPermanentTypeInfoView = (PassPermanentTypeInfoView) ActionListener;
                String str2 = (String) any;
                Intrinsics.checkNotNullParameter(str2, "suggest");
                Suggest.PassTypePermanentPersonType passTypePermanentPersonType = Suggest.PassTypePermanentPersonType.INSTANCE;
                // Only the two known suggestion strings act. Select-from-list sets visibility mode
                // 2 and calls the dictionary callback, and select-another sets mode 1 and calls
                // the add-new callback. Any other suggestion changes nothing.
                if (str2.equals(passTypePermanentPersonType.getSelectFromList())) {
                    PassPermanentTypeInfoView.Companion.applyVisibility(passPermanentTypeInfoView, 2);
                    passPermanentTypeInfoView.getOnClickSelectFromDictionary().invoke();
                } else if (str2.equals(passTypePermanentPersonType.getSelectAnother())) {
                    PassPermanentTypeInfoView.Companion.applyVisibility(passPermanentTypeInfoView, 1);
                    passPermanentTypeInfoView.getOnClickAddNew().invoke();
                }
                return unit2;

            case 19:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((PassCreateAction) ActionListener).invoke((String) any);
                return unit2;

            case 20:
                Intrinsics.checkNotNullParameter((String) any, "input");
                ((ViewActionHandler) ActionListener).invoke((String) any);
                return unit2;

            case 21:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((PassInputHandler) ActionListener).invoke((String) any);
                return unit2;

            case 22:
                Intrinsics.checkNotNullParameter((MenuItemValue) any, "it");
                ((MultiTypeAdapter2) ActionListener).handler.invoke((MenuItemValue) any);
                return unit2;

            case 23:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ((RealEstateCreatingStep1View) ActionListener).getOnInputAccount().invoke((String) any);
                return unit2;

            case 24:
                Intrinsics.checkNotNullParameter((KeyValueItem) any, "it");
                ((MultiTypeAdapter2) ActionListener).handler.invoke((KeyValueItem) any);
                return unit2;

            case 25:
                Intrinsics.checkNotNullParameter((String) any, "it");
                ChangePasswordBinding changePasswordBinding = ((ChangePasswordFragment) ActionListener).binding;
                // An unset binding throws before the button state is touched.
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View changePasswordButton = (AppCompatButton) changePasswordBinding.changePasswordButton;
                ArrayList inputColumns = ((ChangePasswordFragment) ActionListener).inputColumns;
                // The button is enabled only when every input column has a value
                if (inputColumns == null || !inputColumns.isEmpty()) {
                    // The first column with an empty value disables the button and returns at
                    // once. An empty column list skips the loop and enables the button.
                    for (KeyInputColumnView column : (ArrayList<KeyInputColumnView>) inputColumns) {
                        if (column.getValue().length() > 0) {
                            continue;
                        }
                        changePasswordButton.setEnabled(false);
                        return unit2;
                    }
                }
                changePasswordButton.setEnabled(true);
                return unit2;

            case 26:
                Intrinsics.checkNotNullParameter((Throwable) any, "it");
                ((ChangePasswordPresenter) ActionListener).setProgressState(2);
                ((ChangePasswordPresenter) ActionListener).onBaseError((Throwable) any);
                return unit2;

            case 27:
                String str3 = (String) any;
                Intrinsics.checkNotNullParameter(str3, "it");
                ((VoteResultQuestionOptionsView) ActionListener).getOnImageClick().invoke(str3);
                return unit2;

            case 28:
                Intrinsics.checkNotNullParameter((SupportAction) any, "action");
                ((PushActionConsumer) ActionListener).invoke((SupportAction) any);
                return unit2;

            default:
                // Kind 29 and any unlisted kind land here. The delete button is enabled only when
                // the trimmed input is not blank; for example "   " leaves it disabled, while " a
                // " enables it.
                Intrinsics.checkNotNullParameter((String) any, "it");
                ChangePasswordBinding changePasswordBinding2 = ((DeleteAccountFragment) ActionListener).binding;
                if (changePasswordBinding2 != null) {
                    ((AppCompatButton) changePasswordBinding2.deleteButton).setEnabled(!StringsKt.isBlank(StringsKt.trim((String) any).toString()));
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
