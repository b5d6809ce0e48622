/*
 * A no-argument callback bound to a PassTransportCreatingFragment, whose actionId picks one step
 * of the transport pass screen. The steps are opening the date picker, opening the transport-type
 * and saved-option pickers, resetting the permanent-type selection, closing the screen, refreshing
 * the date fields, reading the screen argument, loading the creation form and going back. The
 * pickers return their choices through PassInputHandler actions 3 and 2, and the option picker's
 * cancel action is another instance of this class with action 3. Action 6 is the only branch that
 * returns something other than Unit.
 */
package pass;

import android.app.Activity;
import android.os.Bundle;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassTransportType;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.PassTypeListView;

import databinding.FragmentPassTransportCreatingBinding;

import collections.CollectionUtils;
import collections.IndexUtils;
import collections.SwitchCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import heartbeat.ConfigSupplier;

import r2.CatalogInteractor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import lang.Unit2;

import ru.selratra.sdk.uikit.view.AppNotificationView;

import calendar.ActionItem;
import calendar.SelectionArgs;
import calendar.DisplayType;

import themes.Theme;

import app.ui.helpers.UiExtensionsKt;

import pass.ui.ContentValue;
import pass.ui.VisitInfoHandler;

public final class PassTransportStepAction implements Function0 {
    public final int actionId;
    public final PassTransportCreatingFragment fragment;

