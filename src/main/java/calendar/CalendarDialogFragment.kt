package calendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.selratra.ru.selratra.R
import app.accounts.BottomSheetBackgroundListener
import app.ui.helpers.DateFormats
import app.ui.helpers.setVisibilityGoneAnimatedDefault
import app.ui.helpers.setTextOrHide
import app.ui.list2.SelectableValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendar.view.CalendarView
import day.CalendarDayItem
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.selratra.sdk.uikit.view.CalendarActionsView
import ru.selratra.sdk.uikit.view.CalendarTopBarView
import ru.selratra.sdk.uikit.view.CalendarValueListView
import ru.selratra.sdk.uikit.view.CalendarWeekHeaderView

class CalendarDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Midnight in the system default zone; toLocalDate2 uses the same zone, so a round trip
         * returns the same LocalDate.
         */
        fun LocalDate.toUtilDate(): Date =
            Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

        fun toLocalDate2(date: Date): LocalDate =
            date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        // Bit 0 hides the base container, bit 1 hides the values container.
        private fun CalendarDialogFragment.setContainerVisibility(flags: Int) {
            // Bit 2 (value 4) is never read, so 6 hides only the values list and 5 hides only the
            // base calendar.
            val showBaseByFlag = (flags and (1 shl 0)) == 0
            val showValuesByFlag = (flags and (1 shl 1)) == 0
            containerCalendarBaseVG.setVisibilityGoneAnimatedDefault(showBaseByFlag)
            containerCalendarValuesVG.setVisibilityGoneAnimatedDefault(showValuesByFlag)
        }
    }

    private lateinit var calendarTopBarView: CalendarTopBarView
    private lateinit var calendarWeekHeaderView: CalendarWeekHeaderView
    private lateinit var calendarView: CalendarView
    private lateinit var calendarActionsView: CalendarActionsView
    private lateinit var calendarValueListView: CalendarValueListView
    private lateinit var containerCalendarBaseVG: ViewGroup
    private lateinit var containerCalendarValuesVG: ViewGroup

    private var viewState = 0
    private var startDay: CalendarDayItem? = null
    private var endDay: CalendarDayItem? = null

    val settings: CalendarArgs by lazy {
        // Throws IllegalStateException on first access when the arguments lack CalendarArgs under
        // KEY_OPTIONS_BUNDLE; that happens in onViewCreated.
        checkNotNull(arguments?.parcelable(CalendarArgs.KEY_OPTIONS_BUNDLE)) {
            "CalendarDialogSettings.options:"
        }
    }

    private val monthYearFormat = SimpleDateFormat("LLLL yyyy", DateFormats.RUSSIAN_LOCALE)
    private val today: LocalDate = LocalDate.now()
    val selection: CacheKey<LocalDate?, LocalDate?> = CacheKey(null, null)
    private var viewMode: ViewMode = ViewMode.MONTH

    private var dayCallback: () -> Unit = {}
    private var monthCallback: () -> Unit = {}
    private var yearCallback: () -> Unit = {}
    private var cancelCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog so the theme is applied to the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Input)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_calendar_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val view = requireView()
        val badgeIV = view.findViewById<ImageView>(R.id.badgeIV)
        calendarTopBarView = view.findViewById(R.id.calendarTopBarView)
        calendarWeekHeaderView = view.findViewById(R.id.calendarWeekHeaderView)
        calendarView = view.findViewById(R.id.calendarView)
        calendarActionsView = view.findViewById(R.id.calendarActionsView)
        calendarValueListView = view.findViewById(R.id.calendarValuesListView)
        containerCalendarBaseVG = view.findViewById(R.id.containerCalendarBaseVG)
        containerCalendarValuesVG = view.findViewById(R.id.containerCalendarValuesVG)
        val colors = settings.theme

        // The dialog is created in onCreateDialog before the view, so it exists here and the
        // listener is in place before it is shown.
        dialog?.let { currentDialog ->
            currentDialog.setOnShowListener(
                BottomSheetBackgroundListener(
                    dialog = currentDialog,
                    dialogFragment = this,
                )
            )
        }
        calendarTopBarView.applyTheme(colors)
        calendarActionsView.applyTheme(colors)
        calendarValueListView.applyTheme(colors)

        calendarTopBarView.apply {
            setHasActionByYear(false)
            setHasActionByMonth(false)
            onMonthClick = {}
            onYearClick = {}
            onLeftClick = {}
            onRightClick = {}
            monthTV.setTextOrHide("")
            monthTV.setOnClickListener { onMonthClick() }
            yearTV.setTextOrHide("")
            yearTV.setOnClickListener { onYearClick() }
            leftBtn.setOnClickListener { onLeftClick() }
            rightBtn.setOnClickListener { onRightClick() }
            applyTheme(colors)
            setOnRight {
            }
            setOnLeft {
            }
            setOnMonth {
            }
            setOnYear {
            }
        }
        calendarWeekHeaderView.apply {
            val color = colors.weekDayColor(context)
            dayTextViews.forEach { dayView ->
                dayView.setTextColor(color)
            }
        }
        val currentMonth = YearMonth.now()
        // 120 months each side of the current month, 241 months in total; a date outside that
        // range cannot be scrolled to.
        val startMonth = YearMonth.now().minusMonths(120)
        val endMonth = YearMonth.now().plusMonths(120)
        val firstDayOfWeekInRussia = WeekFields.of(DateFormats.RUSSIAN_LOCALE).firstDayOfWeek
        // Rotates the week so it starts on the locale's first day; e.g. SUNDAY (ordinal 6) gives
        // [SUNDAY] + [MONDAY..SATURDAY]. Only first() reaches setup().
        val daysOfWeek = DayOfWeek.values().let { daysArray ->
            if (firstDayOfWeekInRussia != DayOfWeek.MONDAY) {
                val firstDayIndex = firstDayOfWeekInRussia.ordinal
                val daysUpToFirstDay = daysArray.sliceArray(firstDayIndex..daysArray.lastIndex)
                val daysFromFirstDay = daysArray.sliceArray(0 until firstDayIndex)
                daysUpToFirstDay + daysFromFirstDay
            } else {
                daysArray
            }
        }
        calendarView.dayBinder = AccountsListener(this)
        calendarView.monthScrollListener = {
        }
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        // A throw from scrolling is swallowed, leaving the calendar at its default position.
        try {
            settings.selectingDate?.let {
                calendarView.scrollToDate(toLocalDate2(it))
            } ?: calendarView.scrollToMonth(currentMonth)
        } catch (e: Exception) {
        }

        calendarActionsView.apply {
            setOnNeutral {
            }
            setOnNegative {
            }
            setOnPositive {
            }
            val fragmentContext = requireContext()
            val chooseText = fragmentContext.getString(R.string.action_calendar_choose)
            val cancelText = fragmentContext.getString(R.string.action_calendar_cancel)
            val clearText = fragmentContext.getString(R.string.action_calendar_clear)
            neutralTV.setTextOrHide(clearText)
            neutralTV.setOnClickListener { onNeutralClick() }
            negativeTV.setTextOrHide(cancelText)
            negativeTV.setOnClickListener { onNegativeClick() }
            positiveTV.setTextOrHide(chooseText)
            positiveTV.setOnClickListener { onPositiveClick() }
            applyTheme(colors)
        }

        calendarValueListView.apply {
            setOnClick {
            }
            applyTheme(settings.theme)
        }
        // Initial state: base calendar shown, values list hidden.
        setContainerVisibility(6)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Opens fully expanded, and dragging down dismisses rather than stopping at a collapsed
        // height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    private fun toggleValuesVisibility() {
        val isValueVisible = containerCalendarValuesVG.visibility == View.VISIBLE
        val isCalendarVisible = containerCalendarBaseVG.visibility == View.VISIBLE
        when {
            // Calendar shown switches to the values list (5 clears bit 1, sets bit 0); any other
            // state returns to the calendar (6).
            isCalendarVisible -> setContainerVisibility(5)
            isValueVisible -> setContainerVisibility(6)
            else -> setContainerVisibility(6)
        }
    }

    private fun buildMonthItems(): ArrayList<SelectableValue> {
        val months: List<String> = listOf(
            getString(R.string.calendar_m1),
            getString(R.string.calendar_m2),
            getString(R.string.calendar_m3),
            getString(R.string.calendar_m4),
            getString(R.string.calendar_m5),
            getString(R.string.calendar_m6),
            getString(R.string.calendar_m7),
            getString(R.string.calendar_m8),
            getString(R.string.calendar_m9),
            getString(R.string.calendar_m10),
            getString(R.string.calendar_m11),
            getString(R.string.calendar_m12)
        )
        val colors = settings.theme
        val month = calendarTopBarView.getMonth()
        // Matches the top bar's month text case-insensitively; if it matches no name, no item is
        // selected.
        return months.map { monthName ->
            SelectableValue(
                item = monthName,
                isSelected = monthName.equals(month, ignoreCase = true),
                colors = colors,
            )
        }.let { ArrayList(it) }
    }

    private fun buildYearItems(): ArrayList<SelectableValue> = ArrayList<SelectableValue>().apply {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val selectedYear = calendarTopBarView.getYearAsInt() ?: currentYear
        // 21 years centred on the selected year, e.g. 2024 gives 2014..2034.
        val years = (selectedYear - 10)..(selectedYear + 10)
        val colors = settings.theme
        years.forEach { year ->
            add(
                SelectableValue(
                    item = year.toString(),
                    isSelected = calendarTopBarView.getYearAsInt() == year,
                    colors = colors,
                ),
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs on back press or touch outside, not on a direct dismiss().
        cancelCallback.invoke()
    }

    private fun formatMonthTitle(date: Date): String {
        // "LLLL" is the standalone month name, which the Russian locale gives in lower case; only
        // the first character is title-cased.
        var inputString = monthYearFormat.format(date)
        // Guards the [0] index on an empty format result.
        if (inputString.isNotEmpty()) {
            val firstChar = inputString[0]
            inputString = if (firstChar.isLowerCase()) {
                val locale = Locale.getDefault()
                firstChar.titlecase(locale)
            } else {
                firstChar.toString()
            } + inputString.substring(1)
        }
        return inputString
    }
}
