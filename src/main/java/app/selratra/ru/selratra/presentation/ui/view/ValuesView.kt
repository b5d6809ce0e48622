/*
 * Shows a list of value items in a RecyclerView backed by a GroupAdapter. setItems builds a new
 * adapter around a copy of the given list and installs it, and setTheme writes the theme into each
 * item of the adapter held in the field and then redraws it.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.GroupAdapter
import pass.ui.ValueItem2
import themes.Theme

class ValuesView : LinearLayout {
    private val valueList: RecyclerView
    private var adapter = GroupAdapter()

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0,
    ) {
        LayoutInflater.from(context).inflate(R.layout.view_values, this, true)

        valueList = findViewById(R.id.valueListRV)
        valueList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupAdapter()
        }
    }

    fun setTheme(theme: Theme) {
        // The cast requires every item to be a ValueItem2, which holds for lists passed to
        // setItems.
        adapter.items.forEach { (it as ValueItem2).theme = theme }
        adapter.notifyDataSetChanged()
    }

    /** Shows the values; a tap hands the tapped value to onClick. */
    fun setItems(items: List<ValueItem2>, onClick: (Any?) -> Any?) {
        // Copying into a new ArrayList keeps later changes to the caller's list out of the
        // adapter.
        adapter = GroupAdapter(ArrayList(items), onClick, 1)
        valueList.adapter = adapter
    }
}
