package calendar

import androidx.core.os.bundleOf
import app.ui.helpers.DateFormats
import callbacks.ActionCallback
import ru.selratra.sdk.uikit.thememanager.ui.ThemeBindingFragment
import java.util.Date

/**
 * Opens the calendar bottom sheet for a form's date field(s): the static helper R8 merged into
 * android.support.v4.media.session.a_2 as h.
 */
object CalendarDialogLauncher {

    /**
     * date and dateEnd are "dd.MM.yyyy" texts; null or unparsable ones preselect nothing, and a
     * null mode means SINGLE. Choose hands the picked dates to onPick and closes the sheet, Clear
     * runs onClear, Cancel closes the sheet. Days before today can't be picked.
     */
    @JvmStatic
    fun show(
        fragment: ThemeBindingFragment,
        date: String?,
        dateEnd: String?,
        mode: CalendarMode?,
        onClear: () -> Any?,
        onPick: (Date?, Date?) -> Any?
    ): CalendarDialogFragment {
        val args = CalendarArgs(
            date?.let { DateFormats.parseDate(it, "dd.MM.yyyy") },
            dateEnd?.let { DateFormats.parseDate(it, "dd.MM.yyyy") },
            // the first day that can be picked (the day binder compares each tapped day with it): today
            Date(),
            mode ?: CalendarMode.SINGLE,
            fragment.theme
        )
        val dialog = CalendarDialogFragment()
        dialog.arguments = bundleOf("arg_value" to args)
        dialog.yearCallback = ActionCallback(dialog, 5, onPick)
        dialog.monthCallback = { onClear() }
        dialog.dayCallback = { dialog.dismiss() }
        dialog.show(fragment.parentFragmentManager, "CalendarDialogFragment")
        return dialog
    }
}
