/*
 * Column that lists image groups in a RecyclerView driven by a MultiTypeAdapter, which is given
 * this view. Changing mode redraws every row through notifyDataSetChanged. onClickImage and
 * onClick are stored here and are not invoked within this class.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import widgets.ImageGroupMode as GroupViewMode
import pass.ui.MultiTypeAdapter

class ImageGroupColumnView : LinearLayout {
    var onClickImage: (String, Int) -> Unit = { _, _ -> }
    var onClick: (String) -> Unit = { }
    /**
     * The initializer writes the backing field without running this setter, so no notify is
     * attempted before adapter is created below.
     */
    var mode: GroupViewMode = GroupViewMode.ROW
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    val adapter: MultiTypeAdapter = MultiTypeAdapter(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_image_group_column, this, true)

        val imageGroupListRV = findViewById<RecyclerView>(R.id.imageGroupListRV)
        imageGroupListRV.adapter = adapter
        imageGroupListRV.layoutManager = LinearLayoutManager(getContext())
    }
}
