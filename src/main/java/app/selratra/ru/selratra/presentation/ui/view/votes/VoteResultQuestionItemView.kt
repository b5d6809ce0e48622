/*
 * A compound view for one question in vote results. It inflates view_vote_result_question_item
 * into itself and exposes its parts as fields. Inflation runs before the field lookups, which is
 * why the init block comes first. The click handlers and the theme start as defaults that the
 * owner may replace.
 */
package app.selratra.ru.selratra.presentation.ui.view.votes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.selratra.ru.selratra.R
import calendar.CallbackDispatcher
import app.selratra.parcel.BinaryActionDispatcher
import ru.selratra.sdk.uikit.view.GroupFilesView
import themes.LightTheme
import themes.Theme

class VoteResultQuestionItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vote_result_question_item, this, true)
    }

    @JvmField
    val orderTV: TextView = findViewById(R.id.orderTV)

    @JvmField
    val questionTV: TextView = findViewById(R.id.questionTV)

    @JvmField
    val optionsView: VoteResultQuestionOptionsView = findViewById(R.id.optionsView)

    @JvmField
    val descriptionNoDataTV: TextView = findViewById(R.id.descriptionNoDataTV)

    @JvmField
    val groupFilesAttachmentsView: GroupFilesView = findViewById(R.id.groupFilesAttachmentsView)

    @JvmField
    val cardImageCV: CardView = findViewById(R.id.cardImageCV)

    @JvmField
    val imageIV: ImageView = findViewById(R.id.imageIV)

    /**
     * Both handlers start as dispatcher defaults and are plain vars, so the owner assigns them
     * after construction.
     */
    var onImageClick: (Any?) -> Unit = CallbackDispatcher(9) as (Any?) -> Unit

    var onFileClick: (Any?, Any?) -> Unit = BinaryActionDispatcher(19) as (Any?, Any?) -> Unit

    /**
     * Starts as a light theme until the owner assigns another.
     */
    @JvmField
    var theme: Theme = LightTheme()

}