    public PassTransportStepAction(PassTransportCreatingFragment passTransportCreatingFragment, int i) {
        this.actionId = i;
        this.fragment = passTransportCreatingFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        kotlin.Unit unit = Unit2.INSTANCE;
        // obj holds the found entry in action 5 and the parcelable in action 6, so it has to start
        // as null.
        Object obj = null;
        final PassTransportCreatingFragment passTransportCreatingFragment = this.fragment;
        switch (i) {
            case 0:
                // Actions 0 and 1 both just open the date picker.
                passTransportCreatingFragment.pickDate();
                return unit;
            case 1:
                passTransportCreatingFragment.pickDate();
                return unit;
            case 2:
                Theme themeResolveStartTheme = passTransportCreatingFragment.resolveStartTheme();
                passTransportCreatingFragment.getPresenter();
                // Action 2 lists every PassTransportType in order, titled by its string resource;
                // the chosen item goes to PassInputHandler action 3.
                Iterable transportTypes = IndexUtils.toList(PassTransportType.Companion.getList());
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(transportTypes, 10));
                for (PassTransportType passTransportType : (Iterable<PassTransportType>) transportTypes) {
                    String itemTitle = passTransportCreatingFragment.getString(passTransportType.getTitle());
                    Intrinsics.checkNotNullExpressionValue(itemTitle, "getString(...)");
                    arrayList.add(new ActionItem(itemTitle, false, null, null, 30));
                }
                String title = passTransportCreatingFragment.getString(R.string.title_pass_transport_type);
                DisplayType layout = DisplayType.VERTICAL_LIST;
                SelectionArgs selectionArgs = new SelectionArgs(title, arrayList, false, null, themeResolveStartTheme, 1016);
                PassInputHandler passInputHandler = new PassInputHandler(passTransportCreatingFragment, 3);
                ConfigSupplier.showSelectingItemFragment(passTransportCreatingFragment.getParentFragmentManager(), selectionArgs, passInputHandler);
                return unit;
            case 3:
                FragmentPassTransportCreatingBinding changePasswordBinding = passTransportCreatingFragment.binding;
                if (changePasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PassTransportVisitInfoV2View passTransportVisitInfoV2View = (PassTransportVisitInfoV2View) changePasswordBinding.passTransportInfoView;
                PassTypeListView passTypeListView = passTransportVisitInfoV2View.passTypeListView;
                String str = Suggest.PassType.INSTANCE.getPermanent();
                String passTypeValue = passTypeListView.getValue();
                // Only a selected permanent pass type has a selection to reset; other or null
                // types are left as they are.
                if (passTypeValue != null && str.equals(passTypeValue)) {
                    passTransportVisitInfoV2View.getPassPermanentTypeInfoView().resetSelection();
                }
                return unit;
            case 4:
                FragmentPassTransportCreatingBinding changePasswordBinding2 = passTransportCreatingFragment.binding;
                if (changePasswordBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Action 4 hides the notification view with an animation, then finishes the host
                // activity if the fragment is still attached.
                UiExtensionsKt.setVisibilityGoneAnimatedDefault((AppNotificationView) changePasswordBinding2.appNotificationView, false, false, 6);
                Activity activity = passTransportCreatingFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return unit;
            case 5:
                FragmentPassTransportCreatingBinding changePasswordBinding3 = passTransportCreatingFragment.binding;
                if (changePasswordBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PassTransportVisitInfoV2View passTransportVisitInfoV2View2 = (PassTransportVisitInfoV2View) changePasswordBinding3.passTransportInfoView;
                ContentValue contentValue = passTransportVisitInfoV2View2.value;
                if (contentValue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                // Action 5 passes the info view's content and the 'date' key to a helper together
                // with a VisitInfoHandler. It then looks up the 'date-to' entry itself, and only
                // the first match, if there is one, is handled.
                com.bumptech.glide.c_2.L(contentValue.content, "date", new VisitInfoHandler(passTransportVisitInfoV2View2, 1));
                ContentValue contentValue2 = passTransportVisitInfoV2View2.value;
                if (contentValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("value");
                    throw null;
                }
                Function1 dateToHandler = new VisitInfoHandler(passTransportVisitInfoV2View2, 2);
                for (Object item : contentValue2.content) {
                    if (Intrinsics.areEqual(((PassKeyValue) item).getKey(), "date-to")) {
                        obj = item;
                        break;
                    }
                }
                PassKeyValue dateTo = (PassKeyValue) obj;
                if (dateTo != null) {
                    dateToHandler.invoke(dateTo);
                }
                return unit;
            case 6:
                // Action 6 returns the parcelable stored under 'arg_value', or null when the
                // fragment has no arguments; a value of another type fails the cast.
                Bundle bundle = passTransportCreatingFragment.getArguments();
                if (bundle != null) {
                    obj = bundle.getParcelable("arg_value");
                }
                return (PassScreenArgs) obj;
            case 7:
                passTransportCreatingFragment.checkInternetConnection();
                PassPresenter presenter = passTransportCreatingFragment.getPresenter();
                // Action 7 checks connectivity, then requests the creation form for the argument's
                // value, or for null when no argument was passed.
                PassScreenArgs passScreenArgs = (PassScreenArgs) passTransportCreatingFragment.argsLazy.getValue();
                PassCreatingHandler passCreatingHandler = new PassCreatingHandler(presenter, 1);
                String str2 = passScreenArgs != null ? passScreenArgs.value : null;
                presenter.showMessage(1);
                CatalogInteractor catalogInteractor = presenter.passUseCase;
                // The success handler is wrapped in a SwitchCallback, and PassCreatingHandler 2
                // handles errors.
                presenter.safeSubscribe(catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.getCreateForm(str2))), new SwitchCallback(26, passCreatingHandler), new PassCreatingHandler(presenter, 2));
                return unit;
            case 8:
                // Action 8 hands off to the activity's back handling; requireActivity throws if
                // the fragment is detached.
                passTransportCreatingFragment.requireActivity().onBackPressed();
                return unit;
            default:
                Theme themeResolveStartTheme2 = passTransportCreatingFragment.resolveStartTheme();
                // The default action shows each presenter option by its formatValue() text.
                // PassInputHandler action 2 compares against the same text to find the choice, so
                // both sides must format options the same way.
                ArrayList arrayListBuildOptions = passTransportCreatingFragment.getPresenter().buildOptions();
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayListBuildOptions, 10));
                Iterator it = arrayListBuildOptions.iterator();
                while (it.hasNext()) {
                    arrayList2.add(new ActionItem(((PassOption) it.next()).formatValue(), false, null, null, 62));
                }
                String title2 = passTransportCreatingFragment.getString(R.string.title_pass_transport_dictionary);
                DisplayType layout2 = DisplayType.VERTICAL_LIST;
                SelectionArgs selectionArgs2 = new SelectionArgs(title2, arrayList2, false, null, themeResolveStartTheme2, 504);
                PassInputHandler passInputHandler2 = new PassInputHandler(passTransportCreatingFragment, 2);
                // Cancelling this picker runs action 3, which clears the permanent-type selection.
                ConfigSupplier.showSelectingItemFragment(passTransportCreatingFragment.getParentFragmentManager(), selectionArgs2, passInputHandler2).setOnCancelAction(new PassTransportStepAction(passTransportCreatingFragment, 3));
                return unit;
        }
    }
}
