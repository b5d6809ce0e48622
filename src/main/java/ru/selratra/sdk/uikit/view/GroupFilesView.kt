/*
 * Shows a titled vertical list of files. All binding goes through the companion's updateView,
 * which sets visibility, the title and a fresh MultiTypeAdapter on the given view. applyTheme only
 * recolours the title.
 */
package ru.selratra.sdk.uikit.view

import app.accounts.MultiTypeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import app.model.File as File2
import themes.Theme

class GroupFilesView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, DEFAULT_STATE) {

    companion object {
        const val DEFAULT_STATE: Int = 0

        fun updateView(view: GroupFilesView,
                       title: Int? = null,
                       files: ArrayList<File2>,
                       theme: Theme,
                       onDeleteFile: (File2) -> Unit
        ) {
            val listView = view.listView
            val titleView = view.titleView

            // An empty list hides the whole view and a non-empty one shows it again, so repeated
            // calls can toggle it.
            val isHide = files.isEmpty()
            view.setVisibility(when {
                isHide -> View.GONE
                else -> View.VISIBLE
            })

            // title is a string resource id; null gives an empty title, which the next step hides.
            val titleText = if ( title != null ){
                view.context.getString(title) ?: "" }
            else { "" }

            titleView.setVisibility(when {
                titleText.isNotEmpty() -> View.VISIBLE
                else -> View.GONE
            })
            titleView.setText(titleText)

            // Each call builds a new adapter and stores it on the view, setting its host to the
            // theme, before the list receives it.
            val adapter = MultiTypeAdapter(files, app.dispatch.ForwardingConsumer({ onDeleteFile(it as File2) }, 7))
            view.adapter = adapter
            adapter.host = theme

            listView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            listView.adapter = view.adapter
        }
    }

    val titleView: TextView
    val listView: RecyclerView
    /**
     * Assigned only by updateView; reading it before the first updateView call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lisable_with_title, this, true)
        titleView = findViewById(R.id.titleTV)
        listView = findViewById(R.id.listRV)
    }

    fun applyTheme(theme: Theme) {
        titleView.setTextColor(
                theme.secondaryTextColor(context)
        )
    }
}
