/*
 * Groups a title, a suggestion list and an error text into one variant picker. It counts as
 * expanded only while the error text is both visible and non-empty, and setError shows or hides
 * that text with an animation. applyTheme colors the title and passes the theme on to the
 * suggestion list, and selecting reads the current choice from that list.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import app.ui.list2.Expandable
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import pass.ui.SuggestValue
import themes.Theme

class VariantsView : LinearLayout, Expandable {
    private val titleView: TextView
    val suggestList: SuggestListView
    val errorView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_variants, this, true)

        titleView = findViewById(R.id.titleTV)
        suggestList = findViewById(R.id.suggestListView)
        errorView = findViewById(R.id.errorTV)
    }

    override fun isExpanded(): Boolean = errorView.run {
        // A visible but empty error counts as collapsed.
        isVisible && text.isNotEmpty()
    }

    fun applyTheme(theme: Theme) {
        val titleColor = theme.textPrimary(context)
        titleView.setTextColor(titleColor)

        suggestList.setTheme(theme)
    }

    fun getTitle(): TextView = titleView

    val selecting: SuggestValue? get() = suggestList.getSelecting()

    fun setError(isVisible:Boolean){
        errorView.run {
            setVisibilityGoneAnimatedDefault(isVisible)
            if (!isVisible) {
                // Clearing the text on hide makes isExpanded return false even before the hide
                // animation finishes.
                text = ""
            }
        }
    }
}
