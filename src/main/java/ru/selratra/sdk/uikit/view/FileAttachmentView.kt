/*
 * Renders one attached file as a row with an icon, a name, a size line, a second description line
 * and a remove button. bind fills the row from a File and a Theme. It sends a click on the row to
 * funcOnOpen and a click on the remove button to funcOnRemove, each through a FileClickListener.
 * It then themes the icon and the text. Because bind sets the container's background resource
 * last, a color set earlier through setBackground or setContainerFileBackgroundColor is replaced
 * on the next bind.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.model.File as File2
import themes.DarkTheme
import themes.Theme
import app.ui.list2.FileClickListener

class FileAttachmentView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    val container: ViewGroup
    val fileIcon: FileIconView
    val nameText: TextView
    val desc1Text: TextView
    val desc2Text: TextView
    val removeButton: ImageButton

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_file_attachemnt, this, true)

        container = view.findViewById(R.id.containerFileVG)
        fileIcon = view.findViewById(R.id.iconFI)
        nameText = view.findViewById(R.id.nameTV)
        desc1Text = view.findViewById(R.id.desc1TV)
        desc2Text = view.findViewById(R.id.desc2TV)
        removeButton = view.findViewById(R.id.removeIB)
    }

    /**
     * This takes a color resource id and resolves it with context.getColor, whereas
     * setContainerFileBackgroundColor takes a color int that is already resolved.
     */
    fun setBackground(colorResId: Int) {
        val color = context.getColor(colorResId)
        container.setBackgroundColor(color)
    }

    fun setContainerFileBackgroundColor(color: Int) {
        container.setBackgroundColor(color)
    }

    fun bind(file: File2, theme: Theme, funcOnRemove: ((File2) -> Unit)?, funcOnOpen: ((File2) -> Unit)?) {
        val title = file.title
        nameText.text = title

        // Only desc2Text's color is set by bind; its text is left as it was.
        desc1Text.text = file.size

        // For example, "scan.tar.gz" gives ".gz" and then "gz". A title with no dot, such as
        // "notes", falls back to the MimeTypeMap extension of url. If that is empty too, the icon
        // receives an empty string. replace strips every dot.
        val fileExtension = run {
            // titles without a dot have no extension here
            val dotIndex = title.lastIndexOf(".")
            val extension = (if (dotIndex >= 0) title.substring(dotIndex) else "").ifEmpty {
                MimeTypeMap.getFileExtensionFromUrl(file.url)
            }
            extension.replace(".", "")
        }

        // set file icon
        fileIcon.bind(fileExtension, null)

        // Either callback may be null. Each is passed to FileClickListener together with the file
        // and a distinct code, 0 for the row and 1 for the remove button.
        container.setOnClickListener(FileClickListener(funcOnOpen, file, 0))
        // The row's remove button is forced visible here, while FileIconView.bind hides the icon's
        // own remove button.
        removeButton.visibility = View.VISIBLE
        removeButton.setOnClickListener(FileClickListener(funcOnRemove, file, 1))

        // This must follow fileIcon.bind, because applyTheme picks its color and image from the
        // extension that bind stored.
        fileIcon.applyTheme(theme)

        val primaryColor = theme.textPrimaryColor(context)
        val secondaryColor = theme.textSecondaryColor(context)

        nameText.setTextColor(primaryColor)
        desc1Text.setTextColor(secondaryColor)
        desc2Text.setTextColor(secondaryColor)

        container.setBackgroundResource(
            when (theme) {
                is DarkTheme -> R.drawable.background_file_attachment_dark
                else -> R.drawable.background_file_attachment
            }
        )
    }
}
