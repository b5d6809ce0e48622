/*
 * Shows file attachments as a horizontal list backed by a MultiTypeAdapter. The file list and its
 * ids are read back from that adapter's items. set replaces the items, and the onDelete and
 * onClick lambdas start as no-ops for callers to assign.
 */
package ru.selratra.sdk.uikit.view

import app.accounts.MultiTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.model.File as File2
import themes.LightTheme
import themes.Theme
import app.ui.list2.DisallowInterceptTouchListener

class GroupFileAttachmentView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, DEFAULT_STATE) {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    val recyclerView: RecyclerView

    var onDelete: (File2) -> Unit = {}

    var onClick: (File2) -> Unit = {}

    /**
     * Declared before the init block, so it already exists when init hands it to the RecyclerView;
     * Kotlin runs property initializers and init blocks in source order.
     */
    val adapter = MultiTypeAdapter(this, app.ui.list2.AttachmentCallback(this, 1))
    var theme: Theme = LightTheme()

    val fileAttachments: List<File2>
        get() = adapter.items as List<File2>

    val fileAttachmentsIds: List<Long>
        get() = fileAttachments.map { it.id }

    init {
        val disallowTouch = DisallowInterceptTouchListener()

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_file_attachments, this, true)

        recyclerView = view.findViewById<RecyclerView>(R.id.listRV)
                .also { rv ->
                    rv.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                    rv.setAdapter(adapter)
                    rv.addOnItemTouchListener(disallowTouch)
                }
    }

    fun set(files: List<File2>) {
        adapter.updateItems(files)
    }
}
