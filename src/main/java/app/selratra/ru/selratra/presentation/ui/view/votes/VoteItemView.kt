/*
 * A compound row view for a vote item. It inflates view_vote_item into itself and exposes four
 * child views as public fields. The init block must stay above the field declarations, because the
 * fields are looked up in declaration order and a lookup before inflation finds nothing, which
 * makes the non-null assignment throw.
 */
package app.selratra.ru.selratra.presentation.ui.view.votes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R

class VoteItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vote_item, this, true)
    }

    @JvmField
    val containerVoteVG: ViewGroup = findViewById(R.id.containerVoteVG)

    @JvmField
    val titleTV: TextView = findViewById(R.id.titleTV)

    @JvmField
    val descriptionTV: TextView = findViewById(R.id.descriptionTV)

    @JvmField
    val statusTV: TextView = findViewById(R.id.statusTV)

}
