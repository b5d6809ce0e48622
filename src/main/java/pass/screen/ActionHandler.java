/*
 * Runs one of four pass-list actions, chosen by an integer code fixed at construction, and always
 * returns Unit so it can be passed wherever a no-argument Kotlin callback is expected. Codes 0 and
 * 1 ask the presenter to reload. Code 0 does so only under an active filter and then scrolls the
 * list back to the top. Code 2 posts a deferred view action, and any other code offers the pass
 * types the user may create. Branches 0 and 2 read the fragment's binding at call time, so they
 * throw if the binding has not been assigned yet.
 */
package pass.screen;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassAction;
import app.selratra.ru.selratra.domain.models.pass.PassType;
import app.selratra.ru.selratra.presentation.ui.view.PassListItemView;

import calendar.ActionItem;
import calendar.DisplayType;
import calendar.SelectionArgs;

import com.google.crypto.tink.internal.r_2;

import heartbeat.ConfigSupplier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.pages.list.PassChecker;

import app.ui.list2.ViewActionRunnable;

import themes.Theme;

public final class ActionHandler implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are specific actions, and every other value falls
     * to the pass-type chooser.
     */
    public final int type;
    public final PassListFragment fragment;

    public ActionHandler(PassListFragment passListFragment, int i) {
        this.type = i;
        this.fragment = passListFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PassListFragment passListFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Reloading here happens only when the filter is active, and that same flag is
                // passed on, so in this branch the presenter always receives true.
                if (passListFragment.getFilterType().isActive()) {
                    PassChecker.reload(passListFragment.getPresenter(), passListFragment.getFilterType().isActive());
                    r_2 binding = passListFragment.binding;
                    if (binding == null) {
                        // Kotlin's lateinit check raises a named exception instead of a bare null
                        // dereference; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PassListItemView) binding.t).getListView().scrollToPosition(0);
                }
                return unit;
            case 1:
                PassChecker.reload(passListFragment.getPresenter(), passListFragment.getFilterType().isActive());
                return unit;
            case 2: {
                r_2 binding = passListFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PassListItemView) binding.t).post(new ViewActionRunnable(8, passListFragment));
                return unit;
            }
            default: {
                ArrayList<PassType> types = new ArrayList<>();
                PassChecker viewModel = passListFragment.getPresenter();
                PassAction.Params.Type.Companion companion = PassAction.Params.Type.Companion;
                // Visitor permission maps to the person pass type and transport permission to the
                // transport type. With both, the list holds two entries in that order; with
                // neither, it is empty.
                boolean canCreateVisitor = viewModel.hasParamType(companion.getVisitor());
                boolean canCreateTransport = passListFragment.getPresenter().hasParamType(companion.getTransport());
                if (canCreateVisitor) {
                    types.add(PassType.Companion.getPerson());
                }
                if (canCreateTransport) {
                    types.add(PassType.Companion.getTransport());
                }
                // Sized from the types list, since exactly one item is built per pass type.
                ArrayList<ActionItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                for (PassType passType : types) {
                    String title = passListFragment.getString(passType.getTitle());
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    int icon = passType.getIcon();
                    // The localized title is passed twice, as the label and as the item's id, and
                    // that id later becomes the argument to createPassAction.
                    items.add(new ActionItem(title, false, Integer.valueOf(icon), title, 42));
                }
                // a single available type is opened directly, otherwise the user picks one
                if (items.size() == 1) {
                    passListFragment.createPassAction(items.get(0).id);
                } else {
                    // With zero items this branch also runs, so the chooser is shown with an empty
                    // list.
                    String title = passListFragment.getString(R.string.action_pass_add_choose_type);
                    DisplayType displayType = DisplayType.VERTICAL_LIST;
                    Theme theme = passListFragment.resolveStartTheme();
                    SelectionArgs selectionArgs = new SelectionArgs(title, items, false, null, theme, 1008);
                    // The picked item comes back through ResultHandler code 1, which hands its id
                    // to createPassAction, the same call the single-item path makes directly.
                    ConfigSupplier.showSelectingItemFragment(passListFragment.getParentFragmentManager(), selectionArgs, new ResultHandler(passListFragment, 1));
                }
                return unit;
            }
        }
    }
}
