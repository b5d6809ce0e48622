/*
 * Hosts a vertical list. It inflates a layout holding a RecyclerView, gives it a linear layout
 * manager and wires in the adapter created with this view, which callers fill through the adapter
 * field.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.MultiTypeAdapter2

class PassListItemView(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    // views
    val listView: RecyclerView

    // data
    val adapter = MultiTypeAdapter2(1)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_list_item, this, true)
        listView = findViewById(R.id.listRV)
        // Without a layout manager the RecyclerView lays out no rows.
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
    }
}
