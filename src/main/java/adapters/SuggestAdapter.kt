package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.presentation.ui.view.SuggestView
import pass.ui.SuggestValue

/**
 * Adapter of SuggestListView: one SuggestView chip per SuggestValue, its background following the
 * item's selection and theme; a tap selects the item (only it) and hands it to itemDispatcher. host is a second list that
 * the list view keeps filled with the same content as items.
 */
class SuggestAdapter : RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder>() {

    val items: MutableList<SuggestValue> = ArrayList()
    val host: MutableList<SuggestValue> = ArrayList()
    var itemDispatcher: (SuggestValue) -> Unit = {}

    class SuggestViewHolder(val view: SuggestView) : RecyclerView.ViewHolder(view)

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestViewHolder {
        val view = SuggestView(parent.context, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return SuggestViewHolder(view)
    }

    override fun onBindViewHolder(holder: SuggestViewHolder, position: Int) {
        val item = items[position]
        holder.view.value = item
        holder.view.findViewById<TextView>(R.id.valueTV).text = item.value
        holder.view.updateBackground(item.theme)
        holder.view.setOnClickListener {
            // the tapped chip becomes the list's one selected item (VariantsView.selecting reads it)
            items.forEach { it.isSelecting = it === item }
            refresh()
            itemDispatcher(item)
        }
    }
}
