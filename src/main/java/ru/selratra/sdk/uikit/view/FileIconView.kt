/*
 * Draws a file-type badge: an image plus an extension label, both tinted by file category. bind
 * stores the extension, shows it and hides the view's own remove button. applyTheme then
 * lowercases the stored extension, looks it up in the FileExtensions groups and picks a color and
 * an image from the result. Call bind first; before it, applyTheme sees only the empty default
 * extension.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import pass.ui.ClickDispatcher
import themes.DarkTheme
import themes.Theme
import km.FileExtensions
import app.ui.list2.BaseValueProvider

class FileIconView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val iconView: ImageView
    private val extensionText: TextView
    private val removeButton: ImageButton

    /**
     * Written only by bind and read only by applyTheme.
     */
    private var extension: String = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_file_icon, this, true)

        iconView = view.findViewById(R.id.iconIV)
        extensionText = view.findViewById(R.id.extensionTV)
        removeButton = view.findViewById(R.id.removeIB)
    }

    fun applyTheme(theme: Theme) {
        // The groups are tested in order: doc, xls, pic, video, pdf, then archive, and the first
        // group that contains the extension wins. Lowercasing means "PDF" is looked up as "pdf".
        // Archive extensions and unmatched ones share the default icon color.
        val colorId = when (theme) {
            is DarkTheme ->
                when (extension.lowercase()) {
                    in FileExtensions.doc -> R.color.colorDesignSystemDocumentDocDark
                    in FileExtensions.xls -> R.color.colorDesignSystemDocumentXlsDark
                    in FileExtensions.pic -> R.color.colorDesignSystemDocumentPicDark
                    in FileExtensions.video -> R.color.colorDesignSystemDocumentVideoDark
                    in FileExtensions.pdf -> R.color.colorDesignSystemDocumentPdfDark
                    in FileExtensions.archive -> R.color.colorDesignSystemIconDefaultDark
                    else -> R.color.colorDesignSystemIconDefaultDark
                }
            else ->
                when (extension.lowercase()) {
                    in FileExtensions.doc -> R.color.colorDesignSystemDocumentDoc
                    in FileExtensions.xls -> R.color.colorDesignSystemDocumentXls
                    in FileExtensions.pic -> R.color.colorDesignSystemDocumentPic
                    in FileExtensions.video -> R.color.colorDesignSystemDocumentVideo
                    in FileExtensions.pdf -> R.color.colorDesignSystemDocumentPdf
                    in FileExtensions.archive -> R.color.colorDesignSystemIconDefault
                    else -> R.color.colorDesignSystemIconDefault
                }
        }

        val color = context.getColor(colorId)
        extensionText.setTextColor(color)

        // There are only two images: the archive icon for archive extensions and a generic one for
        // everything else. The dark-named drawables serve both themes, and the color filter below
        // supplies the tint.
        val imageId = when (extension.lowercase()) {
            in FileExtensions.archive -> R.drawable.ic_file_archive_dark
            else -> R.drawable.ic_file_2_dark
        }
        iconView.setImageResource(imageId)
        // The label and the image get the same color.
        iconView.setColorFilter(color)
    }

    fun bind(
            extension: String,
            onClickAttachment: BaseValueProvider?
    ) {
        this.extension = extension
        extensionText.text = extension

        // The button is hidden on every bind, so the listener set below only matters if other code
        // makes the button visible.
        removeButton.visibility = View.GONE
        removeButton.setOnClickListener(ClickDispatcher(onClickAttachment, 5))
    }
}
