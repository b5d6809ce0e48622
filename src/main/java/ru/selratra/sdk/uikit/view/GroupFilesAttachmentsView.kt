/*
 * Inflates a titled list layout and exposes its title and RecyclerView. Its onDelete callback
 * takes a list position and starts as a no-op; GroupFilesAttachmentsWithAddingView fills the list
 * and assigns that callback.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R

class GroupFilesAttachmentsView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, DEFAULT_STATE) {
    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    var onDelete: (Int) -> Unit = {}

    val titleView: TextView
    val listView: RecyclerView

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_lisable_with_title, this, true)
        titleView = view.findViewById(R.id.titleTV)
        listView = view.findViewById(R.id.listRV)
    }
}
