/*
 * Hosts a vertical RecyclerView of offers backed by a MultiTypeAdapter2. applyTheme pushes a theme
 * into the optional state and into every adapter item, then forces a full rebind.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import themes.Theme
import pass.ui.MultiTypeAdapter2
import pass.ui.ThemedContent

class OfferListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val adapter = MultiTypeAdapter2(0)
    /**
     * While this is null, applyTheme updates only the adapter items.
     */
    private var state: ThemedContent? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_offer_list, this, true)

        val offersList = findViewById<RecyclerView>(R.id.offersListRV)
        offersList.adapter = adapter
        offersList.layoutManager = LinearLayoutManager(context)
    }

    fun applyTheme(theme: Theme) {
        state?.theme = theme
        // Each item is cast to ThemedContent, so any other item type in values throws a
        // ClassCastException here.
        adapter.values.forEach { (it as ThemedContent).theme = theme }
        // The items were changed in place, so a full refresh is what makes the visible rows redraw
        // with the new theme.
        adapter.notifyDataSetChanged()
    }
}
