/*
 * Runs one of the actions of the real estate creating screen, chosen by the id given at
 * construction. Id 0 goes back. Ids 1, 2 and 3 and every other value open a selection dialog for
 * document types, organizations, addresses or flats. Each dialog lists one ActionItem per
 * Dictionary2 entry of its option list and is paired with a RealEstateSelectionHandler whose own
 * id routes the picked item back to the right field. The text put on each item must equal the text
 * the handler rebuilds for lookup; otherwise a pick finds no entry and changes nothing.
 */
package presentation.realestate.creating;

import app.selratra.ru.selratra.R;

import calendar.ActionItem;
import calendar.DisplayType;
import calendar.SelectionArgs;

import heartbeat.ConfigSupplier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import themes.Theme;

/** Goes back or opens one of the search dialogs of the real estate creating screen. */
public final class RealEstateSearchAction implements Function0 {
    /**
     * Ids: 0 back, 1 document types, 2 organizations, 3 addresses, anything else flats. This
     * numbering differs from RealEstateSelectionHandler's field ids.
     */
    public final int actionId;
    public final RealEstateCreatingFragment screen;

    public RealEstateSearchAction(RealEstateCreatingFragment realEstateCreatingFragment, int i) {
        this.actionId = i;
        this.screen = realEstateCreatingFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        RealEstateCreatingFragment realEstateCreatingFragment = this.screen;
        switch (i) {
            case 0:
                realEstateCreatingFragment.getActivity().onBackPressed();
                return unit;
            case 1:
                realEstateCreatingFragment.getPresenter();
                List<Dictionary2> list = DocumentTypes.documents;
                // Presizes the list to the option count. collectionSizeOrDefault returns a
                // collection's size and falls back to 10 only for non-collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Dictionary2 dictionary2 : list) {
                    // Only the key becomes the item text, which matches the key comparison in the
                    // handler's document-type branch.
                    arrayList.add(new ActionItem(dictionary2.key, false, null, null, 62));
                }
                String string = realEstateCreatingFragment.getString(R.string.title_real_estate_creating_search_document_types);
                Theme theme = realEstateCreatingFragment.getTheme();
                DisplayType displayType = DisplayType.VERTICAL_LIST;
                // Unlike the other three dialogs, this one passes false and no hint string, and
                // its trailing number is 1008 instead of 992.
                SelectionArgs selectionArgs = new SelectionArgs(string, arrayList, false, null, theme, 1008);
                // Handler id 1 is the document-type branch, which also appends the document date,
                // number and attachments fields.
                RealEstateSelectionHandler realEstateSelectionHandler = new RealEstateSelectionHandler(realEstateCreatingFragment, 1);
                ConfigSupplier.showSelectingItemFragment(realEstateCreatingFragment.getFragmentManager(), selectionArgs, realEstateSelectionHandler);
                return unit;
            case 2:
                realEstateCreatingFragment.getPresenter();
                List<Dictionary2> list2 = OrganizationOptions.organizations;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (Dictionary2 dictionary22 : list2) {
                    // Organization items show key and value on two lines. The handler's
                    // organization branch rebuilds this exact key, newline, value text to find the
                    // entry, so both places must change together.
                    String str = dictionary22.key + "\n" + dictionary22.value;
                    arrayList2.add(new ActionItem(str, false, null, null, 62));
                }
                String string2 = realEstateCreatingFragment.getString(R.string.title_real_estate_creating_search_organization);
                Theme theme2 = realEstateCreatingFragment.getTheme();
                String string3 = realEstateCreatingFragment.getString(R.string.real_estate_organization_search_hint);
                DisplayType displayType2 = DisplayType.VERTICAL_LIST;
                // Only the organization dialog uses the organization-specific hint; the address
                // and flat dialogs share the default hint.
                SelectionArgs selectionArgs2 = new SelectionArgs(string2, arrayList2, true, string3, theme2, 992);
                // Handler id 0 stores the organization and then appends the address field.
                RealEstateSelectionHandler realEstateSelectionHandler2 = new RealEstateSelectionHandler(realEstateCreatingFragment, 0);
                ConfigSupplier.showSelectingItemFragment(realEstateCreatingFragment.getFragmentManager(), selectionArgs2, realEstateSelectionHandler2);
                return unit;
            case 3:
                realEstateCreatingFragment.getPresenter();
                List<Dictionary2> list3 = AddressOptions.addresses;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (Dictionary2 dictionary23 : list3) {
                    // Address items use the key alone, because the handler's address branch
                    // compares against the key only.
                    arrayList3.add(new ActionItem(dictionary23.key, false, null, null, 62));
                }
                String string4 = realEstateCreatingFragment.getString(R.string.title_real_estate_creating_search_address);
                Theme theme3 = realEstateCreatingFragment.getTheme();
                String string5 = realEstateCreatingFragment.getString(R.string.real_estate_default_search_hint);
                DisplayType displayType3 = DisplayType.VERTICAL_LIST;
                SelectionArgs selectionArgs3 = new SelectionArgs(string4, arrayList3, true, string5, theme3, 992);
                // Handler id 2 stores the address and appends the flat field.
                RealEstateSelectionHandler realEstateSelectionHandler3 = new RealEstateSelectionHandler(realEstateCreatingFragment, 2);
                ConfigSupplier.showSelectingItemFragment(realEstateCreatingFragment.getFragmentManager(), selectionArgs3, realEstateSelectionHandler3);
                return unit;
            // Any id other than 0 to 3 lands here, so an unexpected id opens the flat dialog
            // instead of failing.
            default:
                realEstateCreatingFragment.getPresenter();
                List<Dictionary2> list4 = FlatOptions.flats;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                for (Dictionary2 dictionary24 : list4) {
                    arrayList4.add(new ActionItem(dictionary24.key, false, null, null, 62));
                }
                String string6 = realEstateCreatingFragment.getString(R.string.title_real_estate_creating_search_flat);
                Theme theme4 = realEstateCreatingFragment.getTheme();
                String string7 = realEstateCreatingFragment.getString(R.string.real_estate_default_search_hint);
                DisplayType displayType4 = DisplayType.VERTICAL_LIST;
                SelectionArgs selectionArgs4 = new SelectionArgs(string6, arrayList4, true, string7, theme4, 992);
                // Handler id 3 stores the flat and appends the account field.
                RealEstateSelectionHandler realEstateSelectionHandler4 = new RealEstateSelectionHandler(realEstateCreatingFragment, 3);
                ConfigSupplier.showSelectingItemFragment(realEstateCreatingFragment.getFragmentManager(), selectionArgs4, realEstateSelectionHandler4);
                return unit;
        }
    }
}
