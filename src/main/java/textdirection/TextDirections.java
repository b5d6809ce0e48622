package textdirection;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

/** androidx core's TextDirectionHeuristicsCompat under the name R8 gave it; ltr hands on to its LTR heuristic. */
public final class TextDirections {
    public static final TextDirectionHeuristicCompat ltr = TextDirectionHeuristicsCompat.LTR;

    private TextDirections() {
    }
}
