package containers;

import android.view.View;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.ViewContainer;

/** The calendar's day cell holder (a kizitonwose ViewContainer) under the name R8 gave it: the bound day, the day's text view and the cell's background view. */
public final class ComponentContainer extends ViewContainer {
    /** The day last bound to this cell; null until the first bind. */
    public CalendarDay day;
    /** The view showing the day's number. */
    public final View container;
    /** The view behind the day's number that carries the range band. */
    public final View content;

    public ComponentContainer(View view, View container, View content) {
        super(view);
        this.container = container;
        this.content = content;
    }
}
