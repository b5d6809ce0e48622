/*
 * Inflates view_action_column into itself and exposes its list, already given a vertical
 * LinearLayoutManager, so callers only need to set an adapter.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R

class ActionColumnView : LinearLayout {
    val actionListRecyclerView: RecyclerView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_action_column, this, true)
        actionListRecyclerView = findViewById(R.id.actionListRV)

        // Without a layout manager a RecyclerView shows no items.
        actionListRecyclerView.layoutManager = LinearLayoutManager(context)
    }
}
