/*
 * Builds a scrolling list of year rows in code, with no layout file, from the fragment's
 * arguments. A tap on a row calls select, which first hands the year to listener. It then walks up
 * the parent fragments to the nearest BaseTabFragment and asks it to go back. If listener is still
 * null when a row is tapped, the choice reaches no one, but navigation back still happens.
 */
package appeals;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.selratra.base.BaseTabFragment;

import kotlin.jvm.functions.Function1;

/** Year picker the consumption screen opens in its tab: lists the "years" argument, marks "current_year", and hands the tapped year to listener before going back. */
public final class AppealsFragment extends Fragment {
    /** Receives the tapped year as a String; set by the opener after construction. */
    public Function1 listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        Bundle args = requireArguments();
        String currentYear = args.getString("current_year");
        // A missing "years" entry gives null and an empty list. Each element is cast to String
        // below, so a non-String entry throws ClassCastException.
        Object[] years = (Object[]) args.getSerializable("years");
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels for the current screen density. At a density of 2.0 this gives
        // 32 px, which is used on all four sides of every row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        if (years != null) {
            for (Object item : years) {
                String year = (String) item;
                TextView row = new TextView(requireContext());
                row.setText(year);
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // currentYear may be null. Calling equals on year with a null argument just
                // returns false, so no row is bolded in that case.
                if (year.equals(currentYear)) {
                    row.setTypeface(Typeface.DEFAULT_BOLD);
                }
                row.setOnClickListener(v -> select(year));
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }

    private void select(String year) {
        if (listener != null) {
            listener.invoke(year);
        }
        // The walk skips parents that are not BaseTabFragment. If none is found, the listener has
        // already run but no navigation happens.
        Fragment parent = getParentFragment();
        while (parent != null && !(parent instanceof BaseTabFragment)) {
            parent = parent.getParentFragment();
        }
        if (parent != null) {
            ((BaseTabFragment) parent).goBack();
        }
    }
}
