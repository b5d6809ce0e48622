/*
 * Zero-argument action whose kind picks a menu action on a MoreFragment. Kind 0 builds a
 * tech-support chooser from a string-array resource and shows it as a vertical-list dialog, giving
 * the item list and the fragment to an ActionDispatcher that receives the selection. Kinds 1, 2
 * and the default each pass one fixed argument object to a BaseMainFragment button setter. Every
 * kind returns Unit.
 */
package presentation.menu;

import app.dispatch.ActionDispatcher;

import dialogs.DialogHelper;

import app.selratra.ru.selratra.R;

import vote.result.TypedPayload;

import calendar.ActionItem;
import calendar.SelectionArgs;
import calendar.DisplayType;

import kotlin.Unit;

import profile.ParcelState;
import profile.ParcelWrapper;

import java.util.ArrayList;

import themes.Theme;

import kotlin.jvm.functions.Function0;

import settings.requestable.CountHolder;
import settings.requestable.CountWrapper;

import kotlin.jvm.internal.Intrinsics;

import app.selratra.base.BaseMainFragment;

public final class MenuActionSupplier implements Function0 {
    public final int kind;
    public final MoreFragment fragment;

    public MenuActionSupplier(MoreFragment moreFragment, int kind) {
        this.kind = kind;
        this.fragment = moreFragment;
    }

    @Override // qh.Action
    public final Object invoke() {
        // Always 0; used only as the constructor argument of CountHolder and ParcelState.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        MoreFragment moreFragment = this.fragment;
        switch (kind) {
            case 0:
                String[] stringArray = moreFragment.getResources().getStringArray(R.array.tech_support_array);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                // One ActionItem per array entry, in resource order; the same list goes to the
                // dialog and to the dispatcher.
                ArrayList arrayList = new ArrayList(stringArray.length);
                for (String str : stringArray) {
                    Intrinsics.checkNotNull(str);
                    arrayList.add(new ActionItem(str, false, null, null, 62));
                }
                String title = moreFragment.getString(R.string.tech_support_select_action);
                DisplayType layout = DisplayType.VERTICAL_LIST;
                Theme theme = moreFragment.getTheme();
                // The title is a string resource and the theme is the fragment's own.
                SelectionArgs selectionArgs = new SelectionArgs(title, arrayList, false, null, theme, 1016);
                DialogHelper.showSelectingItemDialog(moreFragment.getParentFragmentManager(), selectionArgs, new ActionDispatcher(arrayList, 28, moreFragment));
                break;
            case 1:
                BaseMainFragment.setRightButton(moreFragment, new CountWrapper(new CountHolder(i)));
                break;
            case 2:
                BaseMainFragment.setLeftButton(moreFragment, new TypedPayload(6));
                break;
            default:
                BaseMainFragment.setRightButton(moreFragment, new ParcelWrapper(new ParcelState(i)));
                break;
        }
        return unit;
    }
}
