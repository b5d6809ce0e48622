/*
 * Recycler adapter with two modes fixed at construction. The constructor taking a transport list
 * view sets mode 0 and inflates transport rows; the no-argument constructor sets mode 1 and
 * inflates receipt detail columns. a() reports the item count, i() creates the holder for the mode
 * and g() binds it. In receipt mode each item is a ContentGroup whose value items are split into a
 * title, shown in the card header, and rows fed to the card's dictionary adapter, all tinted from
 * the title's theme.
 */
package pass.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportListView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsCardView;
import app.ui.helpers.UiExtensionsKt;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PassDetailsAdapter extends b2.m0_2 {
	public final int mode;
	
	@androidx.annotation.NonNull
    public final java.util.List items;

    public PassDetailsAdapter() {
        super();mode = 1;
        this.items = new java.util.ArrayList();
    }

    /**
     * The transport list view argument is not stored; it only selects mode 0.
     */
    public PassDetailsAdapter(final PassTransportListView passTransportsListView) {
        super();mode = 0;
        this.items = new java.util.ArrayList();
    }

    @java.lang.Override
    public final int a() {
		// Both modes report the size of the same items list.
		switch(mode){
        case 0:
			return this.items.size();
        default:
			return this.items.size();
		}
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public final RecyclerView.ViewHolder i(@androidx.annotation.NonNull final android.view.ViewGroup parent, int viewType) {
		switch(mode){
        case 0: {
			final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pass_transport, parent, false);
			final RecyclerView.ViewHolder _tmp = new TransportItemViewHolder(itemView);
			final View transportView = itemView.findViewById(R.id.passTransportView);
			final PassTransportView passTransportView = (PassTransportView) transportView;
			return _tmp;
		}
		default:
			// Receipt columns are inflated without attaching to the parent, since the recycler
			// view attaches returned holders itself.
			return new ReceiptDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_details_column, parent, false));
		}
    }

    @java.lang.Override
    public final void g(@androidx.annotation.NonNull final RecyclerView.ViewHolder vh, int position) {
		switch(mode){
        case 0: {
            final TransportItemViewHolder transportHolder = (TransportItemViewHolder)vh;
            if (this.items.get(position) == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
            // A non-null item never has the type this holder binds.
            throw new ClassCastException();
        }
		default: {
            final ReceiptDetailsViewHolder holder = (ReceiptDetailsViewHolder)vh;
            final List items = this.items;
            // The divider is shown only when position differs from the index that d5_2.s returns
            // for the items list.
            final int isNotLast = position != d5_2.s(items) ? 1 : 0;
            final ContentGroup contentGroup = (ContentGroup)items.get(position);
            final View dividerView = holder.dividerView;
            final ReceiptDetailsCardView cardView = holder.cardView;
            final ArrayList content = contentGroup.content;
            final MultiTypeAdapter dictionaryAdapter = cardView.getDictionaryAdapter();
            final TextView valueView = cardView.getValueView();
            final TextView keyView = cardView.getKeyView();
            final Iterator iterator = content.iterator();

            ValueItem titleItem;
            // Finds the first value item of type TITLE. When none exists, titleItem ends as null
            // and the header stays hidden.
            while(true) {
                if (iterator.hasNext()) {
                    final Object element = iterator.next();
                    if (!(((ValueItem)element).type == ValueType.TITLE)) {
                        continue;
                    }

                    titleItem = (ValueItem)element;
                    break;
                }

                titleItem = null;
                break;
            }

            final View titleContainer = cardView.getTitleContainer();
            // The header is hidden first because holders are reused, so a group without a title
            // must not keep showing the previous group's header.
            titleContainer.setVisibility(8);
            if (titleItem != null) {
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(titleContainer, true, false, 4);
                UiExtensionsKt.setTextOrHide(keyView, titleItem.key);
                UiExtensionsKt.setTextOrHide(valueView, titleItem.value);
            }

            // Only description rows go to the dictionary list.
            final ArrayList descriptions = new ArrayList();
            for (final Object element : content) {
                if (((ValueItem)element).type == ValueType.DESCRIPTION) {
                    descriptions.add(element);
                }
            }

            final List adapterItems = dictionaryAdapter.items;
            // The old contents are copied before the list is cleared, because the diff needs the
            // previous items while the same list is refilled in place.
            final ArrayList oldItems = new ArrayList();
            oldItems.addAll(adapterItems);
            adapterItems.clear();
            adapterItems.addAll(descriptions);
            b2.r_2.c(new DiffCallback(oldItems, adapterItems, 5)).a(dictionaryAdapter);
            if (titleItem != null) {
                final themes.Theme theme = titleItem.theme;
                if (theme != null) {
                    final Context context = cardView.getContext();
                    final int textColor = theme.getTextColor(context);
                    keyView.setTextColor(textColor);
                    valueView.setTextColor(textColor);
                    // The loop changes the same ValueItem objects held in the group's content, so
                    // their new theme stays set after this bind.
                    for (final ValueItem item : (List<ValueItem>) adapterItems) {
                        item.theme = theme;
                    }
                    ((ReceiptDetailsCardView) dictionaryAdapter.owner).getDictionaryAdapter().notifyDataSetChanged();
                }
            }

            // Visibility 0 shows the divider and 8 removes it from the layout.
            dividerView.setVisibility(isNotLast != 0 ? 0 : 8);
            // An empty group leaves the divider colour unchanged. Otherwise the divider takes the
            // background colour of the first item's theme, whatever that item's type.
            if (!content.isEmpty()) {
                final themes.Theme dividerTheme = ((ValueItem) content.get(0)).theme;
                final Context context = holder.itemView.getContext();
                dividerView.setBackgroundColor(dividerTheme.getBackgroundColor(context));
            }
            return;
        }
		}
    }
}
