/*
 * Shows a list of image items with a video preview above or beside it, and lays the items out as
 * one column or a two-column grid depending on `mode`. The static `update` replaces the adapter's
 * contents in place and dispatches a DiffUtil result, so only changed rows are animated. It then
 * sets the click callbacks and re-themes every item from the first item's theme. The video preview
 * is hidden first and shown and bound only when a VideoState is passed.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.fcm.LambdaDispatcher
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.dpToPx
import themes.Theme
import pass.ui.DiffCallback
import pass.ui.ImageItem
import pass.ui.MultiTypeAdapter
import widgets.NotificationListBinding
import pass.ui.VideoState

class ImageGroupGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var onClickImage: (pass.ui.ImageGalleryItem?, ImageItem) -> Unit = { _, _ -> }

    var onClick: (ImageItem) -> Unit = {}

    /**
     * Assigning a mode swaps the layout manager at once, so existing items are laid out again in
     * one or two columns without new data.
     */
    var mode: NotificationListBinding = NotificationListBinding.COLUMN
        set(value) {
            field = value
            setupLayout()
        }

    val videoCameraPreview: VideoCameraPreviewView
    val list: RecyclerView
    /**
     * `update` mutates this adapter's own items list in place, so the adapter and the diff always
     * work on the same list object.
     */
    @JvmField val adapter = MultiTypeAdapter(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_group_grid, this, true)
        videoCameraPreview = findViewById(R.id.mainVideoCameraPreview)
        list = findViewById(R.id.imageGroupListRV)
        // Must run after `list` is found, because it assigns both the adapter and the layout
        // manager to it.
        setupLayout()
    }

    /**
     * Half the screen width after removing 44dp. For example, a 1080px screen at density 3 gives
     * (1080 - 132) / 2 = 474px.
     */
    val maxWidth: Int
        get() = (context.resources.displayMetrics.widthPixels - dpToPx(44)) / 2

    private val webViewWidth: Int
        get() = (context.resources.displayMetrics.widthPixels)

    private fun setupLayout() {
        list.adapter = adapter
        list.layoutManager = when(mode) {
            NotificationListBinding.COLUMN -> LinearLayoutManager(context)
            NotificationListBinding.GRID -> GridLayoutManager(context, 2)
        }
    }

    fun applyTheme(theme: Theme) {
        // Items are read as ImageItem. Each one gets the theme, then notifyDataSetChanged rebinds
        // every row so the new colours are drawn.
        val adapterList: List<ImageItem> = adapter.items as List<ImageItem>
        adapterList.forEach {
            it.theme = theme
        }
        adapter.notifyDataSetChanged()

        videoCameraPreview.applyTheme(theme)
    }


    companion object {
        @JvmStatic
        fun update(
            view: ImageGroupGridView,
            videoUrlString: VideoState?,
            items: ArrayList<ImageItem>,
            onItemClick: LambdaDispatcher
        ) {
            val adapterInteractionListener: (ImageItem) -> Unit = {}

            view.adapter.let { adapterList ->
                val newItems: MutableList<ImageItem> = arrayListOf()
                val oldItems: MutableList<ImageItem> = adapterList.items as MutableList<ImageItem>

                // The previous contents are copied out before the adapter's list is cleared and
                // refilled. After this, `newItems` holds the old rows and `oldItems` holds the
                // incoming ones, which is the order DiffCallback receives them in.
                newItems.addAll(oldItems)
                oldItems.clear()
                oldItems.addAll(items)

                val diffResult = DiffUtil.calculateDiff(DiffCallback(newItems as ArrayList<ImageItem>, oldItems as ArrayList<ImageItem>, 1))
                // Updates are dispatched after the adapter's list already holds the new items, so
                // the notified positions match its contents.
                diffResult.dispatchUpdatesTo(adapterList)
            }

            view.onClick = adapterInteractionListener
            view.onClickImage = onItemClick as (pass.ui.ImageGalleryItem?, ImageItem) -> Unit
            // The theme comes from the first item. An empty list keeps whatever theme the views
            // already have.
            if (items.isNotEmpty())
                view.applyTheme(items[0].theme)

            val videoView = view.videoCameraPreview
            // Hidden first so that a null VideoState leaves the preview gone.
            videoView.setVisibility(View.GONE)
            if (videoUrlString != null) {
                videoView.setVisibilityGoneAnimatedDefault(true, false)
                // The video gets the screen width minus the list's layout width. For example, 1080
                // - 474 = 606px.
                videoUrlString.maxWidth = view.webViewWidth - view.list.layoutParams.width
                videoView.bind(videoUrlString, {  }, {  }, {  })
            }

            view.list.postDelayed({ }, 1000)
        }
    }
}
