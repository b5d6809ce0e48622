package androidx.fragment.app;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.presenter.OfferActionHandler;
import app.payments.presenter.PaymentFragment;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.OfferListView;

import pass.ui.MultiTypeAdapter2;
import pass.ui.ThemedContent;

/**
 * R8-merged Runnable that R8 placed in this package; kind 3 puts the payment screen's offers into
 * its offer list, with link taps going to the fragment's offer-link handler (OfferActionHandler
 * kind 1). Posted to the list view, so it runs on the UI thread.
 */
public final class i_2 implements Runnable {
    public final OfferListView listView;
    public final PaymentFragment fragment;
    public final ThemedContent content;
    public final int kind;

    public i_2(OfferListView listView, PaymentFragment fragment, ThemedContent content, int kind) {
        this.listView = listView;
        this.fragment = fragment;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView offersList = listView.findViewById(R.id.offersListRV);
        MultiTypeAdapter2 adapter = (MultiTypeAdapter2) offersList.getAdapter();
        adapter.handler = new OfferActionHandler(fragment, 1);
        adapter.values.clear();
        adapter.values.addAll(content.content);
        adapter.notifyDataSetChanged();
    }
}
