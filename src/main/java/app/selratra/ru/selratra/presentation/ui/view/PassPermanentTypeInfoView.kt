/*
 * Groups a pass-type list, a key-value list of person details and a person name input block, all
 * inflated from one layout. The host themes all three at once and decides through applyVisibility
 * which person blocks are shown. The companion lookups read values, placeholders and required
 * flags by key from a PassKeyValue list.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import app.selratra.ru.selratra.domain.models.suggest.Suggest
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import pass.ui.SuggestValue
import ru.selratra.sdk.uikit.view.KeyValueColumnListView
import themes.Theme

class PassPermanentTypeInfoView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    // views
    @JvmField val passTypeList: PassTypeListView
    @JvmField val personInfoList: KeyValueColumnListView
    val personInputInfo: PassPersonInputInfoView

    // callbacks
    var onClickSelectFromDictionary: () -> Unit = {}
    var onClickAddNew: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pass_permanent_type_info, this, true)
        passTypeList = findViewById(R.id.infoPassTypeListView)
        personInfoList = findViewById(R.id.personInfoKeyValueColumnListView)
        personInputInfo = findViewById(R.id.passPersonInputInfoView)
    }

    fun applyTheme(theme: Theme) {
        passTypeList.applyTheme(theme)
        personInfoList.applyTheme(theme)
        personInputInfo.applyTheme(theme)
    }

    /**
     * Clears the selecting flag of every suggestion only when no person details are listed and the
     * chosen pass type is selectFromList; otherwise it returns without changing anything. Every
     * suggestion item must be a SuggestValue, or the cast throws.
     */
    fun resetSelection() {
        if (personInfoList.adapter.items.isNotEmpty()) return
        val value = passTypeList.value ?: return
        if (value == Suggest.PassTypePermanentPersonType.selectFromList) {
            passTypeList
                .typeSuggestListView
                .adapter
                .run {
                    for (item in items) {
                        (item as SuggestValue).isSelecting = false
                    }
                    // The flags were changed in place, so the adapter has to be told to redraw.
                    notifyDataSetChanged()
                }
        }
    }

    companion object {

        // bit 1 hides the person info list, bit 2 hides the person input block
        fun applyVisibility(v: PassPermanentTypeInfoView, flags: Int) {
            // For example, flags 1 hides the person list and shows the input block, and flags 3
            // hides both.
            val isPerson = (flags and 1) == 0
            val isOthers = (flags and 2) == 0

            v.personInfoList.setVisibilityGoneAnimatedDefault(isPerson, isPerson)
            v.personInputInfo.setVisibilityGoneAnimatedDefault(isOthers, isOthers)
        }

        fun findValue(key: String, items: List<PassKeyValue>): String {
            // Empty when no item has the key.
            return items.find { it.key == key }?.value.orEmpty()
        }

        fun findPlaceholder(key: String, items: List<PassKeyValue>): String {
            return items.find { it.key == key }?.placeholder.orEmpty()
        }

        fun isRequired(key: String, items: List<PassKeyValue>): Boolean {
            // A key absent from the list counts as required.
            return items.find { it.key == key }?.required ?: true
        }
    }
}
