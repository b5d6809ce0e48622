package calendar

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.kizitonwose.calendar.core.CalendarDay as CalendarDayItem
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

/**
 * Bottom sheet date picker configured from the serialized CalendarArgs in its arguments. It
 * switches between the calendar grid and a list of month or year values, and routes its top bar,
 * action buttons, scrolling and list clicks through CalendarDialogAction and MonthChangeHandler,
 * which receive this fragment and read or change its public fields.
 */
class CalendarDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Converts to midnight of that day in the system default zone, so toLocalDate2 gives back
         * the same day as long as the zone does not change in between.
         */
        fun LocalDate.toUtilDate(): Date =
            Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())

        fun toLocalDate2(date: Date): LocalDate =
            date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

        // Bit 0 hides the base container, bit 1 hides the values container.
        private fun CalendarDialogFragment.setContainerVisibility(flags: Int) {
            // A clear bit shows its container. Flags 6 (binary 110) show the calendar and hide the
            // values, and flags 5 (binary 101) hide the calendar and show the values.
            val showBaseByFlag = (flags and (1 shl 0)) == 0
            val showValuesByFlag = (flags and (1 shl 1)) == 0
            containerCalendarBaseVG.setVisibilityGoneAnimatedDefault(showBaseByFlag)
            containerCalendarValuesVG.setVisibilityGoneAnimatedDefault(showValuesByFlag)
        }
    }

    lateinit var calendarTopBarView: CalendarTopBarView
    private lateinit var calendarWeekHeaderView: CalendarWeekHeaderView
    lateinit var calendarView: CalendarView
    private lateinit var calendarActionsView: CalendarActionsView
    lateinit var calendarValueListView: CalendarValueListView
    private lateinit var containerCalendarBaseVG: ViewGroup
    private lateinit var containerCalendarValuesVG: ViewGroup

    /**
     * Starts at 0 and is never changed in this class.
     */
    @JvmField var viewState = 0
    private var startDay: CalendarDayItem? = null
    private var endDay: CalendarDayItem? = null

    /**
     * Parsed on first access, which happens in onViewCreated. If "arg_value" is absent,
     * checkNotNull throws IllegalStateException, and a value of another type fails the cast.
     */
    val settings: CalendarArgs by lazy {
        checkNotNull(arguments?.getSerializable("arg_value") as CalendarArgs?) {
            "CalendarDialogSettings.options:"
        }
    }

    /**
     * "LLLL" is the standalone month name; formatMonthTitle capitalizes its first letter.
     */
    private val monthYearFormat = SimpleDateFormat("LLLL yyyy", DateFormats.PT_LOCALE)
    /**
     * Captured once when the fragment is created, so it does not advance if the dialog stays open
     * past midnight.
     */
    @JvmField val today: LocalDate = LocalDate.now()
    @JvmField val selection = DateRange()
    @JvmField var viewMode: ViewMode = ViewMode.MONTH

    /**
     * Public no-op defaults that callers can replace.
     */
    var dayCallback: () -> Unit = {}
    var monthCallback: () -> Unit = {}
    var yearCallback: () -> Unit = {}
    private var cancelCallback: () -> Unit = {}

    /** The previously picked day in single mode, redrawn once the new pick is drawn. */
    @JvmField var yearChangeCallback: CalendarDayItem? = null
    /** The picked day in single mode (DayBinder also sets it from the preset date). */
    @JvmField var monthChangeCallback: CalendarDayItem? = null

    /** Redraws every day cell of the calendar. */
    fun refreshCalendar() {
        calendarView.notifyCalendarChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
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

        // The dialog is null when the fragment is not shown as a dialog, and then no show listener
        // is set.
        dialog?.let { currentDialog ->
            currentDialog.setOnShowListener(
                BottomSheetBackgroundListener(
                    currentDialog,
                    this, 1,
                )
            )
        }
        calendarTopBarView.applyTheme(colors)
        calendarActionsView.applyTheme(colors)
        calendarValueListView.applyTheme(colors)

        // The click listeners call onMonth, onYear, onLeft and onRight when a click happens, not
        // when they are set up. That is why the no-op handlers set first can be replaced further
        // down without setting the listeners again.
        calendarTopBarView.apply {
            hasActionByYear = false
            hasActionByMonth = false
            onMonth = {}
            onYear = {}
            onLeft = {}
            onRight = {}
            findViewById<TextView>(R.id.monthTV).setTextOrHide("")
            findViewById<TextView>(R.id.monthTV).setOnClickListener { onMonth() }
            findViewById<TextView>(R.id.yearTV).setTextOrHide("")
            findViewById<TextView>(R.id.yearTV).setOnClickListener { onYear() }
            findViewById<View>(R.id.arrowLeftIV).setOnClickListener { onLeft() }
            findViewById<View>(R.id.arrowRightIV).setOnClickListener { onRight() }
            applyTheme(colors)
            // Each arrow and label builds a CalendarDialogAction with its own index: 0 for right,
            // 1 for left, 2 for month, 3 for year.
            onRight = {
                CalendarDialogAction(this@CalendarDialogFragment, 0).invoke()
            }
            onLeft = {
                CalendarDialogAction(this@CalendarDialogFragment, 1).invoke()
            }
            onMonth = {
                CalendarDialogAction(this@CalendarDialogFragment, 2).invoke()
            }
            onYear = {
                CalendarDialogAction(this@CalendarDialogFragment, 3).invoke()
            }
        }
        calendarWeekHeaderView.apply {
            val color = colors.weekDayColor(context)
            weekDays.forEach { dayView ->
                dayView.setTextColor(color)
            }
        }
        // The calendar spans 120 months before and after the current month, 241 months in total.
        val currentMonth = YearMonth.now()
        val startMonth = YearMonth.now().minusMonths(120)
        val endMonth = YearMonth.now().plusMonths(120)
        val firstDayOfWeekInRussia = WeekFields.of(DateFormats.PT_LOCALE).firstDayOfWeek
        // Rotates the Monday-first enum so the locale's first day leads. For SUNDAY (ordinal 6),
        // the result is [SUNDAY] followed by MONDAY through SATURDAY. Only the first element is
        // passed to setup.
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
        // The binder gets this fragment so it can read and set the selection fields while drawing
        // each day.
        calendarView.dayBinder = AccountsListener(this)
        // Every month scroll goes to MonthChangeHandler with index 0; value list clicks use index
        // 1.
        calendarView.monthScrollListener = {
            MonthChangeHandler(this, 0).invoke(it)
        }
        // setup must come before scrollToDate or scrollToMonth, which work within the range set
        // here.
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        // A preset date scrolls to that day, and otherwise the current month is shown. Any
        // exception from scrolling is swallowed, so the dialog still opens.
        try {
            settings.selectingDate?.let {
                calendarView.scrollToDate(toLocalDate2(it))
            } ?: calendarView.scrollToMonth(currentMonth)
        } catch (e: Exception) {
        }

        calendarActionsView.apply {
            // The action buttons use indexes 5 (clear), 6 (cancel) and 7 (choose).
            onNeutral = {
                CalendarDialogAction(this@CalendarDialogFragment, 5).invoke()
            }
            onNegative = {
                CalendarDialogAction(this@CalendarDialogFragment, 6).invoke()
            }
            onPositive = {
                CalendarDialogAction(this@CalendarDialogFragment, 7).invoke()
            }
            val fragmentContext = requireContext()
            val chooseText = fragmentContext.getString(R.string.action_calendar_choose)
            val cancelText = fragmentContext.getString(R.string.action_calendar_cancel)
            val clearText = fragmentContext.getString(R.string.action_calendar_clear)
            findViewById<TextView>(R.id.neutralTV).setTextOrHide(clearText)
            findViewById<TextView>(R.id.neutralTV).setOnClickListener { onNeutral() }
            findViewById<TextView>(R.id.negativeTV).setTextOrHide(cancelText)
            findViewById<TextView>(R.id.negativeTV).setOnClickListener { onNegative() }
            findViewById<TextView>(R.id.positiveTV).setTextOrHide(chooseText)
            findViewById<TextView>(R.id.positiveTV).setOnClickListener { onPositive() }
            applyTheme(colors)
        }

        calendarValueListView.apply {
            onClick = {
                MonthChangeHandler(this@CalendarDialogFragment, 1).invoke(it)
            }
            applyTheme(settings.theme)
        }
        // Opens with the calendar shown and the value list hidden (flags 6).
        setContainerVisibility(6)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the collapsed
        // height, and the sheet opens fully expanded.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    fun toggleValuesVisibility() {
        val isValueVisible = containerCalendarValuesVG.visibility == View.VISIBLE
        val isCalendarVisible = containerCalendarBaseVG.visibility == View.VISIBLE
        // Shows the values when the calendar is visible. In every other case, including both
        // containers hidden, it goes back to the calendar.
        when {
            isCalendarVisible -> setContainerVisibility(5)
            isValueVisible -> setContainerVisibility(6)
            else -> setContainerVisibility(6)
        }
    }

    /**
     * Returns the twelve month names from resources, in order. An item is selected when its name
     * equals the top bar month, ignoring case. If nothing matches, no item is selected.
     */
    fun buildMonthItems(): ArrayList<SelectableValue> {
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
        val month = calendarTopBarView.month
        return months.map { monthName ->
            SelectableValue(
                monthName,
                monthName.equals(month, ignoreCase = true),
                colors,
            )
        }.let { ArrayList(it) }
    }

    /**
     * For a selected year Y, builds the 21 entries Y-10 through Y+10. If yearAsInt is null, the
     * range is centred on the current year, but no entry is selected, because the flag compares
     * against yearAsInt itself.
     */
    fun buildYearItems(): ArrayList<SelectableValue> = ArrayList<SelectableValue>().apply {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val selectedYear = calendarTopBarView.yearAsInt ?: currentYear
        val years = (selectedYear - 10)..(selectedYear + 10)
        val colors = settings.theme
        years.forEach { year ->
            add(
                SelectableValue(
                    year.toString(),
                    calendarTopBarView.yearAsInt == year,
                    colors,
                ),
            )
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by the back button or a tap outside.
     * cancelCallback is a no-op unless it has been replaced.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelCallback.invoke()
    }

    /**
     * Uppercases the first character with the default locale's titlecase rules when it is
     * lowercase, and keeps the rest of the formatted text unchanged. An empty result is returned
     * as it is.
     */
    fun formatMonthTitle(date: Date): String {
        var inputString = monthYearFormat.format(date)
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
