package presentation.realestate.creating;

import java.util.ArrayList;
import java.util.List;

/**
 * Organizations offered by the organization dialog of the real estate creating screen: the user's
 * organizations, filled by RealEstateCreatingPresenter from the real estate accounts it loads.
 */
public abstract class OrganizationOptions {
    /**
     * Dialog items show key, newline, value; the organization handler matches that combined text.
     */
    public static final List<Dictionary2> organizations = new ArrayList<>();
}
