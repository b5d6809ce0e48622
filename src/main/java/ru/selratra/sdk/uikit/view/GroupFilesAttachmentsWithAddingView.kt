/*
 * Combines an add-file row built from FileView with a list of uploaded files and an error line.
 * bindFiles turns each uploaded file into a display model, fills the list through a vertical
 * adapter, and wires the add row to the given callback and to an icon chosen by theme. Deleting an
 * item removes it from a local copy, rebinds from that copy and only then reports the removed
 * file. isExpanded is true exactly while the error line is visible.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.selratra.ru.selratra.R
import vote.result.VoteContentAdapter as FileAttachmentsAdapter
import app.model.File as File2
import app.model.FileUploaded as FileUploaded2
import themes.DarkTheme
import themes.Theme
import app.ui.list2.Expandable
import app.ui.list2.FileAddingDescription

class GroupFilesAttachmentsWithAddingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_STATE),
        Expandable {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    val addingFileView: FileView
    val groupFilesView: GroupFilesAttachmentsView
    val errorView: TextView

    override fun isExpanded(): Boolean =
        errorView.visibility == View.VISIBLE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_files_attachments_with_adding, this, true)
        addingFileView = findViewById(R.id.addFileFV)
        groupFilesView = findViewById(R.id.groupFilesGFV)
        errorView = findViewById(R.id.errorTV)
    }

    fun bindFiles(files: List<FileUploaded2>, addingDescription: FileAddingDescription, theme: Theme, onDeleteGroupFile: (FileUploaded2) -> Unit, onAddFile: () -> Unit) {
        // The delete handler below owns this mutable copy, so removals never touch the caller's
        // list and each rebind starts from the shortened list.
        val files2 = files.toMutableList()
        val data = files2.map { file ->
            val size = Formatter.formatFileSize(groupFilesView.context, file.size)
            val dotIndex = file.title.lastIndexOf(".")
            // The extension keeps its dot: "report.pdf" gives ".pdf", and "a.tar.gz" gives ".gz"
            // because the last dot is used. A title without a dot falls back to the extension
            // derived from filename.
            var extension = if (dotIndex >= 0) file.title.substring(dotIndex) else ""
            if (extension.isEmpty()) {
                extension = MimeTypeMap.getFileExtensionFromUrl(file.filename)
            }
            // The third value is clientId when it is non-null, otherwise the formatted size
            // computed above.
            File2(file.id, file.title, file.clientId ?: size, extension, "")
        }
        // position indexes files2, whose order matches data. The rebind runs before
        // onDeleteGroupFile, so the list already reflects the removal when the caller reacts.
        groupFilesView.onDelete = { position ->
            val removed = files2.removeAt(position)
            bindFiles(files2, addingDescription, theme, onDeleteGroupFile, onAddFile)
            onDeleteGroupFile(removed)
        }

        val onClick: (File2) -> Unit = {}
        val listView = groupFilesView.listView
        val titleView = groupFilesView.titleView
        // An empty list hides the whole file group, leaving the add row.
        groupFilesView.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        titleView.visibility = View.GONE
        titleView.text = ""
        listView.layoutManager = LinearLayoutManager(groupFilesView.context, LinearLayoutManager.VERTICAL, false)
        // A new adapter over a copy of data is built on every bind, including each rebind after a
        // delete.
        val adapter = FileAttachmentsAdapter(groupFilesView, ArrayList(data), app.dispatch.ForwardingConsumer({ onClick(it as File2) }, 6))
        adapter.theme = theme
        listView.adapter = adapter

        val title = addingDescription.title
        val desc = addingDescription.description
        val iconId = when (theme) {
            is DarkTheme -> R.drawable.ic_file_add_dark
            else -> R.drawable.ic_file_add
        }
        val onAddClick: () -> Unit = { onAddFile() }
        addingFileView.titleView.text = title
        addingFileView.secondaryDescriptionView.text = desc
        // Only the second line is shown, so FileView.descriptionView resolves to it and
        // getDescriptionView returns this same view.
        addingFileView.secondaryDescriptionView.visibility = View.VISIBLE
        addingFileView.primaryDescriptionView.visibility = View.GONE
        addingFileView.viewFileIcon.findViewById<android.widget.ImageView>(R.id.iconIV).setImageResource(iconId)
        addingFileView.container.setOnClickListener { onAddClick() }
    }

    fun applyTheme(theme: Theme) {
        addingFileView.applyTheme(theme)
        addingFileView.viewFileIcon.findViewById<android.widget.ImageView>(R.id.iconIV).setImageResource(when (theme) {
            is DarkTheme -> R.drawable.ic_file_add_dark
            else -> R.drawable.ic_file_add
        })
    }

    fun getTitleView(): TextView {
        return addingFileView.titleView
    }

    fun getDescriptionView(): TextView {
        return addingFileView.descriptionView
    }
}
