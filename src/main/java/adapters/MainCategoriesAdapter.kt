/*
 * Keeps its own copy of the category rows, inflates one item_main_category row per entry and
 * paints each row with the current theme when it is bound. updateList is the only way to change
 * the rows, and each row's click listener closes over the item bound to it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import categories.MainCategoryPresentationModel
import themes.LightTheme
import themes.Theme

/**
 * Grid of marketplace main categories (icon and title); a tap hands the category to onClick.
 * Rows take their colours from theme, so a new theme needs notifyDataSetChanged.
 */
class MainCategoriesAdapter(
    private val onClick: (MainCategoryPresentationModel) -> Unit
) : RecyclerView.Adapter<MainCategoriesAdapter.Holder>() {

    /**
     * Setting theme alone repaints nothing; rows already on screen keep the old colours until they
     * are bound again.
     */
    var theme: Theme = LightTheme()

    private val items = ArrayList<MainCategoryPresentationModel>()

    /** Replaces all rows. */
    fun updateList(list: List<MainCategoryPresentationModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_main_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.title.text = item.title
        holder.title.setTextColor(theme.textPrimaryColor(context))
        holder.icon.setImageResource(item.drawable)
        holder.itemView.setBackgroundColor(theme.cardBackgroundColor(context))
        // Set anew on every bind, so a recycled holder reports the item it now shows, not the one
        // it showed before.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iconIV)
        val title: TextView = view.findViewById(R.id.titleTV)
    }
}
