package calendar;

import android.view.View;

import app.dispatch.ActionDispatcher;
import app.selratra.ru.selratra.R;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.MonthDayBinder;

import containers.ComponentContainer;

/** The calendar dialog's day binder under the name R8 gave it: makes a day cell per view, routes its click to the fragment, and styles each bound day by the selection mode. */
public final class AccountsListener implements MonthDayBinder<ComponentContainer> {
    private final CalendarDialogFragment fragment;
    private DayStyle style;

    public AccountsListener(CalendarDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ComponentContainer create(View view) {
        ComponentContainer container = new ComponentContainer(view, view.findViewById(R.id.calendarDayTV), view.findViewById(R.id.calendarDayBgVG));
        view.setOnClickListener(v -> new ActionDispatcher(fragment, 23, container).invoke(v));
        return container;
    }

    @Override
    public void bind(ComponentContainer container, CalendarDay day) {
        if (style == null) {
            style = new DayStyle(fragment);
        }
        // Kind 0 styles a single date; range mode uses kind 1.
        int kind = fragment.getSettings().mode == CalendarMode.RANGE ? 1 : 0;
        new DayBinder(fragment, day, container, style, kind).invoke();
    }
}
