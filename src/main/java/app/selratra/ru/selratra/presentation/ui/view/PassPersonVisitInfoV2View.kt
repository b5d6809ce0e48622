/*
 * Drives a pass-visit form: the constructor inflates a fixed layout and keeps references to its
 * child views, then callers assign value and work the form through the methods and companion
 * helpers. Keyed entries in value.content feed the person-name form and the date fields, and
 * entered data comes back through personInput, getDate and getDateEnd.
 * containsPassPersonKeyValueInfo, isWithoutFio, setDate, setDateEnd and the "new person" branch
 * all read value, so it must be assigned before they run. Paired child views are shown or hidden
 * by bit flags passed to the companion visibility helpers.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import app.selratra.ru.selratra.domain.models.suggest.Suggest
import app.ui.helpers.formatDate
import app.ui.helpers.setVisibilityGoneAnimated
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.list2.Expandable
import pass.ui.CheckboxValue
import pass.ui.OrderItem
import pass.ui.PassPersonData
import pass.ui.ValueModel as PassVisitValue
import pass.ui.PersonInput
import pass.ui.PersonNameHint
import pass.ui.RequireNames
import pass.ui.SuggestValue
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnListView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class PassPersonVisitInfoV2View : LinearLayout {

    @JvmField val passTypeListView: PassTypeListView
    val visitDateView: KeyInputColumnDateView
    val endVisitDateView: KeyInputColumnDateView
    val dateSuggestListView: SuggestListView
    val personFIOVariantsView: VariantsView
    val personVariantsView: VariantsView
    val containerPersonInfoVG: ViewGroup
    val personInfoKeyValueColumnListView: KeyValueColumnListView
    val passPersonInputInfoView: PassPersonInputInfoView
    private val containerNoPersonVG: ViewGroup
    val commentKeyInputColumnView: KeyInputColumnView
    val commentSuggestListView: SuggestListView

    private val containerPassInfoForOneTimeAndTemporaryVG: ViewGroup
    val passPermanentTypeInfoView: PassPermanentTypeInfoView
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var value: PassVisitValue
    var onClickPassType: (String) -> Unit = {}
    var onClickPerson: () -> Unit = {}
    var onClickCalendar: () -> Unit = {}
    var onClickCalendarEnd: () -> Unit = {}
    var onInputComment: (String, Boolean) -> Unit = { _, _ -> }
    var canUseOnInputComment: Boolean = true

    val cachedItems: ArrayList<Any> = ArrayList()
    val tempItems: ArrayList<Any> = ArrayList()

    /**
     * The order of this list decides which view topFirstInputWithError reports when several
     * qualify.
     */
    private val inputViews = ArrayList<View>()

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        DEFAULT_FLAGS
    ) {
        // The layout is attached to this view, so every later findViewById call searches the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_pass_person_visit_info_v2, this, true)

        passTypeListView = findViewById(R.id.passTypeListView)
        visitDateView = findViewById(R.id.visitDateKeyInputColumnView)
        endVisitDateView = findViewById(R.id.endVisitDateKeyInputColumnView)
        dateSuggestListView = findViewById(R.id.dateSuggestListView)
        personFIOVariantsView = findViewById(R.id.personFIOVariantsView)
        personVariantsView = findViewById(R.id.personVariantsView)

        containerPersonInfoVG = findViewById(R.id.containerPersonInfoVG)

        // Both person views are looked up inside containerPersonInfoVG rather than the whole view.
        with(containerPersonInfoVG) {
            personInfoKeyValueColumnListView =
                findViewById(R.id.personInfoKeyValueColumnListView)
            passPersonInputInfoView = findViewById(R.id.passPersonInputInfoView)
        }

        containerNoPersonVG = findViewById(R.id.containerNoPersonVG)
        commentKeyInputColumnView = findViewById(R.id.commentKeyInputColumnView)
        commentSuggestListView = findViewById(R.id.commentSuggestListView)

        containerPassInfoForOneTimeAndTemporaryVG =
            findViewById(R.id.containerPassInfoForOneTimeAndTemporaryVG)
        passPermanentTypeInfoView = findViewById(R.id.passPermanentTypeInfoView)

        // Listed top to bottom (visit date, FIO variants, person input, comment), so the first
        // match in topFirstInputWithError is the highest qualifying view.
        inputViews.addAll(
            listOf(
                visitDateView,
                personFIOVariantsView,
                passPersonInputInfoView,
                commentKeyInputColumnView
            )
        )
    }

    fun bindPersonForm(
        v: PassVisitValue
    ) {
        // Replaces any earlier input handler with a no-op before the form is rebound.
        passPersonInputInfoView.onInput = { }

        // String.toBoolean is true only for "true", ignoring case, so a missing entry or any other
        // text leaves the checkbox unchecked.
        val saving =
            getValueByKey("save_visitor", v.content).toBoolean()
        // A missing key counts as required, because getRequiredByKey defaults to true.
        val savingRequired =
            getRequiredByKey("save_visitor", v.content)
        val savingText = getLabelByKey("save_visitor", v.content)

        val savingModel = CheckboxValue(
            savingText,
            saving,
            savingRequired
        )

        val first = getValueByKey("name", v.content)
        val second = getValueByKey("middlename", v.content)
        val last = getValueByKey("lastname", v.content)

        val firstLabel = getLabelByKey("name", v.content)
        val secondLabel = getLabelByKey("middlename", v.content)
        val lastLabel = getLabelByKey("lastname", v.content)

        val hint = PersonNameHint(
            firstLabel,
            secondLabel,
            lastLabel
        )

        val firstRequired = getRequiredByKey("name", v.content)
        val secondRequired = getRequiredByKey("middlename", v.content)
        val lastRequired = getRequiredByKey("lastname", v.content)

        val requireNames = RequireNames(
            firstRequired,
            secondRequired,
            lastRequired
        )

        // indexOfFirst gives each name field's position in content, or -1 when the key is absent;
        // e.g. keys [lastname, name, middlename] give first 1, last 0, second 2.
        val firstOrder = v.content.indexOfFirst {
            it.key == "name"
        }
        val lastOrder = v.content.indexOfFirst {
            it.key == "lastname"
        }
        val secondOrder = v.content.indexOfFirst {
            it.key == "middlename"
        }

        // Entries are listed first, last, second; the positions carry the display order, not the
        // list order.
        val order = arrayListOf(
            OrderItem(
                "first",
                firstOrder
            ),
            OrderItem(
                "last",
                lastOrder
            ),
            OrderItem(
                "second",
                secondOrder
            )
        )

        val data = PassPersonData(
            first,
            second,
            last,
            hint,
            requireNames,
            order,
            savingModel,
            v.theme
        )

        // All values, labels, required flags, order, the save checkbox and the theme reach the
        // input view in this single call.
        passPersonInputInfoView.bind(data)
    }

    /**
     * Both sides are compared as "dd.MM.yyyy" text, so the time of day plays no part; any date
     * other than today or tomorrow gives no suggestion key.
     */
    fun getDateSuggestKey(date: String): String {
        val isToday = formatDate(Date(), "dd.MM.yyyy") == date
        val isTomorrow = formatDate(dateTomorrow, "dd.MM.yyyy") == date
        if (isToday) {
            return Suggest.Date.today
        }
        if (isTomorrow) {
            return Suggest.Date.tomorrow
        }
        return ""
    }

    /**
     * Recomputed from the current clock on every read.
     */
    private val dateTomorrow: Date
        get() {
            val calendar = Calendar.getInstance()

            calendar.time = Date()
            // A lenient Calendar rolls day 366 of a 365-day year over to January 1 of the next
            // year, so year ends are handled.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)

            return calendar.time
        }

    companion object {
        const val DEFAULT_FLAGS = 0

        fun dispatchKeyValue(
            items: List<PassKeyValue>,
            key: String,
            setter: (PassKeyValue) -> Unit
        ) {
            // Only the first entry with the key is passed to setter; if none matches, setter is
            // never called.
            items.find {
                it.key == key
            }?.let {
                setter(it)
            }
        }

        fun applyDateSuggest(
            view: PassPersonVisitInfoV2View,
            suggest: SuggestValue
        ) {
            // Suggest values other than today and tomorrow are ignored.
            when (suggest.value) {
                Suggest.Date.today -> view.setDate(Date())
                Suggest.Date.tomorrow -> view.setDate(view.dateTomorrow)
            }
        }

        private fun getRequiredByKey(
            key: String,
            items: ArrayList<PassKeyValue>
        ): Boolean {
            // Absent keys default to required, while getLabelByKey and getValueByKey fall back to
            // empty text.
            return items.find {
                it.key == key
            }?.required ?: true
        }

        private fun getLabelByKey(
            key: String,
            items: ArrayList<PassKeyValue>
        ): String {
            return items.find {
                it.key == key
            }?.label.orEmpty()
        }

        private fun getValueByKey(
            key: String,
            items: ArrayList<PassKeyValue>
        ): String {
            return items.find {
                it.key == key
            }?.value.orEmpty()
        }

        // Bit 1 in flags hides the first view, bit 2 hides the second one.
        fun setPersonInputVisibility(
            view: PassPersonVisitInfoV2View,
            flags: Int
        ) {
            // Each flag is true when its bit is clear. In onSelectPersonVariant, 6 (binary 110)
            // gives withoutFirstMask true and withoutSecondMask false; 5 (binary 101) gives false
            // and true. Bit 4, set in both, is not read here.
            val withoutFirstMask = flags and 0x00000001 == 0
            val withoutSecondMask = flags and 0x00000002 == 0
            view.passPersonInputInfoView.setVisibilityGoneAnimated(
                withoutFirstMask,
                withoutFirstMask,
                350
            )
            view.personInfoKeyValueColumnListView.setVisibilityGoneAnimated(
                withoutSecondMask,
                withoutSecondMask,
                350
            )
        }

        // Bit 1 in flags hides the first view, bit 2 hides the second one.
        fun setPersonContainerVisibility(
            view: PassPersonVisitInfoV2View,
            flags: Int
        ) {
            // Same bit test as setPersonInputVisibility, applied to the no-person and person-info
            // containers with a 300 ms duration instead of 350.
            val withoutFirstMask = flags and 0x00000001 == 0
            val withoutSecondMask = flags and 0x00000002 == 0
            view.containerNoPersonVG.setVisibilityGoneAnimated(
                withoutFirstMask,
                withoutFirstMask,
                300
            )
            view.containerPersonInfoVG.setVisibilityGoneAnimated(
                withoutSecondMask,
                withoutSecondMask,
                300
            )
        }

        // Bit 1 in flags hides the first view, bit 2 hides the second one.
        fun setPassInfoVisibility(
            view: PassPersonVisitInfoV2View,
            flags: Int
        ) {
            val withoutFirstMask = flags and 0x00000001 == 0
            val withoutSecondMask = flags and 0x00000002 == 0
            // Uses the helper's default animation instead of an explicit duration.
            setVisibilityGoneAnimatedDefault(
                view.containerPassInfoForOneTimeAndTemporaryVG,
                withoutFirstMask,
                withoutFirstMask
            )
            setVisibilityGoneAnimatedDefault(
                view.passPermanentTypeInfoView,
                withoutSecondMask,
                withoutSecondMask
            )
        }
    }

    /**
     * True if any entry has the key "has_fio", whatever its value.
     */
    fun containsPassPersonKeyValueInfo(): Boolean {
        return value.content.find {
            it.key == "has_fio"
        } != null
    }

    fun getDate(): String {
        return visitDateView.keyInputColumnView.value
    }

    fun getDateEnd(): String {
        return endVisitDateView.keyInputColumnView.value
    }

    /**
     * Builds a fresh snapshot from the current view state on every read; the date comes from the
     * start-date field only.
     */
    val personInput: PersonInput
        get() {
            val date = getDate()
            val first = passPersonInputInfoView.getFirst()
            val second = passPersonInputInfoView.getSecond()
            val last = passPersonInputInfoView.getLast()
            val checked = passPersonInputInfoView.savingCheckBox.isChecked
            return PersonInput(checked, date, first, second, last)
        }

    val topFirstInputWithError: Int?
        get() {
            // Matches the first listed view that is visible, Expandable and expanded; null if none
            // qualifies.
            val view = inputViews.firstOrNull {
                it.visibility == VISIBLE && it is Expandable && it.isExpanded()
            }

            // For the person input view, the offset of its first field with an error is added to
            // the view's own top; if it reports none, only the view's top is used.
            return if (view is PassPersonInputInfoView) {
                view.top + (view.getFirstInputWithError()?.top ?: 0)
            } else {
                view?.top
            }
        }

    /**
     * Without a "has_fio" entry the form is always treated as without FIO; otherwise it is only
     * when the selected variant equals Suggest.Known.no, so no selection gives false.
     */
    fun isWithoutFio(): Boolean {
        if (containsPassPersonKeyValueInfo()) {
            val no = Suggest.Known.no
            val selecting = personFIOVariantsView.selecting
            return selecting?.value == no
        }
        return true
    }

    fun onSelectPersonVariant(suggest: SuggestValue) {
        when (suggest.value) {
            Suggest.Person.new -> {
                // Flags 6 leave bit 1 clear and set bit 2, the opposite of the 5 used for a
                // selected person.
                setPersonInputVisibility(this, 6)
                // The form is rebound from value, so entries already typed are replaced by those
                // in value.content.
                bindPersonForm(value)
            }
            Suggest.Person.select -> {
                // The callback runs before the visibility change.
                onClickPerson()
                setPersonInputVisibility(this, 5)
            }
        }
    }

    fun setDate(date: Date) {
        // The field is written only when value.content has a "date" entry; the entry itself is not
        // changed.
        dispatchKeyValue(value.content, "date") {
            visitDateView.keyInputColumnView.value = formatDate(date, "dd.MM.yyyy")
        }
    }

    fun setDateEnd(date: Date) {
        dispatchKeyValue(value.content, "date-to") {
            endVisitDateView.keyInputColumnView.value = formatDate(date, "dd.MM.yyyy")
        }
    }
}
