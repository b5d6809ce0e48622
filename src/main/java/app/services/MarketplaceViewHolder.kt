/*
 * Binds one of two item layouts, picked by which constructor built the holder. The presenter
 * constructor sets kind 1, looks up an image and a title, and routes clicks through
 * DispatchClickListener with code 11. The adapter constructor sets kind 0 and hosts a nested
 * vertical RecyclerView backed by a ServiceAdapter. bind switches on kind and casts both the item
 * and the host to the matching types, so a holder must only receive items of the type its
 * constructor expects.
 */
package app.services

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import categorymodels.CategoryPresentationModel
import app.ui.list2.DispatchClickListener
import adapters.ModelAdapter
import adapters.ModelViewHolder
import marketplace.ListPresenter
import categories.MainCategoryPresentationModel
import views.ViewUtils

class MarketplaceViewHolder : ModelViewHolder {

    private val kind: Int
    private val host: ModelAdapter
    /**
     * Holds an ImageView for kind 1 and a RecyclerView for kind 0, and every use casts it
     * according to kind.
     */
    private val iconView: View
    private val titleView: TextView

    constructor(presenter: ListPresenter<*>, view: View) : super(view) {
        kind = 1
        host = presenter
        iconView = view.findViewById<ImageView>(R.id.iconImageView)
        titleView = view.findViewById(R.id.titleTextView)
        view.setOnClickListener(DispatchClickListener(presenter, 11, this))
    }

    constructor(adapter: CategoryAdapter, view: View) : super(view) {
        kind = 0
        host = adapter
        iconView = view.findViewById<RecyclerView>(R.id.servicesRecyclerView)
        titleView = view.findViewById(R.id.titleTextView)

        val rv = iconView
        val ctx = rv.getContext()
        (iconView as RecyclerView).layoutManager = LinearLayoutManager(ctx)
        val serviceAdapter = ServiceAdapter(adapter.listener, adapter.detailsOpener)
        (iconView as RecyclerView).adapter = serviceAdapter
    }

    override fun bind(position: Int, item: Any?) {
        when (kind) {
            0 -> {
                item as CategoryPresentationModel
                val ca = host as CategoryAdapter
                titleView.setText(item.title)
                titleView.setTextColor(ca.colorProvider.getTextColor(titleView.getContext()))
                val adapter = (iconView as RecyclerView).adapter as ServiceAdapter
                // Set on each bind rather than in the constructor, so the nested list picks up the
                // host's current colorProvider whenever the holder is rebound.
                adapter.colorProvider = ca.colorProvider
                adapter.setItems(item.services)
            }
            else -> {
                item as MainCategoryPresentationModel
                (iconView as ImageView).setImageResource(item.drawable)
                titleView.setText(item.title)
                titleView.setTextColor((host as ListPresenter<*>).theme.getLabelColor(itemView.getContext()))
                // Start and end spacing alternate with the item position
                val isLeft = (position + 1) % 2 == 0
                // Position 0 gives 16 then 4 for the first and third spacing arguments, and
                // position 1 gives 4 then 16.
                ViewUtils.setSpacing(
                    itemView,
                    if (isLeft) 4 else 16,
                    8,
                    if (isLeft) 16 else 4,
                    8
                )
            }
        }
    }
}
