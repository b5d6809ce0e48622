/*
 * No-argument callbacks for the pass-person creation fragment, one class serving several actions
 * chosen by kind. Kind 0 reads the fragment's "arg_value" argument, 1 and 2 open the date picker,
 * and 3 clears a pending person selection. Kind 4 empties the visit date, 5 hides the notification
 * and finishes the activity, 6 checks connectivity and reloads visitors, and 7 goes back. Any
 * other kind opens a list to pick a visitor and registers kind 3 as that list's cancel action.
 * Branches that use the view binding throw if it is not yet set.
 */
package pass.callbacks;

import android.app.Activity;
import android.os.Bundle;

import adapters.SuggestAdapter;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.Person;
import app.selratra.ru.selratra.domain.models.suggest.Suggest;
import app.selratra.ru.selratra.presentation.ui.view.PassPersonVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import app.ui.helpers.UiExtensionsKt;

import app.ui.list2.MultiplexedCallback;

import databinding.FragmentPassPersonCreatingBinding;

import calendar.ActionItem;
import calendar.DisplayType;
import calendar.SelectionArgs;

import heartbeat.ConfigSupplier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import pass.ui.SuggestValue;
import pass.ui.ValueModel;

import ru.selratra.sdk.uikit.view.AppNotificationView;

import themes.Theme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PassPersonVisitAction implements Function0 {
    public final int kind;
    public final PassPersonCreatingFragment owner;

    public PassPersonVisitAction(PassPersonCreatingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle arguments = this.owner.getArguments();
                // Returns null, instead of throwing, when the fragment has no argument bundle.
                return arguments != null ? (PassValueArgs) arguments.getParcelable("arg_value") : null;
            case 1:
                this.owner.showDatePicker();
                return Unit.INSTANCE;
            case 2:
                this.owner.showDatePicker();
                return Unit.INSTANCE;
            case 3:
                FragmentPassPersonCreatingBinding binding = this.owner.binding;
                if (binding != null) {
                    PassPersonVisitInfoV2View visitInfoView = (PassPersonVisitInfoV2View) binding.passPersonVisitInfoV2View;
                    VariantsView variantsView = visitInfoView.getPersonVariantsView();
                    SuggestValue selecting = variantsView.getSelecting();
                    // Clearing happens only when all of these hold: a suggestion is currently
                    // selecting, its value equals the person-select suggest, and the person info
                    // list has no rows yet.
                    if (selecting != null && selecting.isSelecting && Intrinsics.areEqual(selecting.value, Suggest.Person.INSTANCE.getSelect()) && visitInfoView.getPersonInfoKeyValueColumnListView().getAdapter().items.isEmpty()) {
                        // No person is entered yet, so the selection in the suggestions is cleared
                        SuggestAdapter adapter = variantsView.getSuggestList().getAdapter();
                        Iterator iterator = adapter.getItems().iterator();
                        while (iterator.hasNext()) {
                            ((SuggestValue) iterator.next()).isSelecting = false;
                        }
                        // Redraws the list so no item stays highlighted; without it the old
                        // highlight would remain on screen.
                        adapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null below
                // only ends this path.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                FragmentPassPersonCreatingBinding binding2 = this.owner.binding;
                if (binding2 != null) {
                    PassPersonVisitInfoV2View visitInfoView2 = (PassPersonVisitInfoV2View) binding2.passPersonVisitInfoV2View;
                    ValueModel valueModel = visitInfoView2.value;
                    if (valueModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("value");
                        throw null;
                    }
                    // Linear scan that stops at the first entry keyed "date"; any later entry with
                    // the same key is left as is.
                    PassKeyValue date = null;
                    for (Object item : valueModel.content) {
                        if (Intrinsics.areEqual(((PassKeyValue) item).getKey(), "date")) {
                            date = (PassKeyValue) item;
                            break;
                        }
                    }
                    if (date != null) {
                        // The model entry is cleared first and the input is then set from it, so
                        // the form value and the visible text both end up empty.
                        date.setValue("");
                        visitInfoView2.getVisitDateView().getKeyInputColumnView().getInput().setText(date.getValue());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                FragmentPassPersonCreatingBinding binding3 = this.owner.binding;
                if (binding3 != null) {
                    // The notification is hidden with animation before the activity closes;
                    // getActivity is null once the fragment is detached, and in that case finish
                    // is skipped.
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault((AppNotificationView) binding3.appNotificationView, false, false, 6);
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 6:
                this.owner.checkInternetConnection();
                PassCreatePresenter presenter = this.owner.getPresenter();
                PassValueArgs passValueArgs = (PassValueArgs) this.owner.argsLazy.getValue();
                // Requests page 1 with the "arg_value" string, or null when there are no args.
                presenter.loadVisitors(1, passValueArgs != null ? passValueArgs.value : null);
                return Unit.INSTANCE;
            case 7:
                this.owner.requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                ArrayList keyValues = this.owner.getPresenter().visitors;
                // The list is presized from the visitor list's size, with 10 as the fallback that
                // collectionSizeOrDefault uses for non-collections.
                ArrayList persons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keyValues, 10));
                for (List personValues : (ArrayList<List>) keyValues) {
                    persons.add(PassVisitorTypeConverterKt.convertToPerson(personValues));
                }
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(persons, 10));
                for (Person person : (ArrayList<Person>) persons) {
                    String fio = person.getFio();
                    String id = person.getId();
                    String personId = person.getId();
                    Person selectedPerson = this.owner.getPresenter().person;
                    // Example: if the presenter's person has id "7", only the visitor whose id is
                    // "7" is marked selected; with no person chosen, each id is compared with null
                    // and no non-null id matches.
                    boolean isSelected = Intrinsics.areEqual(personId, selectedPerson != null ? selectedPerson.getId() : null);
                    items.add(new ActionItem(fio, isSelected, null, id, 44));
                }
                String title = this.owner.getString(R.string.title_pass_search_person_visit);
                DisplayType displayType = DisplayType.VERTICAL_LIST;
                Theme theme = this.owner.resolveStartTheme();
                SelectionArgs selectionArgs = new SelectionArgs(title, items, false, null, theme, 112);
                // persons is built in the same order as items, so each list position corresponds
                // to the Person at that index; kind 3 is set as the cancel action, so dismissing
                // the list clears a pending person selection.
                ConfigSupplier.showSelectingItemFragment(this.owner.getParentFragmentManager(), selectionArgs, new MultiplexedCallback(persons, 27, this.owner)).setOnCancelAction(new PassPersonVisitAction(this.owner, 3));
                return Unit.INSTANCE;
        }
    }
}
