/*
 * Inflates a single comment row and exposes its parts as public fields for other code to fill:
 * date, avatar, author name, actions button, time, message text and attached files. The view sets
 * no content or listeners itself.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class CommentView(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Every field is assigned once in init from the inflated layout, so all of them can be used
     * right after construction.
     */
    val container: ViewGroup
    val dateText: TextView
    val avatar: AvatarView
    val fioText: TextView
    val actionsButton: ImageButton
    val timeText: TextView
    val messageText: TextView
    val files: GroupFilesView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_comment, this, true)

        container = rootView.findViewById(R.id.containerCommentVG)
        dateText = rootView.findViewById(R.id.dateTV)
        avatar = rootView.findViewById(R.id.avatarAV)
        fioText = rootView.findViewById(R.id.fioTV)
        actionsButton = rootView.findViewById(R.id.actionsIB)
        timeText = rootView.findViewById(R.id.timeTV)
        messageText = rootView.findViewById(R.id.messageTV)
        files = rootView.findViewById(R.id.filesGFV)
    }
    companion object { const val DEFAULT_STYLE = 0; const val DEFAULT_ID = 0 }
}
