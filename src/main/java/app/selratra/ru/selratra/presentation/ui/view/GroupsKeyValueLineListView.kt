package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.GroupAdapter

class GroupsKeyValueLineListView : LinearLayout {
    @JvmField val recyclerView: RecyclerView

    /**
     * Starts with an empty list and a callback that takes an index and ignores it. A new adapter
     * goes to the list.
     */
    var adapter: GroupAdapter = GroupAdapter(
        arrayListOf<Any>(),
        { index: Any? ->

        }, 0
    )
        set(value) {
            field = value
            recyclerView.adapter = value
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_groups_key_value_line_list, this, true)
        recyclerView =
            findViewById(R.id.groupsKeyValueLineListView)
        // LinearLayoutManager(context) lays items out vertically by default.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
}
