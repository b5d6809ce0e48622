/*
 * Inflates a layout holding a RecyclerView and shows its rows in a vertical list. The adapter is a
 * PassDetailsAdapter built with this view. onClick defaults to a no-op that ignores the string it
 * receives.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import pass.ui.PassDetailsAdapter

class PassTransportListView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var onClick: (String) -> Unit = {}

    init {
        val adapter = PassDetailsAdapter(this)

        LayoutInflater.from(context).inflate(R.layout.view_pass_transport_list_view, this, true)

        val listRV: RecyclerView = findViewById(R.id.listRV)

        // A vertical layout manager that is not reversed, so items appear from top to bottom.
        listRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        listRV.adapter = adapter
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }

}
