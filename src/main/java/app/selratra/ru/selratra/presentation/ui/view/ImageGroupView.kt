/*
 * Shows a title above a list of image items in a single line: horizontal in ROW mode and vertical
 * in COLUMN mode. Changing the mode rebuilds the layout manager and rebinds every item so they are
 * drawn in the new direction.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import widgets.ImageGroupMode
import pass.ui.ImageItem
import pass.ui.MultiTypeAdapter

class ImageGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var onClickImage: (ImageItem) -> Unit = {}

    var mode: ImageGroupMode = ImageGroupMode.ROW
        set(value) {
            field = value
            updateLayout()
            // The layout manager is replaced first, so the rebind that follows lays the existing
            // items out in the new orientation.
            adapter.notifyDataSetChanged()
        }

    val title: TextView
    val list: RecyclerView
    val adapter = MultiTypeAdapter(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_group, this, true)
        title = findViewById(R.id.titleTV)
        list = findViewById(R.id.imageListRV)

        updateLayout()
    }


    private fun updateLayout() {
        val directionValue = when(mode) {
            ImageGroupMode.ROW -> RecyclerView.HORIZONTAL
            ImageGroupMode.COLUMN -> RecyclerView.VERTICAL
        }

        // With reverseLayout false, items run in adapter order from the start edge.
        list.layoutManager = LinearLayoutManager(context, directionValue, false)
        list.adapter = adapter
    }
}
