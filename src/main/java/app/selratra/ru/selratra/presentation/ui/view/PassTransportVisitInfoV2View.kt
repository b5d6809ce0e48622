/*
 * Builds the visit-and-transport section of a pass form as a LinearLayout that inflates its own
 * layout, exposes its child views, and reads and writes dates, the comment, the plate number, the
 * brand and the model through them. The host first sets the lateinit value, whose content is cast
 * to a list of PassKeyValue. It then calls updateFromValue, which converts that content, binds it
 * into the nested PassTransportInputInfoView and routes that view's callbacks back to this view's
 * lambda properties. The pass type picked in passTypeListView decides whether dates come from the
 * temporary range view or from the two single date inputs. animateInputs and animateContainers
 * show or hide sections by bit flags, while isValid, getPersonInput and getTopFirstInputWithError
 * read the entered state back out.
 */
package app.selratra.ru.selratra.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.selratra.ru.selratra.R
import app.selratra.ru.selratra.domain.models.pass.convertToPassTransportVisitInfoViewKeyValue
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue
import app.selratra.ru.selratra.presentation.ui.view.PassTransportInputInfoView.Companion.applyToKey
import app.selratra.ru.selratra.domain.models.suggest.Suggest
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import pass.ui.ContentValue
import pass.ui.ContentValue as ContentValue2
import pass.ui.FieldValue
import pass.ui.HintParts
import pass.ui.KeyValue as InputTitle
import pass.ui.SuggestValue
import pass.ui.TransportInput
import ru.selratra.sdk.uikit.view.KeyInputColumnView
import ru.selratra.sdk.uikit.view.KeyValueColumnListView
import themes.Theme
import app.ui.list2.Expandable
import app.ui.list2.StateDecorator
import app.ui.list2.StateValue as SwitchViewState
import app.ui.helpers.formatDate
import app.ui.helpers.setRequiredLabel
import app.ui.helpers.setTextOrHide
import app.ui.helpers.setVisibilityGoneAnimated
import pass.screen.PassValidators
import java.util.Calendar
import java.util.Date

/**
 * Has only the (Context, AttributeSet?) constructor, and defStyleAttr is fixed at 0.
 */
