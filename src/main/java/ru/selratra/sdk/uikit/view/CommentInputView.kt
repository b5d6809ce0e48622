/*
 * Comment composer built from a text field, send and attachment buttons, a progress bar and a
 * GroupFileAttachmentView that holds files attached before sending. Text changes go to a
 * CommentInputCallback registered on the EditText, and deletions in the attachment group go to
 * another CommentInputCallback; both are built from this view and an integer code. addAttachment
 * puts an uploaded file at the front of the group and reveals the group. updateSendButton enables
 * sending when there is non-blank text or at least one attachment id, and reads theme to tint the
 * button, so theme should be set before it runs.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.selratra.ru.selratra.R
import app.ui.helpers.TextChangeWatcher
import app.ui.helpers.addTextChangedCallback
import app.ui.helpers.setVisibilityAnimated
import app.ui.helpers.tintImage
import app.model.File as File2
import app.model.FileUploaded as FileUploaded2
import app.model.Marker
import themes.DarkTheme
import themes.LightTheme
import themes.Theme
import app.ui.list2.CommentInputCallback
import app.ui.list2.CommentInputListener

class CommentInputView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Defaults to LightTheme; within this class only updateSendButton reads it, because
     * addAttachment takes its theme as a parameter.
     */
    var theme: Theme = LightTheme()
    private var textWatcher: TextChangeWatcher? = null

    val containerInput: ViewGroup
    val inputEditText: EditText
    val sendButton: ImageButton
    val attachmentButton: ImageButton
    val sendProgress: ProgressBar
    val groupFileAttachment: GroupFileAttachmentView
    val fileDivider: View
    val inputDivider: View

    /**
     * Both delegate to the attachment group, so updateSendButton counts whatever files the group
     * holds.
     */
    val fileAttachmentsIds: List<Long> get() = groupFileAttachment.fileAttachmentsIds
    val fileAttachments: List<File2> get() = groupFileAttachment.fileAttachments

    /**
     * Each read builds a new CommentInputListener around this view.
     */
    val progressableSending: Marker
        get() = CommentInputListener(this)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_comment_input, this, true)

        containerInput = view.findViewById(R.id.containerInputVG)
        inputEditText = view.findViewById(R.id.inputET)
        sendButton = view.findViewById(R.id.sendIB)
        attachmentButton = view.findViewById(R.id.attachmentIB)
        view.findViewById<CommentEditorView>(R.id.commentEditorCEV)
        sendProgress = view.findViewById(R.id.sendProgressPB)
        groupFileAttachment = view.findViewById(R.id.groupFileAttachmentGFAV)
        fileDivider = view.findViewById(R.id.dividerFileAttachmentView)
        inputDivider = view.findViewById(R.id.dividerInputView)

        // The button starts disabled until updateSendButton finds text or attachments.
        sendButton.isEnabled = false

        textWatcher?.let {
            inputEditText.removeTextChangedListener(it)
        }

        textWatcher = inputEditText.addTextChangedCallback(CommentInputCallback(this, 1) as (String) -> Unit)

        // Both flags are set so the field can take focus from a touch.
        inputEditText.isFocusableInTouchMode = true
        inputEditText.isFocusable = true

        groupFileAttachment.onDelete = CommentInputCallback(this, 0) as (File2) -> Unit
    }

    fun setText(value: String) {
        inputEditText.setText(value)
    }

    // Methods

    fun addAttachment(uploaded2: FileUploaded2, theme: Theme) {
        groupFileAttachment.theme = theme

        // With no clientId, the byte size is formatted by Formatter.formatFileSize; otherwise
        // clientId takes the size slot unchanged.
        val attachmentSize = if (uploaded2.clientId == null) {
            Formatter.formatFileSize(groupFileAttachment.context, uploaded2.size)
        } else {
            uploaded2.clientId
        }

        // titles without a dot have no extension here
        val dotIndex = uploaded2.title.lastIndexOf(".")
        // For example, "report.v2.pdf" gives ".pdf" with its dot, while "README" gives "" and
        // falls back below to the MimeTypeMap extension of filename, which has no dot.
        val extension = if (dotIndex >= 0) uploaded2.title.substring(dotIndex) else ""

        val fileAttachmentAdapter = groupFileAttachment.adapter
        // Inserting at index 0 puts the newest attachment first; notifyItemInserted(0) and
        // scrolling to 0 keep it in view. The cast requires the adapter's host to be a
        // GroupFileAttachmentView.
        fileAttachmentAdapter.items.add(
                0,
                File2(
                        uploaded2.id,
                        uploaded2.title,
                        attachmentSize!!,
                        extension.ifEmpty { MimeTypeMap.getFileExtensionFromUrl(uploaded2.filename) },
                        ""
                )
        )
        fileAttachmentAdapter.notifyItemInserted(0)
        (fileAttachmentAdapter.host as GroupFileAttachmentView).recyclerView.scrollToPosition(0)

        groupFileAttachment.setVisibilityAnimated(true, true)
        fileDivider.setVisibilityAnimated(true, true)
    }

    fun updateSendButton(text: String) {
        // Trimming means whitespace-only text counts as empty: "   " with no attachments leaves
        // the button disabled.
        val inputIsEmpty = text.trim().isEmpty()
        val attachmentsIsEmpty = fileAttachmentsIds.isEmpty()

        val buttonIsEnabled = !inputIsEmpty || !attachmentsIsEmpty

        sendButton.isEnabled = buttonIsEnabled
        sendButton.setImageResource(if (buttonIsEnabled) R.drawable.ic_send_active else R.drawable.ic_send)
        val colorButtonId = when (theme) {
            is DarkTheme -> R.color.colorCommentIconSendDark
            else -> R.color.colorCommentIconSend
        }

        sendButton.tintImage(colorButtonId)

        // The disabled color filter is applied only when disabled and after tintImage, so it is
        // the last color set on the button.
        if (!buttonIsEnabled) {
            sendButton.setColorFilter(theme.disabledIconColor(context))
        }
    }
}
