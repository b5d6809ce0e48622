/*
 * Shows a titled list of pass types as suggestions, with an optional description, and reports
 * which type is selected. setData fills the title and description, turns each type into a
 * SuggestValue and submits the list to typeSuggestListView with a callback that receives the
 * selection read back through value. isTemporary and the host view use that same value to choose
 * which date inputs apply.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.suggest.Suggest
import pass.ui.SuggestValue
import pass.ui.TitledTypes
import themes.Theme
import app.ui.helpers.setVisibilityGoneAnimated

class PassTypeListView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val title: TextView
    val typeSuggestListView: SuggestListView
    @JvmField val descriptionView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_type_list, this, true)

        title = findViewById(R.id.titleTV)
        typeSuggestListView = findViewById(R.id.typeSuggestListView)
        descriptionView = findViewById(R.id.descriptionTV)
    }

    /**
     * Null when nothing in the suggestion list is selected.
     */
    val value: String?
        get() = typeSuggestListView.getSelecting()?.value

    fun setData(data: TitledTypes, callback: (String?) -> Unit) {
        val theme = data.theme
        title.setText(data.title)

        val description = data.description

        descriptionView.let { view ->
            view.visibility = GONE
            description?.let {
                view.setVisibilityGoneAnimated(true, false)
                view.setText(it)
            }
        }

        // Each type is cast to String, so a non-string entry throws ClassCastException; only index
        // 0 gets true as the second argument.
        data
            .types
            .mapIndexed { index, type ->
                SuggestValue(type as String, index == 0, theme)
            }
            .also { suggestValues ->
                typeSuggestListView.submit(suggestValues, { callback(value) })
            }

        applyTheme(theme)
    }

    fun isTemporary(): Boolean {
        // A null selection counts as not temporary.
        return value?.equals(Suggest.PassType.temporary) ?: false
    }

    fun applyTheme(theme: Theme) {
        title.setTextColor(theme.textPrimaryColor(context))
        typeSuggestListView.setTheme(theme)
        descriptionView.setTextColor(theme.textSecondaryColor(context))
    }
}