class PassTransportVisitInfoV2View(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    @JvmField val passTypeListView: PassTypeListView
    val visitDateInputView: KeyInputColumnDateView
    val endVisitDateInputView: KeyInputColumnDateView
    val temporaryDateRangeView: DateRangeInputView
    val dateSuggestListView: SuggestListView
    val numberVariantsView: VariantsView
    val transportVariantsView: VariantsView
    @JvmField val transportInfoListView: KeyValueColumnListView
    @JvmField val passTransportInputView: PassTransportInputInfoView
    private val containerNoTransportView: ViewGroup
    val commentInputView: KeyInputColumnView
    @JvmField val commentSuggestListView: SuggestListView
    val containerTransportInfoView: ViewGroup
    val passPermanentTypeInfoView: PassPermanentTypeInfoView
    /**
     * Must be assigned before hasPlateNumber, hasNewTransport, setDate, setDateEnd,
     * onSuggestSelected or updateFromValue runs, because reading it earlier throws
     * UninitializedPropertyAccessException; its content is cast unchecked to List<PassKeyValue>.
     */
    lateinit var value: ContentValue

    /**
     * Each callback defaults to a no-op lambda, so invoking it before the host assigns one does
     * nothing.
     */
    var onClickPassType: (String) -> Unit = {}
    var onClickTransport: () -> Unit = {}
    var onClickCalendar: () -> Unit = {}
    var onClickCalendarEnd: () -> Unit = {}
    var onClickTransportType: () -> Unit = {}
    var onInputComment: (String, Boolean) -> Unit = { _, _ -> }
    var canUseOnInputComment: Boolean = true
    var onInputModel: (String) -> Unit = {}
    var onInputBrand: (String, Boolean) -> Unit = { _, _ -> }

    val pendingItems = ArrayList<Any>()
    val savedItems = ArrayList<Any>()
    val extraItems = ArrayList<Any>()
    /**
     * Order matters here, because getTopFirstInputWithError returns the first matching view in
     * this list, so earlier entries win.
     */
    private val inputViews = ArrayList<View>()

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_pass_transport_visit_info_v2, this, true)

        passTypeListView = findViewById(R.id.passTypeListView)
        visitDateInputView = findViewById(R.id.visitDateKeyInputColumnView)
        endVisitDateInputView = findViewById(R.id.endVisitDateKeyInputColumnView)
        temporaryDateRangeView = findViewById(R.id.temporaryDateRangeInputView)
        dateSuggestListView = findViewById(R.id.dateSuggestListView)
        numberVariantsView = findViewById(R.id.numberVariantsView)
        transportVariantsView = findViewById(R.id.transportVariantsView)
        transportInfoListView = findViewById(R.id.transportInfoKeyValueColumnListView)
        passTransportInputView = findViewById(R.id.passTransportInputInfoView)
        containerNoTransportView = findViewById(R.id.containerNoTransportVG)
        commentInputView = findViewById(R.id.commentKeyInputColumnView)
        commentSuggestListView = findViewById(R.id.commentSuggestListView)
        containerTransportInfoView = findViewById(R.id.containerTransportInfoVG)
        val containerPassInfoView: ViewGroup = findViewById(R.id.containerPassInfoForOneTimeAndTemporaryVG)
        passPermanentTypeInfoView = findViewById(R.id.passPermanentTypeInfoView)
        // Runs after every findViewById call because inputViews is built from the fields assigned
        // above.
        init()
    }

    private fun init() {
        // Clearing first keeps the list free of duplicates if init runs again.
        inputViews.clear()
        inputViews.addAll(
            listOf(
                visitDateInputView,
                numberVariantsView,
                transportVariantsView,
                passTransportInputView,
                commentInputView
            )
        )
    }

    fun isValid(): Boolean {
        // listOf evaluates every validator before all is checked, so each validator call runs even
        // when an earlier one returns false; transportVariantsView is validated only when the
        // content has a new_transport entry.
        val validators = listOf(
            PassValidators.validateDate(visitDateInputView.keyInputColumnView),
            PassValidators.validateSelected(numberVariantsView),
            if (hasNewTransport()) {
                PassValidators.validateSelected(transportVariantsView)
            } else {
                true
            }
        )

        return validators.all { it }
    }

    fun suggestForDate(dateValue: String): String {
        // Both sides are compared as dd.MM.yyyy strings, so dateValue must use the same format;
        // any other date, or any other format, yields an empty string.
        val today = formatDate(Date(), "dd.MM.yyyy")
        val tomorrow = formatDate(getDateTomorrow(), "dd.MM.yyyy")

        val isToday = today.equals(dateValue)
        val isTomorrow = tomorrow.equals(dateValue)

        return when {
            isToday -> Suggest.Date.today
            isTomorrow -> Suggest.Date.tomorrow
            else -> ""
        }
    }

    fun hasPlateNumber(): Boolean {
        // True when any content entry has the key has_plate; the value of that entry is not
        // inspected.
        return (value.content as List<PassKeyValue>).find { it.key == "has_plate" } != null
    }

    fun isNoTransportSelected(): Boolean {
        // Without a has_plate entry there is no number choice, so this counts as no transport;
        // otherwise the result is true only when the selected variant equals Suggest.Known.no, and
        // no selection gives false.
        return if (hasPlateNumber()) {
            Suggest.Known.no == numberVariantsView.selecting?.value
        } else {
            true
        }
    }

    fun applyTheme(theme: Theme) {
        passTypeListView.applyTheme(theme)
        visitDateInputView.applyTheme(theme)
        endVisitDateInputView.applyTheme(theme)
        temporaryDateRangeView.applyTheme(theme)
        dateSuggestListView.setTheme(theme)
        numberVariantsView.applyTheme(theme)
        transportVariantsView.applyTheme(theme)
        transportInfoListView.applyTheme(theme)
        passTransportInputView.applyTheme(theme)
        commentInputView.applyTheme(theme)
        commentSuggestListView.setTheme(theme)
        passPermanentTypeInfoView.applyTheme(theme)
    }

    fun getDate(): String? {
        // Temporary passes take their dates from the range view; other types read the single date
        // input, which may return null or empty.
        return if (passTypeListView.isTemporary()) {
            temporaryDateRangeView.getDate()
        } else {
            visitDateInputView.keyInputColumnView.value
        }
    }

    fun getDateEnd(): String? {
        return if (passTypeListView.isTemporary()) {
            temporaryDateRangeView.getDateEnd()
        } else {
            endVisitDateInputView.keyInputColumnView.value
        }
    }

    fun getNote(): String {
        return commentInputView.value
    }

    fun getPersonInput(): TransportInput {
        val date = getDate()

        // Values come straight from the transport input, and the last flag is whether the
        // raw-format switch is checked, the same switch that updateFromValue wires to toggle the
        // number columns.
        val plate = passTransportInputView.run {
            TransportInput(
                date,
                number,
                brand,
                model,
                saveTransportCheckBox.isChecked,
                autoNumberKeyInputColumnView.rawFormatSwitch.isChecked
            )
        }

        return plate
    }

    fun getTopFirstInputWithError(): Int? {
        // Finds the first view in inputViews that is visible, implements Expandable and is
        // expanded, and returns null when no view matches.
        val input = inputViews.find { view -> view.isVisible && view is Expandable && view.isExpanded }

        var top = input?.top
        // For the transport input the top of its first erroneous child is added, so a view top of
        // 400 plus a child top of 120 gives 520; when there is no such child, 0 is added.
        if (input != null && input is PassTransportInputInfoView) {
            top = input.top + (input.firstInputWithError?.top ?: 0)
        }

        return top
    }

    fun hasNewTransport(): Boolean {
        // isNotEmpty is checked first, so empty content returns false; otherwise the result is
        // true when any entry has the key new_transport.
        val hasNewTransport = value.content.isNotEmpty() && (value.content as List<PassKeyValue>).find { it.key == "new_transport" } != null
        return hasNewTransport
    }

    fun setDate(date: Date) {
        // The lambda writes the date as dd.MM.yyyy into the visit date input, and it is passed to
        // c_2.L along with the content and the date key.
        c_2.L(value.content, "date") {
            visitDateInputView.keyInputColumnView.value = formatDate(date, "dd.MM.yyyy")
        }
    }

    fun setDateEnd(date: Date) {
        // Same pattern as setDate, but with the date-to key and the end date input.
        c_2.L(value.content, "date-to") {
            endVisitDateInputView.keyInputColumnView.value = formatDate(date, "dd.MM.yyyy")
        }
    }

    /**
     * The parameter shadows the value property; the type is pushed to the transport input unless
     * the selected pass type is permanent, and it is still applied when nothing is selected.
     */
    fun setTransportType(value: String) {
        val permanent = Suggest.PassType.permanent
        val type = passTypeListView.value
        if (type == null || permanent != type) {
            passTransportInputView.setTypeKeyValueColumnView(value)
        }
    }

    private fun getDateTomorrow(): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.getInstance returns a lenient calendar, so adding one past the last day rolls
        // over; for example, day 365 of a non-leap year becomes day 1 of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
        return calendar.time
    }

    companion object {
        /**
         * Rebuilds every part of the transport input from view.value on each call, so visibility
         * and values left by an earlier bind are overwritten.
         */
        @JvmStatic
        fun updateFromValue(view: PassTransportVisitInfoV2View) {
            val value = view.value
            val inputInfoView = view.passTransportInputView
            // The converted entries go into a new ArrayList, and that list, not the original
            // content, is what the transport input receives.
            val transports = (value.content as List<PassKeyValue>)
                .map { it.convertToPassTransportVisitInfoViewKeyValue() }
                .toCollection(ArrayList())
            val theme = value.theme
            val content = ContentValue2(transports, theme)
            // These lambdas read view's callback properties at call time, so reassigning
            // view.onClickTransport, onInputModel or onInputBrand after this call still takes
            // effect.
            inputInfoView.onClickTransport = { view.onClickTransport() }
            val saveTransportCheckBox = inputInfoView.saveTransportCheckBox
            inputInfoView.value = content
            inputInfoView.bindTransportType(content)

            // A missing plate_number entry leaves the number as an empty string rather than null.
            val plateNumber = transports.find { it.key == "plate_number" }?.value ?: ""
            val plateKey = PassTransportInputInfoView.getValueOf("plate_number", transports)
            val plateHint = PassTransportInputInfoView.getDescriptionOf("plate_number", transports)
            val plateRequired = PassTransportInputInfoView.isRequiredFor(inputInfoView, "plate_number")
            // The second number field reuses the plate key, value and required flag, and it is
            // dropped below when there is no another_plate_number entry.
            var anotherNumberField: FieldValue? = FieldValue(plateKey, plateNumber, plateRequired)
            var anotherNumberTitle: InputTitle? = null
            transports.applyToKey("another_plate_number") {
                anotherNumberTitle = it
            }
            val anotherTitle = anotherNumberTitle
            // The second number input is only shown when the form has another plate number
            if (anotherTitle == null) {
                anotherNumberField = null
            }

            val autoNumberView = inputInfoView.autoNumberKeyInputColumnView
            val anotherTransportSwitch = autoNumberView.rawFormatSwitch
            val anotherNumberInput = autoNumberView.rawInputColumn
            val maskInput = autoNumberView.maskAutoNumberInputColumn
            val numberInput = autoNumberView.maskInputColumn
            numberInput.setKeyAndValue(plateKey, plateNumber)
            val input = numberInput.input
            input.hint = plateHint
            input.setRequiredLabel(plateRequired, theme)

            // The hint is split on single spaces and padded to four parts with empty strings, so
            // the two words w1 w2 give HintParts(w1, w2, "", ""); words beyond the fourth are
            // ignored, and an empty hint splits into one empty part.
            val parts = plateHint.split(" ")
            val hintParts = when {
                parts.size >= 4 -> HintParts(parts[0], parts[1], parts[2], parts[3])
                parts.size == 3 -> HintParts(parts[0], parts[1], parts[2], "")
                parts.size == 2 -> HintParts(parts[0], parts[1], "", "")
                parts.size == 1 -> HintParts(parts[0], "", "", "")
                else -> HintParts("", "", "", "")
            }
            val inputParts = d_2.r(plateNumber)
            maskInput.theme = theme
            maskInput.key.setTextOrHide(plateKey)
            maskInput.bindPart1(inputParts, hintParts)
            maskInput.bindPart2(inputParts, hintParts)
            maskInput.bindPart3(inputParts, hintParts)
            maskInput.bindPart4(inputParts, hintParts)
            MaskAutoNumberKeyInputColumnView.setErrorState(maskInput, false)
            maskInput.applyTheme(theme)
            maskInput.key.setRequiredLabel(plateRequired, theme)

            // The input is hidden first and shown again only when a second number field exists, so
            // a view reused for content without one ends up hidden.
            anotherNumberInput.visibility = View.GONE
            if (anotherNumberField != null) {
                val required = anotherNumberField.require
                anotherNumberInput.setVisibilityGoneAnimated(true, false)
                anotherNumberInput.setKeyAndValue(anotherNumberField.key, anotherNumberField.value)
                val anotherInput = anotherNumberInput.input
                anotherInput.hint = ""
                anotherInput.setRequiredLabel(required, theme)
                anotherNumberInput.key.setRequiredLabel(required, theme)
            }

            // Starts with the first column shown and the second hidden; the switch callback flips
            // these, so checking it calls setColumnsVisible(false, true).
            autoNumberView.setColumnsVisible(true, false)
            anotherTransportSwitch.visibility = View.GONE
            if (anotherTitle != null) {
                anotherTransportSwitch.setVisibilityGoneAnimated(true, false)
                // The switch starts unchecked and takes its text and subtext from the
                // another_plate_number entry.
                anotherTransportSwitch.bind(
                    SwitchViewState(
                        false,
                        anotherTitle.description,
                        anotherTitle.subText,
                        null,
                        StateDecorator(false),
                        theme,
                        0
                    )
                ) { isChecked -> autoNumberView.setColumnsVisible(!isChecked, isChecked) }
            }
            numberInput.applyTheme(theme)
            anotherNumberInput.applyTheme(theme)
            maskInput.applyTheme(theme)
            anotherTransportSwitch.applyTheme(theme)

            val brandInput = inputInfoView.brandKeyInputColumnView
            // Brand and model inputs are hidden first and bound only when their keys exist in the
            // converted content.
            brandInput.visibility = View.GONE
            transports.applyToKey("brand") {
                inputInfoView.bindBrand(brandInput, it, content)
            }
            val modelInput = inputInfoView.modelKeyInputColumnView
            modelInput.visibility = View.GONE
            transports.applyToKey("auto_model") {
                inputInfoView.bindModel(modelInput, it, content)
            }

            // The checkbox label comes from the description of the save_transport entry; without
            // that entry the checkbox stays hidden.
            saveTransportCheckBox.setVisibilityGoneAnimated(false, false)
            val saveTransport = transports.find { it.key == "save_transport" }
            if (saveTransport != null) {
                saveTransportCheckBox.setVisibilityGoneAnimated(true, false)
                saveTransportCheckBox.text = saveTransport.description
            }

            inputInfoView.applyTheme(theme)
            inputInfoView.onInputModel = { view.onInputModel(it) }
            inputInfoView.onInputBrand = { brand, model -> view.onInputBrand(brand, model) }
        }

        // Bit 1 hides the transport info list, bit 2 hides the transport input
        @JvmStatic
        fun animateInputs(view: PassTransportVisitInfoV2View, flag: Int) {
            // A cleared bit means show: flag 1 hides the info list and shows the input, flag 3
            // hides both, flag 0 shows both, and each change animates over 250 ms.
            val hasNewTransport = (flag and 1) == 0
            val hasSelectedTransport = (flag and 2) == 0

            view.transportInfoListView.setVisibilityGoneAnimated(hasNewTransport, hasNewTransport, 250L)
            view.passTransportInputView.setVisibilityGoneAnimated(hasSelectedTransport, hasSelectedTransport, 250L)
        }

        // Bit 1 hides the "no transport" container, bit 2 hides the transport info container
        @JvmStatic
        fun animateContainers(view: PassTransportVisitInfoV2View, flag: Int) {
            // With flag 2 the no-transport container stays visible and the info container is
            // hidden; these animations take 300 ms.
            val hasNotTransport = (flag and 1) == 0
            val hasTransportInfo = (flag and 2) == 0

            view.containerNoTransportView.setVisibilityGoneAnimated(hasNotTransport, hasNotTransport, 300L)
            view.containerTransportInfoView.setVisibilityGoneAnimated(hasTransportInfo, hasTransportInfo, 300L)
        }

        @JvmStatic
        fun onSuggestSelected(view: PassTransportVisitInfoV2View, suggestValue: SuggestValue) {
            // Only the today and tomorrow suggestions change the date, and any other value is
            // ignored; both go through setDate, so value must already be set.
            when (suggestValue.value) {
                Suggest.Date.today -> view.setDate(Date())
                Suggest.Date.tomorrow -> view.setDate(view.getDateTomorrow())
            }
        }
    }
}
