/*
 * A compound view that shows a question's answer options in a vertical RecyclerView. The adapter
 * is created as a field initializer and not inside init, so it already exists when init inflates
 * the layout and attaches it. onImageClick starts as a dispatcher default and can be replaced by
 * the owner.
 */
package app.selratra.ru.selratra.presentation.ui.view.votes

import pass.ui.MultiTypeAdapter2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selratra.ru.selratra.R
import calendar.CallbackDispatcher
import app.dispatch.ActionFunction

class VoteResultQuestionOptionsView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var onImageClick: (Any?) -> Unit = CallbackDispatcher(10) as (Any?) -> Unit

    /**
     * Declared above the init block, so it is non-null when init hands it to the RecyclerView.
     */
    @JvmField
    val optionsAdapter = MultiTypeAdapter2(ActionFunction(27, this))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vote_result_question_options, this, true)
        val optionListRV = findViewById<RecyclerView>(R.id.optionListRV)
        optionListRV.layoutManager = LinearLayoutManager(context)
        optionListRV.adapter = optionsAdapter
    }

}
