/*
 * One click listener class serves many unrelated views. The constructor stores a target, a payload
 * and an integer clickType. onClick picks a branch by clickType, casts target and payload to the
 * types that branch expects, and forwards the click. Target and payload must therefore match the
 * clickType chosen at construction, or the casts throw ClassCastException on click. Most branches
 * only call a callback; a few change adapter or view state first.
 */
package app.ui.list2;

import android.view.View;
import android.widget.ImageView;

import app.dispatch.ActionDispatcher;
import app.selratra.ru.selratra.domain.models.form_v2.Button;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.meters.consumption.FormCallbacks;
import app.model.Comment;
import app.services.MarketplaceViewHolder;
import app.ui.helpers.UiExtensionsKt;
import app.field.range.CheckboxImageHolder;
import app.field.range.CheckboxOptionHolder;
import app.field.range.MultiCheckHolder;
import app.field.range.OptionRangeAdapter;
import app.field.range.OptionsListHolder;
import meters.MetersFragment;
import meters.CameraPermissionAction;
import ui.tabs.load.MappingFunction;
import com.google.android.gms.internal.measurement.d5_2;
import kotlin.jvm.functions.Function1;
import heartbeat.CallbackAction;
import marketplace.ListPresenter;
import adapters.PaidReceiptViewHolder;
import adapters.QuadaTorAdapter;
import pass.ui.MultiTypeAdapter;
import v4.RequestViewHolder;
import v4.RequestsAdapter;
import kotlin.jvm.internal.Intrinsics;
import collections.SwitchCallback;
import vote.result.LambdaDispatcher;
import vote.result.VoteContentAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import ru.selratra.sdk.uikit.view.CommentInputView;
import ru.selratra.sdk.uikit.view.RateView;
import ru.selratra.sdk.uikit.view.SwitchableView;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 22, including negative ones, falls to
     * the default branch.
     */
    public final int clickType;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(Object target, int clickType, Object payload) {
        this.clickType = clickType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                ((ActionHandler) target).invoke(UiExtensionsKt.getInputText(((CommentInputView) payload).getInputEditText()));
                return;

            case 1:
                ((Function1) ((VoteContentAdapter) target).extra).invoke((Comment) payload);
                return;

            case 2:
                ((ActionDispatcher) target).invoke((ActionValue) payload);
                return;

            case 3:
                ((ActionHandler) target).invoke((ActionValue) payload);
                return;

            case 4:
                ((Function1) target).invoke((MessageDialogData) payload);
                return;

            case 5:
                ((Function1) target).invoke((ItemValue) payload);
                return;

            case 6:
                ((CallbackAction) target).invoke((NotificationItem2) payload);
                return;

            case 7:
                ((Function1) payload).invoke(((RateView) target).getState());
                return;

            case 8: {
                // Removes the clicked item from the adapter list by id, then reports it to the
                // adapter owner.
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) target;
                ItemModel itemModel = (ItemModel) payload;
                ArrayList list = (ArrayList) multiTypeAdapter.items;
                // Linear search for the first element whose id equals the clicked item's id; index
                // ends at -1 when none matches. For example, ids [a, b, c] with b clicked give 1.
                int index = 0;
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ItemModel) iterator.next()).id, itemModel.id)) {
                        break;
                    }
                    index++;
                }
                if (index >= 0 && index <= d5_2.s(list)) {
                    // Removing one element and notifying a one-item range keeps the RecyclerView
                    // in step with the list; without the notification the shown rows would no
                    // longer match the data.
                    list.remove(index);
                    multiTypeAdapter.notifyItemRangeRemoved(index, 1);
                }
                ((SwitchCallback) multiTypeAdapter.owner).invoke(itemModel);
                return;
            }

            case 9:
                ((Function1) target).invoke((TextValue) payload);
                return;

            case 10: {
                // Cycles the switchable view between its first and second states and reports the
                // result.
                SwitchableView switchableView = (SwitchableView) target;
                Function1 callback = (Function1) payload;
                ViewMode currentState = switchableView.getThirdState$selratra();
                if (currentState == null) {
                    // Each state getter may report an uninitialized value; such access throws here
                    // instead of continuing with null.
                    Intrinsics.throwUninitializedPropertyAccessException("currentState");
                    throw null;
                }
                ViewMode state1 = switchableView.getFirstState$selratra();
                if (state1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("state1");
                    throw null;
                }
                ViewMode nextState;
                // First goes to second and second goes to first; any other current state is kept
                // unchanged, but the icon is still refreshed and the callback still fires.
                if (currentState.equals(state1)) {
                    nextState = switchableView.getSecondState$selratra();
                    if (nextState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("state2");
                        throw null;
                    }
                } else {
                    ViewMode state2 = switchableView.getSecondState$selratra();
                    if (state2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("state2");
                        throw null;
                    }
                    if (currentState.equals(state2)) {
                        nextState = switchableView.getFirstState$selratra();
                        if (nextState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("state1");
                            throw null;
                        }
                    } else {
                        nextState = switchableView.getThirdState$selratra();
                        if (nextState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentState");
                            throw null;
                        }
                    }
                }
                // The new state is stored before the icon is refreshed, because the icon resource
                // and colour are read back from the stored state.
                switchableView.setThirdState$selratra(nextState);
                switchableView.updateIconColor();
                ImageView stateIcon = switchableView.stateIcon;
                ViewMode shownState = switchableView.getThirdState$selratra();
                if (shownState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentState");
                    throw null;
                }
                stateIcon.setImageResource(shownState.iconResId);
                switchableView.updateIconColor();
                ViewMode selectedState = switchableView.getThirdState$selratra();
                if (selectedState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentState");
                    throw null;
                }
                // The callback receives the state as read back after the update, not the local
                // nextState.
                callback.invoke(selectedState);
                return;
            }

            case 11: {
                ListPresenter listPresenter = (ListPresenter) target;
                MarketplaceViewHolder marketplaceViewHolder = (MarketplaceViewHolder) payload;
                Function1 mappingFunction = listPresenter.onItemClick;
                // Clicks are ignored while no item-click handler is set; otherwise the item at the
                // holder's current adapter position is passed.
                if (mappingFunction != null) {
                    mappingFunction.invoke(listPresenter.items.get(marketplaceViewHolder.getAdapterPosition()));
                }
                return;
            }

            case 12: {
                MetersFragment metersFragment = (MetersFragment) target;
                CameraPermissionAction cameraPermissionAction = (CameraPermissionAction) payload;
                View toolbarContainer = metersFragment.containerToolbarVG2;
                if (toolbarContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("containerToolbarVG2");
                    throw null;
                }
                // The camera permission action runs only while the toolbar container is not
                // visible; the toolbar is updated in either case.
                if (toolbarContainer.getVisibility() != View.VISIBLE) {
                    cameraPermissionAction.invoke();
                }
                metersFragment.updateToolbar();
                return;
            }

            case 13: {
                QuadaTorAdapter quadaTorAdapter = (QuadaTorAdapter) target;
                PaidReceiptViewHolder paidReceiptViewHolder = (PaidReceiptViewHolder) payload;
                // Passes both the item at the holder's position and the holder itself to the
                // adapter's source callback.
                quadaTorAdapter.source.invoke(quadaTorAdapter.items.get(paidReceiptViewHolder.getAdapterPosition()), paidReceiptViewHolder);
                return;
            }

            case 14: {
                RequestViewHolder requestViewHolder = (RequestViewHolder) target;
                RequestsAdapter requestsAdapter = (RequestsAdapter) payload;
                ArrayList list2 = requestsAdapter.items;
                // The position is checked against the list bounds because a holder not bound to a
                // row reports -1, which would make get throw.
                if (requestViewHolder.getAdapterPosition() >= 0 && requestViewHolder.getAdapterPosition() < list2.size()) {
                    requestsAdapter.source.invoke(list2.get(requestViewHolder.getAdapterPosition()));
                }
                return;
            }

            case 15:
                ((Function1) target).invoke((Button) payload);
                return;

            case 16:
                ((MultiCheckHolder) target).sendImageClick(((Field) payload).getSrc());
                return;

            case 17:
                ((CheckboxOptionHolder) target).refreshHandler.invoke((Option) payload);
                return;

            case 18:
                ((OptionsListHolder) target).sendImageClick(((Field) payload).getSrc());
                return;

            case 19:
                ((CheckboxImageHolder) target).refreshHandler.invoke((Option) payload);
                return;

            case 20: {
                OptionRangeAdapter optionRangeAdapter2 = (OptionRangeAdapter) target;
                Option value = (Option) payload;
                // Single-choice selection: when the adapter is enabled, every option is unchecked
                // before the clicked one is checked, so exactly one option ends checked and
                // onSelect receives it; when disabled, the click does nothing.
                if (optionRangeAdapter2.enabled) {
                    Iterator iterator = optionRangeAdapter2.options.iterator();
                    while (iterator.hasNext()) {
                        ((Option) iterator.next()).setChecked(false);
                    }
                    value.setChecked(true);
                    optionRangeAdapter2.onSelect.invoke(value);
                }
                return;
            }

            case 21:
                ((FormCallbacks) target).invoke((String) payload);
                return;

            case 22:
                ((Function1) target).invoke(((Field) payload).getSrc());
                return;

            default:
                ((LambdaDispatcher) target).invoke((Option) payload);
                return;
        }
    }
}
